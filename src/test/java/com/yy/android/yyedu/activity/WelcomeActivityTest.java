/*
 * Checks that tapping the TOEFL panel stores remark target 1, starts PushService with a
 * "command_sub" for the TOEFL topic, opens YYClassCenterActivity and finishes the welcome screen.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;

import com.yy.android.educommon.push.PushService;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void choosingToeflSetsTheTargetSubscribesItsTopicAndOpensTheClassCentre() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(ViewIds.tofel_panel).performClick();

        assertEquals(1, AppPrefs.getRemarkTarget());
        ShadowActivity shadow = shadowOf(welcome);
        Intent sub = shadow.getNextStartedService();
        // Started services come back in order, so the loop skips any that came before PushService.
        // If none matches, getNextStartedService returns null and the loop throws.
        while (!PushService.class.getName().equals(sub.getComponent().getClassName())) {
            sub = shadow.getNextStartedService(); // the SDK's own service was started before
        }
        assertEquals("command_sub", sub.getStringExtra("command"));
        assertEquals("yyedu/app/toefl", sub.getStringExtra("topic"));
        // The class centre must be the next activity this screen started.
        assertEquals(YYClassCenterActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
