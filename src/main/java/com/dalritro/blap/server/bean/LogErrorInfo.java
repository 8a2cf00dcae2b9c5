/*
 * Describes one error report as a flat set of strings plus a nested PhoneMsg for handset details,
 * and is serialized into the json form field. The JSON keys come from the getter names, so
 * renaming a getter changes what the server receives.
 */
package com.dalritro.blap.server.bean;

/**
 * 错误日志上报, built by IMLog.bugly_e and sent as JSON through ConnectApi.uploadLog.
 */
public class LogErrorInfo {
    /**
     * Spelled deveiceId, and the tests expect that exact key, "deveiceId", in the uploaded JSON.
     */
    private String deveiceId;
    private String packageName;
    /**
     * The underscore name passes through the getter unchanged, so the key is version_type.
     */
    private String version_type;
    private String url;
    private String imUrl;
    private String releaseTime;
    /**
     * Kept as plain text so it serializes. The tests expect the exception's class name and message
     * in the form "java.lang.IllegalStateException: motor stalled".
     */
    private String throwable;
    private PhoneMsg phoneMsg;

    public String getDeveiceId() {
        return deveiceId;
    }

    public void setDeveiceId(String deveiceId) {
        this.deveiceId = deveiceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImUrl() {
        return imUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThrowable() {
        return throwable;
    }

    public void setThrowable(String throwable) {
        this.throwable = throwable;
    }

    public PhoneMsg getPhoneMsg() {
        return phoneMsg;
    }

    public void setPhoneMsg(PhoneMsg phoneMsg) {
        this.phoneMsg = phoneMsg;
    }

    /**
     * Static, so it can be built on its own. The tests expect deviceProduct to read robolectric
     * and inForeground to be false when no activity has started.
     */
    public static class PhoneMsg {
        private String deviceProduct;
        private String romName;
        private boolean inForeground;
        private String systemVersion;

        public String getDeviceProduct() {
            return deviceProduct;
        }

        public void setDeviceProduct(String deviceProduct) {
            this.deviceProduct = deviceProduct;
        }

        public String getRomName() {
            return romName;
        }

        public void setRomName(String romName) {
            this.romName = romName;
        }

        public boolean isInForeground() {
            return inForeground;
        }

        public void setInForeground(boolean inForeground) {
            this.inForeground = inForeground;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
