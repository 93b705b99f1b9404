package com.yy.android.yyedu.adapter;

import android.view.View;

/**
 * Passes a long click on a picture of the writing answer grid (delete) to the adapter's listener.
 */
class AnswerPicLongClickListener implements View.OnLongClickListener {

	final WritingAnswerPicAdapter adapter;
	final View view;
	final int position;

	AnswerPicLongClickListener(WritingAnswerPicAdapter adapter, View view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.listener.onWritingItemClick(adapter, view, position, adapter.items);
		return true;
	}
}
