/*
 * Any choice on the white-list dialog runs the application's logout with both flags false,
 * whatever the value of which.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.widget.ICheckBoxListener;

class WhiteListDialogListener implements ICheckBoxListener {
	final LoginResultHandler handler;
	
	WhiteListDialogListener(LoginResultHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onDialogSelect(int which) {
		YYEduApplication.logout(false, false);
	}
}
