/*
 * Plain data holder for the four long identifiers of an enter-channel request: sid, ssid, uid and
 * tuid. Callers fill them through setters, and EnterChannelReq carries the object as its data
 * field.
 */
package com.yy.android.yyedu.course.models;

public class EnterChannelReqData {

    private long sid;
    private long ssid;
    private long uid;
    private long tuid;

    public long getSid() {
        return sid;
    }
    public void setSid(long sid) {
        this.sid = sid;
    }
    public long getSsid() {
        return ssid;
    }
    public void setSsid(long ssid) {
        this.ssid = ssid;
    }
    public long getUid() {
        return uid;
    }
    public void setUid(long uid) {
        this.uid = uid;
    }
    public long getTuid() {
        return tuid;
    }
    public void setTuid(long tuid) {
        this.tuid = tuid;
    }

    @Override
    public String toString() {
        // The label is PrivilegeReqData, not this class's name, which matters when searching logs
        // for these objects.
        final StringBuilder sb = new StringBuilder("PrivilegeReqData{");
        sb.append("sid=").append(sid);
        sb.append(", ssid=").append(ssid);
        sb.append(", uid=").append(uid);
        sb.append(", tuid=").append(tuid);
        sb.append('}');
        return sb.toString();
    }
}
