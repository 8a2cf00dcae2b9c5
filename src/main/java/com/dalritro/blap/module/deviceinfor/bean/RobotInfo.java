/*
 * Holds a single device id string, set and read unchanged through accessors.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class RobotInfo {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
