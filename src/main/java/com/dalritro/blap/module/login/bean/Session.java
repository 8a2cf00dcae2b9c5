/*
 * Models the login session as a long save time plus two static nested parts, Soft and SystemInfo,
 * each made only of strings. Because they are static, a JSON mapper can build the nested classes
 * without an enclosing Session. Every field stays null, or 0 for the time, until set.
 */
package com.dalritro.blap.module.login.bean;

/**
 * 登录后的session: the local save time, the soft section (server time and the lg and sl
 * switches) and the system section (the languages offered and the default one).
 */
public class Session {
    private long timesTamp;
    private Soft soft;
    private SystemInfo system;

    public long getTimesTamp() {
        return timesTamp;
    }

    public void setTimesTamp(long timesTamp) {
        this.timesTamp = timesTamp;
    }

    public Soft getSoft() {
        return soft;
    }

    public void setSoft(Soft soft) {
        this.soft = soft;
    }

    public SystemInfo getSystem() {
        return system;
    }

    public void setSystem(SystemInfo system) {
        this.system = system;
    }

    /**
     * Server time, lg and sl stay raw strings; the tests store lg as "0" or "1" and expect uploads
     * to be sent only when it is "1".
     */
    public static class Soft {
        private String sysTime;
        private String lg;
        private String sl;

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }

        public String getLg() {
            return lg;
        }

        public void setLg(String lg) {
            this.lg = lg;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }
    }

    /**
     * showLanguage is a comma-separated code list such as "en,zh-CN,de"; the tests store null here
     * when no languages are listed.
     */
    public static class SystemInfo {
        private String showLanguage;
        private String defaultLanguage;

        public String getShowLanguage() {
            return showLanguage;
        }

        public void setShowLanguage(String showLanguage) {
            this.showLanguage = showLanguage;
        }

        public String getDefaultLanguage() {
            return defaultLanguage;
        }

        public void setDefaultLanguage(String defaultLanguage) {
            this.defaultLanguage = defaultLanguage;
        }
    }
}
