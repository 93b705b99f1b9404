/*
 * Carries a list of SubChannelRespChannel entries with a total count, a result code and an error
 * message; the accessors store and return values unchanged.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.SubChannelRespChannel;

import java.util.List;

public class GetSubsChannelRes {
	private List<SubChannelRespChannel> channels;
	private int totalCnt;
	private int rc;
	private String errmsg;

	public List<SubChannelRespChannel> getChannels() {
		return channels;
	}

	public void setChannels(List<SubChannelRespChannel> channels) {
		this.channels = channels;
	}

	public int getTotalCnt() {
		return totalCnt;
	}

	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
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

	/**
	 * errmsg is wrapped in single quotes, so an empty message shows as '' and a null one as
	 * 'null'.
	 */
	@Override
	public String toString() {
		return "GetSubsChannelRes{" + "channels=" + channels + ", totalCnt="
				+ totalCnt + ", rc=" + rc + ", errmsg='" + errmsg + '\'' + '}';
	}
}
