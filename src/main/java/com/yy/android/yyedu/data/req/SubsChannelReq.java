package com.yy.android.yyedu.data.req;

/**
 * Request to subscribe to a channel; sent as the JSON of this object.
 */
public class SubsChannelReq {

	private long aid;

	public SubsChannelReq(long aid) {
		this.aid = aid;
	}

	public long getAid() {
		return aid;
	}

	public void setAid(long aid) {
		this.aid = aid;
	}
}
