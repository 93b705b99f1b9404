/*
 * Carries one category's id, name, icon, summary and background as a mutable bean with no logic.
 * Unlike the serializable records in this package, it does not implement Serializable. Every
 * setter stores its argument as given, null included.
 */
package com.yy.android.yyedu.data;

/**
 * A course category: a section head of the category list or one of its entries.
 */
public class Category {
	/**
	 * This is 0 until set. Nothing here checks that ids are unique or positive.
	 */
	private int categoryId;
	private String categoryName;
	private String icon;
	private String summary;
	/**
	 * The color is kept as the raw string, with no parsing or validation here, so a malformed
	 * value passes through unchanged.
	 */
	private String backgroundColor;
	private String backgroundImg;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public String getBackgroundImg() {
		return backgroundImg;
	}

	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}
}
