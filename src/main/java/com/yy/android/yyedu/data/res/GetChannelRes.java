/*
 * Describes one channel by its id and name, together with a list of sub-channel entries, a total
 * count, a result code and an error message. The getters and setters pass values straight through,
 * so nothing keeps totalCnt equal to the size of subChannels.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.GetChannelResChannel;

import java.util.List;

public class GetChannelRes {
	/**
	 * Unlike the int counts, this is a long, so ids beyond the int range still fit.
	 */
	private long channel;
	private String channelName;
	private List<GetChannelResChannel> subChannels;
	private int totalCnt;
	private int rc;
	private String errmsg;

	public long getChannel() {
		return channel;
	}

	public void setChannel(long channel) {
		this.channel = channel;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public List<GetChannelResChannel> getSubChannels() {
		return subChannels;
	}

	public void setSubChannels(List<GetChannelResChannel> subChannels) {
		this.subChannels = subChannels;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public int getTotalCnt() {
		return totalCnt;
	}

	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}

	@Override
	public String toString() {
		return "GetChannelRes{" + "channel=" + channel + ", channelName='"
				+ channelName + '\'' + ", subChannels=" + subChannels
				+ ", totalCnt=" + totalCnt + ", rc=" + rc + ", errmsg='"
				+ errmsg + '\'' + '}';
	}
}
