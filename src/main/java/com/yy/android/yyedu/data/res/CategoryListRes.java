/*
 * Wraps the reply's category list in one field.
 */
package com.yy.android.yyedu.data.res;

import com.yy.android.yyedu.data.CategoryList;
import java.util.List;

/**
 * The course categories (category/list).
 */
public class CategoryListRes {

	/**
	 * The list stays null until setCategory runs, so check it before iterating.
	 */
	private List<CategoryList> category;

	public List<CategoryList> getCategory() {
		return category;
	}

	public void setCategory(List<CategoryList> category) {
		this.category = category;
	}
}
