package com.yy.android.yyedu.adapter;

import android.view.View;

/**
 * Passes a click on a picture of the writing question to the adapter's listener.
 */
class QuestionPicClickListener implements View.OnClickListener {

	final WritingQuestionPicAdapter adapter;
	final View view;
	final int position;

	QuestionPicClickListener(WritingQuestionPicAdapter adapter, View view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(adapter, view, position);
	}
}
