package com.yy.android.yyedu.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The debug server choices of ServerSettingActivity (test or product server for courses, push and
 * cards), kept in the app's preferences; product by default.
 */
public class TestSettings {

	private static SharedPreferences prefs() {
		return YYEduApplication.context.getSharedPreferences("yy.edu.test_settings", Context.MODE_PRIVATE);
	}

	public static boolean isCourseTest() {
		return prefs().getBoolean("course_test", false);
	}

	public static boolean isPushTest() {
		return prefs().getBoolean("push_test", false);
	}

	public static boolean isCardTest() {
		return prefs().getBoolean("card_test", false);
	}

	public static void setCourseTest(boolean test) {
		prefs().edit().putBoolean("course_test", test).commit();
	}

	public static void setPushTest(boolean test) {
		prefs().edit().putBoolean("push_test", test).commit();
	}

	public static void setCardTest(boolean test) {
		prefs().edit().putBoolean("card_test", test).commit();
	}
}
