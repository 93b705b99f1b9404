/*
 * Holds one category page: its name, a total count and two RedirectItem lists, one for the banner
 * and one for the content. The setters store the lists by reference, so changes made through a
 * getter's result show up in this object.
 */
package com.yy.android.yyedu.data;

import java.util.List;

/**
 * 分类信息首页
 * 
 */
public class CategoryDetail{
	private String categoryName;// 二级分类名字
	/**
	 * totalCnt is kept separately, so it need not equal content.size(); nothing here keeps the two
	 * in step.
	 */
	private int totalCnt;// 总数
	private List<RedirectItem> banner;// 分类下的banner
	private List<RedirectItem> content;// 分类下的内容
	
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
