/*
 * Payment request fields, filled by Gson from JSON and copied one by one by WXShareHelper.pay into
 * the SDK's payment request.
 */
package com.yy.android.educommon.share;

import com.google.gson.annotations.SerializedName;

public class WXPayReq {
    public String appid;
    public String sign;
    public String timestamp;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key is "package", which cannot be a Java field name because it is a keyword.
     */
    @SerializedName("package")
    public String packageValue;

    @Override
    public String toString() {
        // Lists every field, sign included.
        final StringBuilder sb = new StringBuilder("WXPayReq{");
        sb.append("appid='").append(appid).append('\'');
        sb.append(", sign='").append(sign).append('\'');
        sb.append(", timestamp='").append(timestamp).append('\'');
        sb.append(", noncestr='").append(noncestr).append('\'');
        sb.append(", partnerid='").append(partnerid).append('\'');
        sb.append(", prepayid='").append(prepayid).append('\'');
        sb.append(", packageValue='").append(packageValue).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
