package com.yy.android.yyedu.widget;

import android.view.View;

/**
 * Right-button handler. It dismisses first, then passes 2 and the entered text to the listener if
 * one is set. The EditText reference is still valid after dismissal.
 */
class CommonDialogWithEditText$2 implements android.view.View.OnClickListener {

	final CommonDialogWithEditText dialog;

	CommonDialogWithEditText$2(CommonDialogWithEditText dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		if (dialog.mRightButtonClickListener != null) {
			this.dialog.mRightButtonClickListener.onClick(this.dialog, 2,
					this.dialog.getEnterText());
		}
	}
}
