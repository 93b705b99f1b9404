package com.yy.android.yyedu.activity;

import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.TestSettings;

/**
 * Saves the card server choice of ServerSettingActivity: the test button means the test server.
 */
class ServerCardCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ServerSettingActivity activity;

	ServerCardCheckedListener(ServerSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		TestSettings.setCardTest(checkedId == R.id.test_setting_card_test);
	}
}
