/*
 * Reacts to alarm and boot broadcasts for lesson reminders. On a timeout alarm it marks the
 * matching stored lessons as alarmed, saves them, schedules the next timeout alarm and, if the
 * user chose a notice time above zero, shows a notification on a separate thread. On boot it reads
 * the uid from preferences and reschedules. On the five-minute alarm it broadcasts a live-course
 * intent with the lesson details and schedules the next five-minute alarm. All scheduling loads
 * lessons through AlarmScheduler, picks the next one and computes its trigger time.
 */
package com.yy.android.yyedu.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.support.AlarmScheduler;
import com.yy.android.yyedu.util.AppPrefs;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * broadcast receive called when it's lesson's start time has reached or has set
 * the power on
 */
public class BroadcastAlarm extends BroadcastReceiver {

	@Override
	public void onReceive(final Context aContext, Intent intent) {
		String action = intent.getAction();
		Logger2.info(this, "BroadcastAlarm onReceive action: %s ", action);

		if ("com.yy.android.yyedu.ACTION_TIMEOUT".equals(action)) {
			long yyuid = intent.getLongExtra("yyuid", 0);
			// getLongExtra returns 0 when the extra is absent, so 0 is treated as missing; the
			// same holds for ptime below.
			if (yyuid == 0) {
				Logger2.error(this, "alarm fail : yyuid is 0");
				return;
			}
			int ptime = intent.getIntExtra("ptime", 0);
			if (ptime == 0) {
				Logger2.error(this, "alarm fail : ptime is 0");
				return;
			}
			List<ProtoLessonInfo> lessonList = AlarmScheduler.loadAlarms(yyuid);
			// With no stored lessons nothing is rescheduled, so the alarm chain stops here.
			if (lessonList == null || lessonList.isEmpty()) {
				Logger2.warn(this, "alarm canceled : no alarm info found");
				return;
			}
			Serializable alarmObj = intent.getSerializableExtra("alarmInfo");
			if (alarmObj == null) {
				Logger2.error(this, "alarm fail: no alarm info found");
				return;
			}
			ProtoLessonInfo alarmInfo = (ProtoLessonInfo) alarmObj;
			// Matches on lessonId and an equal start time string; every matching entry is flagged.
			for (ProtoLessonInfo li : lessonList) {
				if (li.getLessonId() == alarmInfo.getLessonId()
						&& li.getStartTime() != null
						&& li.getStartTime().equals(alarmInfo.getStartTime())) {
					li.setAlarmed(true);
				}
			}
			// Saved before resetAlarm, whose setAlarm reloads the list, so rescheduling reads the
			// updated alarmed flags.
			AlarmScheduler.saveAlarms(lessonList, yyuid);

			resetAlarm(aContext, yyuid, ptime);
			int nt = AppPrefs.getUserSelectedNoticeTime(yyuid);
			if (nt > 0) {
				// The notification is built and shown on a LessonStartNotifier thread, not on the
				// receiver's thread.
				showLessonNotification(aContext, alarmInfo);
			}
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			SharedPreferences sp = aContext.getSharedPreferences(
					"yy.edu.userinfo", Context.MODE_PRIVATE);
			// Falls back to 0 when no uid is stored, and that value is passed on without a check.
			long yyuid = sp.getLong("yyuid", 0);
			int ptime = AppPrefs.getUserSelectedNoticeTime(yyuid);
			resetAlarm(aContext, yyuid, ptime);
		}
		else if ("com.yy.android.yyedu.ACTION_FIVE_MINUTE_ALERM".equals(action)) {
			long yyuid = intent.getLongExtra("yyuid", 0);
			if (yyuid == 0) {
				Logger2.error(this, "alarm fail : yyuid is 0");
				return;
			}
			int ptime = intent.getIntExtra("ptime", 0);
			if (ptime == 0) {
				Logger2.error(this, "alarm fail : ptime is 0");
				return;
			}
			List<ProtoLessonInfo> lessonList = AlarmScheduler.loadAlarms(yyuid);
			if (lessonList == null || lessonList.isEmpty()) {
				Logger2.warn(this, "alarm canceled : no alarm info found");
				return;
			}
			Serializable alarmObj = intent.getSerializableExtra("alarmInfo");
			if (alarmObj == null) {
				Logger2.error(this, "alarm fail: no alarm info found");
				return;
			}
			ProtoLessonInfo alarmInfo = (ProtoLessonInfo) alarmObj;
			
			// Unlike the timeout branch, no lesson is marked alarmed and the user's notice time is
			// not consulted.
			Intent lessonLiveIntent = new Intent("com.yy.android.yyedu.ACTION_COURSE_LIVE");
            lessonLiveIntent.putExtra("extra_sid", alarmInfo.getSid());
            lessonLiveIntent.putExtra("extra_sub_sid", alarmInfo.getSubSid());
            lessonLiveIntent.putExtra("extra_start_time", alarmInfo.getStartTime());
            lessonLiveIntent.putExtra("extra_end_time", alarmInfo.getEndTime());
            lessonLiveIntent.putExtra("extra_course_name", alarmInfo.getCourseName());
            lessonLiveIntent.putExtra("extra_lesson_name", alarmInfo.getLessonName());
            lessonLiveIntent.putExtra("extra_teacher_name", alarmInfo.getTeacher());
			aContext.sendBroadcast(lessonLiveIntent);
			// Schedules the following five-minute alarm so the chain continues.
			setFiveMinuteAlarm(aContext,yyuid);
		}

	}

