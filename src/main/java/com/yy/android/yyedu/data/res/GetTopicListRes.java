/*
 * Holds a result code, a total count and one page of topics, each filled through its setter.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.Topic;
import java.util.List;

/**
 * A page of class-circle topics: rc 0 ok, 1 not a member of the course.
 */
public class GetTopicListRes {
	private int rc;
	/**
	 * totalCnt is stored apart from topics, and nothing here ties it to topics.size().
	 */
	private int totalCnt;
	private List<Topic> topics;

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public int getTotalCnt() {
		return totalCnt;
	}

	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}

	public List<Topic> getTopics() {
		return topics;
	}

	public void setTopics(List<Topic> topics) {
		this.topics = topics;
	}

	/**
	 * The topics list prints through List.toString, which calls each Topic's toString, and prints
	 * "null" when no list was set.
	 */
	@Override
	public String toString() {
		return "GetTopicListRes [" + "rc=" + rc + ", " + "totalCnt=" + totalCnt + ", " + "topics=" + topics + "]";
	}
}
