/*
 * Paging-only request holding pageRec and pageNo with no id field; its constructor replaces the
 * implicit no-argument one, so both values must be supplied at creation.
 */
package com.yy.android.yyedu.data.req;

/**
 * 分页获取订阅频道的请求实体类
 * 
 */
public class GetSubsChannelReq {
	private int pageRec;
	private int pageNo;

	public GetSubsChannelReq(int pageRec, int pageNo) {
		super();
		this.pageRec = pageRec;
		this.pageNo = pageNo;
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
		return "GetSubsChannelReq{" +
				"pageRec=" + pageRec +
				", pageNo=" + pageNo +
				'}';
	}
}
