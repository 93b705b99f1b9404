/*
 * Pairs a list of topic counts with a time value and a result code, each read and written through
 * plain accessors.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.TopicCount;

import java.util.List;

public class GetNewTopicCountRes {
	private List<TopicCount> topicCnts;
	/**
	 * Stored as a long; this class sets no unit for it, and it stays 0 until set.
	 */
	private long time;
	private int rc;

	public List<TopicCount> getTopicCnts() {
		return topicCnts;
	}

	public void setTopicCnts(List<TopicCount> topicCnts) {
		this.topicCnts = topicCnts;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	@Override
	public String toString() {
		return "GetNewTopicCountRes [rc=" + rc + ", time=" + time
				+ ", topicCnts=" + topicCnts + "]";
	}

}
