/*
 * Holds a command string and the FrameOpaqueData that goes with it, with plain accessors and a
 * toString that nests the data's own toString.
 */
package com.yy.android.whiteboard.model.data;

public class FrameOpaque {

    private String cmd;
    private FrameOpaqueData data;

    public FrameOpaque() {
        super();
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public FrameOpaqueData getData() {
        return data;
    }

    public void setData(FrameOpaqueData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FrameOpaque{" +
                "cmd='" + cmd + '\'' +
                ", data=" + data +
                '}';
    }
}
