/*
 * Checks that ServerSettingActivity opens with the course group on its product button. Clicking
 * the test button sets only the course flag in TestSettings, leaving the push and card flags
 * false. A second instance reopens on the saved choice, and clicking product clears the course
 * flag again.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.TestSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingActivityTest {

	/** Opens on the product servers; picking test saves only that group's choice, and it stays on reopening. */
	@Test
	public void choiceIsSavedPerGroup() {
		ServerSettingActivity activity = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
		RadioGroup course = activity.findViewById(R.id.test_setting_course);
		// A fresh run opens with the course group's product button checked.
		assertEquals(R.id.test_setting_course_product, course.getCheckedRadioButtonId());

		((RadioButton) activity.findViewById(R.id.test_setting_course_test)).performClick();
		assertTrue(TestSettings.isCourseTest());
		// Only the course group's flag changes; the push and card flags stay off.
		assertFalse(TestSettings.isPushTest());
		assertFalse(TestSettings.isCardTest());

		// The second instance reads the choice back from what the click saved.
		ServerSettingActivity again = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
		assertEquals(R.id.test_setting_course_test,
				((RadioGroup) again.findViewById(R.id.test_setting_course)).getCheckedRadioButtonId());
		((RadioButton) again.findViewById(R.id.test_setting_course_product)).performClick();
		// Switching back to product clears the course flag, leaving the setting as it was before
		// the test.
		assertFalse(TestSettings.isCourseTest());
	}
}
