package com.yy.android.yyedu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Field holder for the views of one row of the assignment list (ClassHomeworkAdapter).
 */
class HomeworkViewHolder {
	TextView titleView;
	ImageView explainIcon;
	TextView progressView;
	TextView courseNameView;
	View itemLayout;
	TextView emptyTextView;
	ImageView scoreImage1;
	ImageView scoreImage2;
	ImageView scoreImage3;
	ImageView scoreImage4;
	ImageView scoreImage5;
	List<ImageView> scoreImages = new ArrayList<ImageView>();
	ImageView stateIcon;
	TextView countHeaderView;
}
