/*
 * Holder for the version check reply that can only be read. Every value sits under obj, so callers
 * must check obj for null before reading the version, the package address or the reminder
 * settings.
 */
package com.bellatra.lrapp.upgrade;

/**
 * Reply of the version check (api/general/version/newVersion): obj describes the newest version.
 */
public class ResponseData {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private int versionCode;
        private String versionNum;
        private String updateText;
        private String packageUrl;
        /**
         * 1 = the update is forced.
         */
        private Integer force;
        /**
         * "1" = remind the user of the update.
         */
        private String remindUser;
        /**
         * Days not to remind again after the user declined.
         */
        private int waitNum;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionNum() {
            return versionNum;
        }

        public String getUpdateText() {
            return updateText;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        /**
         * Returns the boxed value, so unboxing it, or comparing it with the int 1 using ==, throws
         * when the reply had no force.
         */
        public Integer getForce() {
            return force;
        }

        /**
         * A String, unlike force, so it is compared with "1".equals(...).
         */
        public String getRemindUser() {
            return remindUser;
        }

        /**
         * Primitive int, so a missing value reads as 0 days.
         */
        public int getWaitNum() {
            return waitNum;
        }
    }
}
