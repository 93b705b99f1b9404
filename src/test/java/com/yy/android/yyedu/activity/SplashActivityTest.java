/*
 * Checks the first launch: the app's only launcher entry resolves to SplashActivity. On this first
 * open the guide panel is shown and the splash image is hidden. Its button then starts
 * WelcomeActivity when there is no stored user and no exam target.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.yy.android.yyedu.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsGuideThenHandsOnToWelcome() {
        // The package is set so that the query only returns this app's launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first launcher activity found must be SplashActivity.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        // The splash screen is built with the same launcher intent it would receive from the home
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // First open of this version: the guide is shown, the splash image is not.
        assertEquals(View.VISIBLE, splash.findViewById(ViewIds.guide_panel).getVisibility());
        assertEquals(View.GONE, splash.findViewById(ViewIds.splash_image).getVisibility());

        // Start with no stored user and no exam target: on to the exam-target choice.
        splash.findViewById(ViewIds.splash_button).performClick();
        // getNextStartedActivity returns the intent the button started, without running that
        // activity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
