/*
 * Holds the child views of one category detail row, found once at inflation and reused whenever
 * the row is recycled.
 */
package com.yy.android.yyedu.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryDetailViewHolder {
	final CategoryDetailAdapter adapter;
	ImageView courseImage;
	TextView nameView;
	TextView costView;
	TextView liveView;
	TextView signCountView;
	
	CategoryDetailViewHolder(CategoryDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
