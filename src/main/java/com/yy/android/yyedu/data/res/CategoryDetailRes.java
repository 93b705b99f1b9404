/*
 * Carries a category name, a total count and two lists of redirect items, one for banner and one
 * for content. Its getters and setters store and return the given references without copying or
 * null checks, so nothing ties totalCnt to either list's size.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.RedirectItem;

import java.util.List;

public class CategoryDetailRes {
	private String categoryName;
	private int totalCnt;
	private List<RedirectItem> banner;
	private List<RedirectItem> content;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getTotalCnt() {
		return totalCnt;
	}

	public void setTotalCnt(int totalCnt) {
		this.totalCnt = totalCnt;
	}

	public List<RedirectItem> getBanner() {
		return banner;
	}

	public void setBanner(List<RedirectItem> banner) {
		this.banner = banner;
	}

	public List<RedirectItem> getContent() {
		return content;
	}

	public void setContent(List<RedirectItem> content) {
		this.content = content;
	}

	/**
	 * Built with a StringBuffer; a null name prints as 'null' inside the quotes, and a null list
	 * prints as null.
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("CategoryList{");
		sb.append("categoryName='").append(categoryName).append('\'');
		sb.append(", totalCnt=").append(totalCnt);
		sb.append(", banner=").append(banner);
		sb.append(", content=").append(content);
		sb.append('}');
		return sb.toString();
	}
}
