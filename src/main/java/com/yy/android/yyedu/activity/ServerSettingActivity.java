/*
 * Debug screen with three radio groups that switch the course, push and card services between test
 * and production. Each group is first checked to match the current TestSettings value. Only then
 * is its change listener attached, so the initial check() does not fire the listener and later
 * changes do.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.TestSettings;

/**
 * Debug 版本用。选择服务器
 */
public class ServerSettingActivity extends Activity {
	private RadioGroup courseGroup;
	private RadioGroup pushGroup;
	private RadioGroup cardGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_setting);
		courseGroup = (RadioGroup) findViewById(R.id.test_setting_course);
		// check() runs before the listener is set, so showing the current value does not count as
		// a change.
		if (TestSettings.isCourseTest()) { // 测试
			courseGroup.check(R.id.test_setting_course_test);
		} else { // 正式
			courseGroup.check(R.id.test_setting_course_product);
		}
		courseGroup.setOnCheckedChangeListener(new ServerCourseCheckedListener(this));

		pushGroup = (RadioGroup) findViewById(R.id.test_setting_push);
		if (TestSettings.isPushTest()) { // 测试
			pushGroup.check(R.id.test_setting_push_test);
		} else {
			pushGroup.check(R.id.test_setting_push_product);
		}

		pushGroup.setOnCheckedChangeListener(new ServerPushCheckedListener(this));

		cardGroup = (RadioGroup) findViewById(R.id.test_setting_card);
		if (TestSettings.isCardTest()) { // 测试
			cardGroup.check(R.id.test_setting_card_test);
		} else {
			cardGroup.check(R.id.test_setting_card_product);
		}

		cardGroup.setOnCheckedChangeListener(new ServerCardCheckedListener(this));
	}
}
