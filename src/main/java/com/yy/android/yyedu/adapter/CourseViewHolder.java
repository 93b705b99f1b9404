/*
 * Plain holder for one course row's cover image and text views, tied to the CourseAdapter given at
 * construction.
 */
package com.yy.android.yyedu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CourseViewHolder {

	final CourseAdapter adapter;
	
	CourseViewHolder(CourseAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView cover;
	TextView title;
	TextView subtitle;
	TextView price;
	TextView status;
}
