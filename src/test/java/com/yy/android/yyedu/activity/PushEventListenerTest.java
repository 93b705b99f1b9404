package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.yy.android.yyedu.app.YYEduApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushEventListenerTest {

    @Test
    public void assignmentPushInBackgroundShowsNotificationOpeningClassCentre() {
        YYClassCenterActivity activity = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        YYEduApplication.pushHub.onMessageArrived("yyedu/app/ielts",
                "{\"evType\":2,\"data\":{\"courseId\":7,\"assignmentId\":9,\"op\":0}}");
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(3);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(YYClassCenterActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(3, tap.getIntExtra("extra_notify_type", 0));
    }
}
