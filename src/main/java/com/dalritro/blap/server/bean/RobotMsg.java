/*
 * Pairs an app key with a device id; YRPushManager reads one back from preferences and logs its
 * deviceId.
 */
package com.dalritro.blap.server.bean;

public class RobotMsg {
    private String appKey;
    private String deviceId;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
