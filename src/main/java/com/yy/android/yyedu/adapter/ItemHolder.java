package com.yy.android.yyedu.adapter;

import android.widget.TextView;

import com.yy.android.yyedu.widget.MyPlayer;

/**
 * Field holder for the row of UserCommentListAdapter: the teacher's voice comment and its texts.
 */
class ItemHolder {
	MyPlayer player;
	TextView titleView;
	TextView countView;
}
