/*
 * Plain holder that pairs a command number with an EnterChannelReqData payload. It has no
 * serialization logic of its own.
 */
package com.yy.android.yyedu.course.models;

public class EnterChannelReq {

    private int cmd;
    private EnterChannelReqData data;

    public int getCmd() {
        return cmd;
    }
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
    public EnterChannelReqData getData() {
        return data;
    }
    public void setData(EnterChannelReqData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The printed label is PrivilegeReq, not this class's name, so log lines carry that
        // prefix.
        final StringBuilder sb = new StringBuilder("PrivilegeReq{");
        sb.append("cmd=").append(cmd);
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }
}
