package com.yy.android.yyedu.adapter;

import android.view.View;

/**
 * Passes a click on a picture of the writing answer grid to the adapter's listener.
 */
class AnswerPicClickListener implements View.OnClickListener {

	final WritingAnswerPicAdapter adapter;
	final View view;
	final int position;

	AnswerPicClickListener(WritingAnswerPicAdapter adapter, View view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(adapter, view, position);
	}
}
