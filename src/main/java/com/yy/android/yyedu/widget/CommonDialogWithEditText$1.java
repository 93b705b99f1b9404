package com.yy.android.yyedu.widget;

import android.view.View;

/**
 * Left-button handler. It dismisses first. getEnterText still works afterwards because editText is
 * assigned only in setupView and never cleared. It then passes 1 to the listener.
 */
class CommonDialogWithEditText$1 implements android.view.View.OnClickListener {

	final CommonDialogWithEditText dialog;

	CommonDialogWithEditText$1(CommonDialogWithEditText dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		if (dialog.mLeftButtonClickListener != null) {
			this.dialog.mLeftButtonClickListener.onClick(this.dialog, 1, this.dialog.getEnterText());
		}
	}
}
