/*
 * Closes the dialog it was built with when the clicked view is tapped, such as the guide image of
 * the first-open dialog.
 */
package com.yy.android.yyedu.activity.fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final ItemDescriptionFragment fragment;
	final Dialog dialog;

	DismissDialogListener(ItemDescriptionFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
