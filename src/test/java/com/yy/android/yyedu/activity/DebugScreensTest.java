/*
 * Checks two debug launcher screens. Each test builds a screen with Robolectric, clicks one
 * button, and reads the intent that the click recorded to confirm which activity it asked for. No
 * activity is actually started, because the shadow only records the intents.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.study.ui.StudyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

	/** The test launcher's first button opens the login screen. */
	@Test
	public void mainLauncherOpensLogin() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(ViewIds.button_jump_activity_go).performClick();
		// getNextStartedActivity returns and removes the oldest unread started intent, so an
		// intent started during setup would be read here instead of the click's.
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** The test screen's study button opens the study recording screen. */
	@Test
	public void testScreenOpensStudy() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		activity.findViewById(ViewIds.test_study).performClick();
		assertEquals(StudyActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
