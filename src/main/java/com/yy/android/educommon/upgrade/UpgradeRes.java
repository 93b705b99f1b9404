package com.yy.android.educommon.upgrade;

/**
 * Answer of the upgrade check (CommonApp.checkUpgrade): the status, and in data the newest
 * version the server offers. UpdateChecker compares data.versionId with the running version code.
 */
public class UpgradeRes {

    public Status status;
    public Data data;

    public static class Status {
        public int code;
        public String msg;

        @Override
        public String toString() {
            return "Status{code=" + code + ", msg='" + msg + "'}";
        }
    }

    public static class Data {
        public String version;
        public int versionId;
        /**
         * 1 means the update is required: declining it exits the app.
         */
        public int force;
        public String updateInfo;
        public String downloadUrl;
        /**
         * MD5 of the APK in hex; the downloaded file is checked against it.
         */
        public String md5;

        public String getVersion() {
            return version;
        }

        public int getVersionId() {
            return versionId;
        }

        public int getForce() {
            return force;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getMd5() {
            return md5;
        }

        @Override
        public String toString() {
            return "Data{version='" + version + "', versionId=" + versionId + ", force=" + force
                    + ", updateInfo='" + updateInfo + "', downloadUrl='" + downloadUrl + "', md5='" + md5 + "'}";
        }
    }

    @Override
    public String toString() {
        return "UpgradeRes{status=" + status + ", data=" + data + "}";
    }
}
