package com.yy.android.yyedu.widget;

import android.view.View;

/**
 * Left-button handler. It dismisses, then passes 1 (WHICH_BUTTON_LEFT) to the listener if one is
 * set.
 */
class CommonDialog$1 implements android.view.View.OnClickListener {

	final CommonDialog dialog;

	CommonDialog$1(CommonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		if (this.dialog.mLeftButtonClickListener != null) {
			this.dialog.mLeftButtonClickListener.onClick(this.dialog, 1);
		}
	}
}
