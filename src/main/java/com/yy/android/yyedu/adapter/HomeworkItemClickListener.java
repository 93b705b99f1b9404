/*
 * Click listener holding a ClassHomeworkAdapter. Its onClick body is empty, so a click on a view
 * carrying it has no effect.
 */
package com.yy.android.yyedu.adapter;

import android.view.View;

class HomeworkItemClickListener implements View.OnClickListener {

	final ClassHomeworkAdapter adapter;
	
	HomeworkItemClickListener(ClassHomeworkAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
	}
}
