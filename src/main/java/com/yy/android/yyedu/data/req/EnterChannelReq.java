/*
 * Two-field request wrapper pairing an int cmd with an EnterChannelReqData payload, set and read
 * through accessors.
 */
package com.yy.android.yyedu.data.req;

import com.yy.android.yyedu.data.EnterChannelReqData;

/**
 * 进入频道请求协议 包结构：[cmd, data]
 * 
 */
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
		final StringBuilder sb = new StringBuilder("PrivilegeReq{");
		sb.append("cmd=").append(cmd);
		// The payload prints through its own toString, or as null when no data was set.
		sb.append(", data=").append(data);
		sb.append('}');
		return sb.toString();
	}
}
