/*
 * Holds one message record: numeric ids, a type, a summary text, a send time, the sender as a
 * BbsUserInfo object and a read marker. The accessors store and return values unchanged. toString
 * prints all eleven fields in declaration order, with the sender rendered through BbsUserInfo's
 * own toString.
 */
package com.yy.android.yyedu.data;

public class MessageBox {

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getAssignId() {
        return assignId;
    }

    public void setAssignId(long assignId) {
        this.assignId = assignId;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * sendUid holds a BbsUserInfo object rather than a number, and stays null until setSendUid
     * runs.
     */
    public BbsUserInfo getSendUid() {
        return sendUid;
    }

    public void setSendUid(BbsUserInfo sendUid) {
        this.sendUid = sendUid;
    }

    /**
     * hasdRead is stored as an int rather than a boolean, so values other than 0 and 1 pass
     * through unchanged.
     */
    public int getHasdRead() {
        return hasdRead;
    }

    public void setHasdRead(int hasdRead) {
        this.hasdRead = hasdRead;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    private int msgid;
    /**
     * uid and assignId are longs while msgid, cid, fid and tid are ints, so only the first two can
     * hold values beyond the int range.
     */
    private long uid;
    private long assignId;
    private int cid;
    private int fid;
    private int tid;
    private int type;
    private String summary;
    private long sendTime;
    private BbsUserInfo sendUid;
    private int hasdRead;

    @Override
    public String toString() {
        // summary is printed without quotes, so an empty summary shows as summary= and a null one
        // as summary=null.
        return "MessageBox [msgid=" + msgid + ", uid=" + uid + ", assignId=" + assignId + ", cid=" + cid + ", fid="
                + fid + ", tid=" + tid + ", type=" + type + ", summary=" + summary + ", sendTime=" + sendTime
                + ", sendUid=" + sendUid + ", hasdRead=" + hasdRead + "]";
    }

}
