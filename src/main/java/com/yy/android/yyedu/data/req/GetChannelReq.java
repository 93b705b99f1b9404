/*
 * Request for one page of a channel's contents, identified by a long channel value plus pageRec
 * and pageNo, all stored unchecked.
 */
package com.yy.android.yyedu.data.req;

/**
 * 获取频道中信息的请求实体类
 * 
 */
public class GetChannelReq {
	private long channel;
	private int pageRec;
	private int pageNo;

	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so every instance needs
	 * all three values up front.
	 */
	public GetChannelReq(long channel, int pageRec, int pageNo) {
		super();
		this.channel = channel;
		this.pageRec = pageRec;
		this.pageNo = pageNo;
	}

	public long getChannel() {
		return channel;
	}

	public void setChannel(long channel) {
		this.channel = channel;
	}

	public int getPageRec() {
		return pageRec;
	}

	public void setPageRec(int pageRec) {
		this.pageRec = pageRec;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public String toString() {
		return "GetChannelReq{" +
				"channel=" + channel +
				", pageRec=" + pageRec +
				", pageNo=" + pageNo +
				'}';
	}
}
