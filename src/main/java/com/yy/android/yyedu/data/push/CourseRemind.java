package com.yy.android.yyedu.data.push;

/**
 * Push reminding of a lesson about to start in a channel: the text and the time it was sent.
 */
public class CourseRemind implements java.io.Serializable {

	private long channel;
	private String info;
	private long time;

	public long getChannel() {
		return channel;
	}

	public void setChannel(long channel) {
		this.channel = channel;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
