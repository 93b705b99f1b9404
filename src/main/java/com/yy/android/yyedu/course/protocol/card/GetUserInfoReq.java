package com.yy.android.yyedu.course.protocol.card;

/**
 * 请求用户信息 (card cmd 225). toString gives the JSON object that CardCommonJsonData nests as
 * its jsonData.
 */
public class GetUserInfoReq {
    private long targetUid;

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    @Override
    public String toString() {
        return "{\"targetUid\":" + targetUid + "}";
    }
}
