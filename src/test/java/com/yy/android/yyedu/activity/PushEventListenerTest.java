/*
 * Checks how push messages and helper calls turn into notifications, using Robolectric's
 * ActivityManager and NotificationManager shadows to control whether the app looks foreground or
 * background. One test sends a JSON push through YYEduApplication.pushHub while the process is
 * marked cached, then inspects the intent behind notification 3. The other posts an assignment
 * notification, makes the class centre the top task, posts a course alarm, and checks that the
 * PendingIntents of both notification 3 and notification 1 are still live.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.NotificationHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushEventListenerTest {

    @Test
    public void assignmentPushInBackgroundShowsNotificationOpeningClassCentre() {
        // The built activity supplies the context and the system services that both shadows come
        // from.
        YYClassCenterActivity activity = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), 1, null);
        // With importance CACHED, the single process in the shadow's list is not in the
        // foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        // The topic and the JSON payload are given as strings, the same form in which the push hub
        // receives messages.
        YYEduApplication.pushHub.onMessageArrived("yyedu/app/ielts",
                "{\"evType\":2,\"data\":{\"courseId\":7,\"assignmentId\":9,\"op\":0}}");
        // The notification is posted from work queued on the main looper, so the looper must be
        // idled before the check.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(3);
        // getSavedIntent returns the Intent wrapped by the notification's PendingIntent, which is
        // what a tap would launch.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(YYClassCenterActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(3, tap.getIntExtra("extra_notify_type", 0));
    }

    @Test
    public void courseReminderLeavesTheEarlierAssignmentNotificationTappable() {
        YYClassCenterActivity activity = Robolectric.buildActivity(YYClassCenterActivity.class).setup().get();
        NotificationHelper.showAssignmentNotify(activity, null);

        // The app is running when the course reminder comes.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Making the class centre both the top and the base activity of the only task makes the
        // app appear to be running in front.
        task.topActivity = new ComponentName(activity, YYClassCenterActivity.class);
        task.baseActivity = task.topActivity;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        NotificationHelper.showCourseAlarm(activity, "IELTS Speaking", "时间:19:00 ~ 20:00", "老师: Lee", null);

        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 3 is the earlier assignment notification, and it must still be tappable
        // after the alarm is posted under id 1.
        assertFalse(shadowOf(shadowOf(nm).getNotification(3).contentIntent).isCanceled());
        assertFalse(shadowOf(shadowOf(nm).getNotification(1).contentIntent).isCanceled());
    }
}
