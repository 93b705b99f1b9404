/*
 * Drives the lesson reminder from start to finish under Robolectric. It covers a saved lesson and
 * notice time, the timer popup that changes that time, the alarm scheduled from it, and the
 * BroadcastAlarm receiver that turns the fired alarm into a notification. The uid 42 is shared by
 * the user manager, AlarmScheduler and AppPrefs, so the alarms are saved and read under one user.
 * The test also waits for the notifying thread to end and checks that sortByStartTime puts an
 * unparsable start time last.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.service.BroadcastAlarm;
import com.yy.android.yyedu.support.AlarmScheduler;
import com.yy.android.yyedu.util.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {

    @Test
    public void presetSchedulesAlarmAndAlarmShowsClassNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long uid = 42;
        YYEduApplication.userManager.getUser().setYyuid(uid);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The start is rounded down to whole seconds and set two hours ahead. The "yyyy-MM-dd
        // HH:mm:ss" text drops milliseconds, so without the rounding the parsed start could miss
        // the trigger assertion by up to 999 ms.
        long start = (System.currentTimeMillis() / 1000 + 2 * 3600) * 1000;
        ProtoLessonInfo lesson = new ProtoLessonInfo();
        lesson.setLessonId(5);
        lesson.setLessonName("Speaking 1");
        lesson.setTeacher("Lee");
        lesson.setStartTime(format.format(new Date(start)));
        lesson.setEndTime(format.format(new Date(start + 3600 * 1000)));
        List<ProtoLessonInfo> lessons = new ArrayList<ProtoLessonInfo>();
        lessons.add(lesson);
        AlarmScheduler.saveAlarms(lessons, uid);
        // The preset of 5 minutes differs from the 30 asserted after the click, so the check
        // proves the time3 entry changed it.
        AppPrefs.setUserSelectedNoticeTime(5, uid);

        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        activity.showTimerPopup();
        activity.popupWindow.getContentView().findViewById(ViewIds.time3).performClick();
        assertEquals(30, AppPrefs.getUserSelectedNoticeTime(uid));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm goes off the chosen notice time before the start: 30 * 60 * 1000 = 1,800,000
        // ms earlier, which is 90 minutes from now.
        assertEquals(start - 30 * 60 * 1000, alarm.getTriggerAtMs());

        // The test delivers the alarm itself by passing the PendingIntent's saved intent to a new
        // BroadcastAlarm.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new BroadcastAlarm().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 5000;
        // The notification is posted from another thread, so this polls every 20 ms for up to 5
        // seconds; if nothing appears, get(0) below throws.
        while (shadowOf(nm).getAllNotifications().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The default of 0 would mean the extra is missing, so 1 proves the tap intent was filled
        // in together with the lesson name.
        assertEquals(1, tap.getIntExtra("extra_notify_type", 0));
        assertEquals("Speaking 1", tap.getStringExtra("extra_lesson_name"));
        // The thread that showed the notification ends once it is shown.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Threads are matched by simple class name, and join waits at most 5 seconds before
            // the test asserts the thread is gone.
            if (t.getClass().getSimpleName().equals("LessonStartNotifier")) {
                t.join(5000);
                assertFalse(t.isAlive());
            }
        }

        // A lesson whose start time doesn't parse sorts after the others.
        ProtoLessonInfo unknown = new ProtoLessonInfo();
        unknown.setStartTime("");
        // The unparsable lesson is put at index 0 so the sort has to move it behind the valid one.
        lessons.add(0, unknown);
        AlarmScheduler.sortByStartTime(lessons);
        assertEquals(lesson, lessons.get(0));
    }
}