	private static void showLessonNotification(final Context aContext, ProtoLessonInfo pli) {
	    final ProtoLessonInfo lessonInfo = pli;
		LessonStartNotifier notifier = new LessonStartNotifier(lessonInfo, aContext);
		notifier.start();

	}

	/**
	 * Uses request code 0 with FLAG_CANCEL_CURRENT. PendingIntent matching ignores extras, so each
	 * action has a single slot: a new alarm replaces the old one, and cancel calls built with
	 * ptime 0 and null alarmInfo still match the scheduled alarm.
	 */
	private static PendingIntent createAlarmIntent(Context c, long yyuid,
			int ptime, ProtoLessonInfo alarmInfo, String action) {
		Intent intent = buildAlarmIntent(c, yyuid, ptime, alarmInfo, action);
		PendingIntent pi = PendingIntent.getBroadcast(c, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		return pi;
	}

	/**
	 * Explicit intent to this receiver. alarmInfo is attached only when non-null, which is the
	 * case for the cancel paths.
	 */
	private static Intent buildAlarmIntent(Context c, long yyuid, int ptime,
			ProtoLessonInfo alarmInfo, String action) {
		Intent intent = new Intent(c, BroadcastAlarm.class);
		intent.setAction(action);
		intent.putExtra("yyuid", yyuid);
		intent.putExtra("ptime", ptime);
		if (alarmInfo != null) {
			intent.putExtra("alarmInfo", alarmInfo);
		}
		return intent;
	}

	public static boolean setAlarm(Context c, long yyuid, int ptime) {
		List<ProtoLessonInfo> lessonList = AlarmScheduler.loadAlarms(yyuid);
		ProtoLessonInfo alarmInfo = AlarmScheduler.findNextAlarm(lessonList,
				ptime);
		if (lessonList == null) {
			return false;
		}
		long time = AlarmScheduler.computeAlarmTime(alarmInfo, ptime);
		// -1 from computeAlarmTime means there is no alarm to set.
		if (time == -1) {
			return false;
		}
		// A trigger more than one second ahead is scheduled with RTC_WAKEUP. Otherwise the timeout
		// broadcast is sent at once, so a reminder whose time has already passed fires
		// immediately.
		if (time > System.currentTimeMillis() + 1000) {
			PendingIntent pi = createAlarmIntent(c, yyuid, ptime, alarmInfo,
					"com.yy.android.yyedu.ACTION_TIMEOUT");
			AlarmManager am = (AlarmManager) c
					.getSystemService(Context.ALARM_SERVICE);

			if (am == null) {
				return false;
			}
			am.set(AlarmManager.RTC_WAKEUP, time, pi);
		} else {
			Intent intent = buildAlarmIntent(c, yyuid, ptime, alarmInfo,
					"com.yy.android.yyedu.ACTION_TIMEOUT");
			c.sendBroadcast(intent);
		}
		return true;
	}
	/**
	 * Clears any pending five-minute alarm first, then schedules one for the next lesson with a
	 * lead time of 300. Unlike setAlarm, a trigger time already past is skipped but still returns
	 * true.
	 */
	public static boolean setFiveMinuteAlarm(Context c, long yyuid) {
	    Logger2.info("", "setupFiveMinutesAlarm");
	    AlarmManager am = (AlarmManager) c
                .getSystemService(Context.ALARM_SERVICE);
	    am.cancel(createAlarmIntent(c, yyuid, 0, null, "com.yy.android.yyedu.ACTION_FIVE_MINUTE_ALERM"));
	    
        
        List<ProtoLessonInfo> lessonList = AlarmScheduler.loadAlarms(yyuid);
        // five minutes ahead of the lesson
        int ptime = 300;
        ProtoLessonInfo alarmInfo = AlarmScheduler.findNextAlarm(lessonList, ptime);
        if (lessonList == null) {
            Logger2.info("", "Next alarm info is null");
            return false;
        }
        long time = AlarmScheduler.computeAlarmTime(alarmInfo, ptime);
        if (time == -1) {
            return false;
        }
        // Used only to format the log line below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Logger2.info("", "Alarm Time ：%s ", sdf.format(new Date(time)));
        
        if (time > System.currentTimeMillis() + 1000) {
            PendingIntent pi = createAlarmIntent(c, yyuid, ptime, alarmInfo,
                    "com.yy.android.yyedu.ACTION_FIVE_MINUTE_ALERM");
            if (am == null) {
                return false;
            }
            am.set(AlarmManager.RTC_WAKEUP, time, pi);
        } 
        return true;
    }

	/**
	 * Returns false only when no AlarmManager is available.
	 */
	public static boolean cancelTimeoutAlarm(Context c, long yyuid) {
		PendingIntent pi = createAlarmIntent(c, yyuid, 0, null,
				"com.yy.android.yyedu.ACTION_TIMEOUT");

		AlarmManager am = (AlarmManager) c
				.getSystemService(Context.ALARM_SERVICE);
		if (am == null) {
			Logger2.debug("Alarm", "AlarmMager is null !");
			return false;
		}
		am.cancel(pi);
		Logger2.debug("Alarm", "AlarmMager cancel !");
		return true;
	}

	/**
	 * Cancels before setting, so at most one timeout alarm is pending. Returns false if either
	 * step fails.
	 */
	public static boolean resetAlarm(Context c, long yyuid, int ptime) {
		if (!cancelTimeoutAlarm(c, yyuid)) {
			return false;
		}

		return setAlarm(c, yyuid, ptime);
	}
}
