/*
 * Logs the current user out through the application's user manager and shows a short toast, using
 * the application context rather than the activity.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.Toast;

import com.yy.android.yyedu.app.YYEduApplication;

class MainLogoutClickListener implements View.OnClickListener {
	final MainActivity activity;
	MainLogoutClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		YYEduApplication.userManager.logout();
		Toast.makeText(YYEduApplication.context, "注销成功", Toast.LENGTH_SHORT).show();
		
	}
}
