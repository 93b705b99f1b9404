/*
 * Forwards a click to the adapter's PicItemListener.onItemClick. It passes the row view and
 * position captured at construction, not the clicked view.
 */
package com.yy.android.yyedu.adapter;

import android.view.View;

class OralPicClickListener implements View.OnClickListener {
	
	final OralQuestionPicAdapter adapter;
	final View view;
	final int position;

	OralPicClickListener(OralQuestionPicAdapter adapter, View view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(adapter, view, position);
		
	}
}
