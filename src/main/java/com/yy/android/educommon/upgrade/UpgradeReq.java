/*
 * Upgrade-check request body that UpgradeClient serializes with Gson. Field names become JSON
 * keys, except versionName, which is written as "version".
 */
package com.yy.android.educommon.upgrade;

import com.google.gson.annotations.SerializedName;

public class UpgradeReq {
    public int platform;
    public int versionId;

    @SerializedName("version")
    public String versionName;

    public String appId;
    public String deviceId;

    /**
     * Leaves the ints at 0 and the strings null; Gson writes the ints as 0 and leaves out null
     * strings by default.
     */
    public UpgradeReq() {
    }

    public UpgradeReq(int platForm, int versionId, String versionName, String appId, String deviceId) {
        this.platform = platForm;
        this.versionId = versionId;
        this.versionName = versionName;
        this.appId = appId;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Shows versionName under its field name, not under the JSON key.
        final StringBuilder sb = new StringBuilder("UpgradeReq{");
        sb.append("platform=").append(platform);
        sb.append(", versionId=").append(versionId);
        sb.append(", versionName='").append(versionName).append('\'');
        sb.append(", appId='").append(appId).append('\'');
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
