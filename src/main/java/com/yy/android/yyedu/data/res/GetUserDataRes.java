/*
 * Collects per-user activity counters and two timestamps with a result code, all as plain fields
 * behind direct getters and setters.
 */
package com.yy.android.yyedu.data.res;

public class GetUserDataRes {
	// 话题数
	private int topicCnt;
	// 回复数
	private int postCnt;
	// 被话题加精次数
	private int topicEnc;
	// 被回复加精次数
	private int postEnc;
	//被提问次数
	private int askCnt;
	//最先回帖时间
	private long firstTime;
	//最后回帖时间
	private long lastTime;
	
	/**
	 * The counters are ints and both times are longs, and any field never set keeps Java's default
	 * of 0.
	 */
	private int rc;

	public int getTopicCnt() {
		return topicCnt;
	}

	public void setTopicCnt(int topicCnt) {
		this.topicCnt = topicCnt;
	}

	public int getPostCnt() {
		return postCnt;
	}

	public void setPostCnt(int postCnt) {
		this.postCnt = postCnt;
	}

	public int getTopicEnc() {
		return topicEnc;
	}

	public void setTopicEnc(int topicEnc) {
		this.topicEnc = topicEnc;
	}

	public int getPostEnc() {
		return postEnc;
	}

	public void setPostEnc(int postEnc) {
		this.postEnc = postEnc;
	}
	
	public int getAskCnt() {
		return askCnt;
	}

	public void setAskCnt(int askCnt) {
		this.askCnt = askCnt;
	}

	/**
	 * firstTime and lastTime have independent setters, and nothing checks that firstTime is not
	 * after lastTime.
	 */
	public long getFirstTime() {
		return firstTime;
	}

	public void setFirstTime(long firstTime) {
		this.firstTime = firstTime;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	/**
	 * Prints rc first, then all seven data fields in declaration order.
	 */
	@Override
	public String toString() {
		return "GetUserDataRes [rc=" + rc + ", topicCnt=" + topicCnt
				+ ", postCnt=" + postCnt + ", topicEnc=" + topicEnc
				+ ", postEnc=" + postEnc + ", askCnt=" + askCnt
				+ ", firstTime=" + firstTime + ", lastTime=" + lastTime + "]";
	}

}
