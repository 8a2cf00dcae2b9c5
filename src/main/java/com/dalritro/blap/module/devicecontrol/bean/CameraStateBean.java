/*
 * Holds one device's camera state: an id, a numeric camera model, whether the audio track is on,
 * and a numeric definition level. The ints carry no range check and default to 0, and audioTrack
 * defaults to false, until a setter or JSON mapper fills them.
 */
package com.dalritro.blap.module.devicecontrol.bean;

public class CameraStateBean {
    private String deviceId;
    private int cameraModel;
    private boolean audioTrack;
    private int definition;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(int cameraModel) {
        this.cameraModel = cameraModel;
    }

    public boolean isAudioTrack() {
        return audioTrack;
    }

    public void setAudioTrack(boolean audioTrack) {
        this.audioTrack = audioTrack;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }
}
