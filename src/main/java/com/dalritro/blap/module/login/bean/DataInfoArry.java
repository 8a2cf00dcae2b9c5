/*
 * Wraps a DeviceDataInfo list; the setter and getter keep the caller's list itself, so changes
 * made through either reference show in both.
 */
package com.dalritro.blap.module.login.bean;

import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;

import java.util.List;

/**
 * 设备数据缓存列表
 */
public class DataInfoArry {
    private List<DeviceDataInfo> deviceDataInfoList;

    public List<DeviceDataInfo> getDeviceDataInfoList() {
        return deviceDataInfoList;
    }

    public void setDeviceDataInfoList(List<DeviceDataInfo> deviceDataInfoList) {
        this.deviceDataInfoList = deviceDataInfoList;
    }
}
