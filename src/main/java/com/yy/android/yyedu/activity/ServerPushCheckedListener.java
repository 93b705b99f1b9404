package com.yy.android.yyedu.activity;

import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.TestSettings;

/**
 * Saves the push server choice of ServerSettingActivity: the test button means the test server.
 */
class ServerPushCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ServerSettingActivity activity;

	ServerPushCheckedListener(ServerSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		TestSettings.setPushTest(checkedId == R.id.test_setting_push_test);
	}
}
