/*
 * Runs when the logout dialog's button is pressed: it broadcasts the logout-success action for any
 * registered receivers, then closes the settings activity.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;

import com.yy.android.yyedu.widget.CommonDialog;

class LogoutDialogListener implements CommonDialog.OnButtonClickListener {
	final SettingClickListener owner;

	LogoutDialogListener(
			SettingClickListener settingClickListener) {
		this.owner = settingClickListener;
	}

	@Override
	public void onClick(CommonDialog dialog, int which) {
		owner.activity.sendBroadcast(new Intent(
				"com.yy.android.yyedu.ACTION_LOGOUT_SUCCESS"));

		owner.activity.finish();
	}
}
