/*
 * Dialog listener that passes the chosen button index to WritingActivity.commitAnswer, together
 * with the answer captured at construction.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.widget.ICheckBoxListener;

class QuestionAnswerDialogListener implements ICheckBoxListener {

	private final WritingActivity activity;
	private final QuestionAnswer answer;

	QuestionAnswerDialogListener(WritingActivity activity, QuestionAnswer ans) {
		this.activity = activity;
		answer = ans;
	}

	@Override
	public void onDialogSelect(int which) {
		activity.commitAnswer(which, answer);
	}
}
