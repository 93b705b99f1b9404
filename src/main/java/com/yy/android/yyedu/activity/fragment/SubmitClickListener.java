/*
 * On click, runs the question fragment's submit and shows the returned message as a short toast.
 * An empty message shows nothing.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.StringUtils2;

class SubmitClickListener implements View.OnClickListener {
	final ItemQuestionFragment fragment;

	SubmitClickListener(ItemQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String msg = fragment.submit();
		if (!StringUtils2.isEmpty(msg)) {
			Toast.makeText(YYEduApplication.context, msg, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
