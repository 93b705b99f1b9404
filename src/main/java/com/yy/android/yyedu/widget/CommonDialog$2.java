package com.yy.android.yyedu.widget;

import android.view.View;

/**
 * Right-button handler. It dismisses, then passes 2 (WHICH_BUTTON_RIGHT) to the listener if one is
 * set.
 */
class CommonDialog$2 implements android.view.View.OnClickListener {

	final CommonDialog dialog;

	CommonDialog$2(CommonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		if (this.dialog.mRightButtonClickListener != null) {
			this.dialog.mRightButtonClickListener.onClick(this.dialog, 2);
		}
	}
}
