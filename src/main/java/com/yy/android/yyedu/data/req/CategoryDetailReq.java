/*
 * Mutable paging request keyed by categoryId, holding pageRec and pageNo as ints that default to 0
 * and are not range-checked.
 */
package com.yy.android.yyedu.data.req;

/**
 * 用于分页获取分类详情
 * 
 */
public class CategoryDetailReq {
	private int categoryId;
	private int pageRec;
	private int pageNo;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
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
		// Each field prints as name=value inside braces, e.g. values 5, 20 and 2 print as
		// categoryId=5, pageRec=20, pageNo=2.
		final StringBuffer sb = new StringBuffer("CategoryListReq{");
		sb.append("categoryId=").append(categoryId);
		sb.append(", pageRec=").append(pageRec);
		sb.append(", pageNo=").append(pageNo);
		sb.append('}');
		return sb.toString();
	}
}
