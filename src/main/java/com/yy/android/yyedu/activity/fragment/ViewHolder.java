/*
 * Holds the number, title and status text views and the progress bar of one row, plus the owning
 * fragment.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class ViewHolder {
	final ExminationQuestionFragment fragment;

	public ViewHolder(ExminationQuestionFragment fragment) {
		this.fragment = fragment;
	}

	TextView numberView;
	TextView titleView;
	TextView statusView;
	ProgressBar progressBar; // 正在处理的圈圈
}
