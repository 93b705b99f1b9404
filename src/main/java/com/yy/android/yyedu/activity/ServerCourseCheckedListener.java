package com.yy.android.yyedu.activity;

import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.TestSettings;

/**
 * Saves the course server choice of ServerSettingActivity: the test button means the test server.
 */
class ServerCourseCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ServerSettingActivity activity;

	ServerCourseCheckedListener(ServerSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		TestSettings.setCourseTest(checkedId == R.id.test_setting_course_test);
	}
}
