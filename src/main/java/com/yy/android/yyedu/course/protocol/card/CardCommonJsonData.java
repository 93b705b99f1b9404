/*
 * Wraps a payload of any type T with routing ids (sid, ssid, uid, tuid), a from value, a version
 * and a message id, and toString writes them as JSON object text. The payload is inserted verbatim
 * from its own toString, so T must render valid JSON, such as the quoted string that StudentAnswer
 * or CourseEvaluationReq produce.
 */
package com.yy.android.yyedu.course.protocol.card;

public class CardCommonJsonData<T> {
    private long sid;
    private long ssid;
    private long uid;
    private long tuid;
    /**
     * The class offers no setter for from, so through its own API it stays at 2000.
     */
    private int from = 2000; // 设置默认值 2000
    private int version;
    private String msgId;
    private T jsonData;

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

    public T getJsonData() {
        return jsonData;
    }

    public void setJsonData(T jsonData) {
        this.jsonData = jsonData;
    }

    public int getFrom() {
        return from;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public String toString() {
        // jsonData must be set before this runs, since its toString is called on it directly.
        return "{" +
                "\"sid\":" + sid +
                ",\"ssid\":" + ssid +
                ",\"tuid\":" + tuid +
                ",\"from\":" + from +
                ",\"version\":" + version +
                ",\"msgId\":\"\"" +
                ",\"uid\":" + uid +
                ",\"jsonData\":" + jsonData.toString() +
                "}";
    }
}
