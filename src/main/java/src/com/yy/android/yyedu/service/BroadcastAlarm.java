/*
 * Receives AlarmManager and boot broadcasts and keeps a chain of lesson reminders going for one
 * user. On the timeout action it marks the matching stored lesson as alarmed, saves the list,
 * re-arms the next alarm and may start a reminder thread. On boot it re-arms from the stored user
 * id. On the five-minute action it rebroadcasts the lesson as a course-live intent and schedules
 * the next one. The scheduling methods load the stored lessons through AlarmHelper, pick the next
 * one for a time point, and either set an RTC_WAKEUP alarm or broadcast the intent at once when
 * the time is already due.
 */
package com.yy.android.yyedu.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.update.AlarmHelper;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BroadcastAlarm extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		LogUtils.info(this, "BroadcastAlarm onReceive action: %s ", action);
		if ("com.yy.android.yyedu.ACTION_TIMEOUT".equals(action)) {
			// Both extras default to 0 when absent, so 0 is treated as missing and the broadcast
			// is dropped without re-arming.
			long yyuid = intent.getLongExtra("yyuid", 0);
			if (yyuid == 0) {
				LogUtils.error(this, "alarm fail : yyuid is 0");
				return;
			}
			int timePoint = intent.getIntExtra("ptime", 0);
			if (timePoint == 0) {
				LogUtils.error(this, "alarm fail : ptime is 0");
				return;
			}
			// With no stored lessons the chain stops here, because resetAlarm below is never
			// reached.
			List<ProtoLessonInfo> list = AlarmHelper.loadAlarmInfos(yyuid);
			if (list == null || list.isEmpty()) {
				LogUtils.warn(this, "alarm canceled : no alarm info found");
				return;
			}
			ProtoLessonInfo lesson = (ProtoLessonInfo) intent
					.getSerializableExtra("alarmInfo");
			if (lesson == null) {
				LogUtils.error(this, "alarm fail: no alarm info found");
				return;
			}

			// 这里不会移除，只设置成Alarmed为true
			for (ProtoLessonInfo info : list) {
				// A stored entry is marked only when both its lesson id and start time match the
				// lesson carried by the intent. Entries with a null start time are never marked,
				// and the whole list is saved back afterwards.
				if (info.getLessonId() == lesson.getLessonId()) {
					if (info.getStartTime() != null
							&& info.getStartTime().equals(
									lesson.getStartTime())) {
						info.setAlarmed(true);
					}
				}
			}
			AlarmHelper.saveAlarmInfos(list, yyuid);

			// 每次timeout都要重新设置下一次的alarm
			resetAlarm(context, yyuid, timePoint);

			// 用户选择了通知时间
			if (AppPrefs.getUserSelectedNoticeTime(yyuid) > 0) {
				// The notification is built on a separate LessonReminderThread instead of inside
				// onReceive.
				startReminderThread(context, lesson);
			}
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			// The user id comes from the "yy.edu.userinfo" preferences and is 0 if none is stored.
			// The saved notice time becomes the time point.
			long yyuid = context.getSharedPreferences("yy.edu.userinfo",
					Context.MODE_PRIVATE).getLong("yyuid", 0);
			int time = AppPrefs.getUserSelectedNoticeTime(yyuid);
			resetAlarm(context, yyuid, time);
		} else if ("com.yy.android.yyedu.ACTION_FIVE_MINUTE_ALERM".equals(action)) {
			long yyuid = intent.getLongExtra("yyuid", 0);
			if (yyuid == 0) {
				LogUtils.error(this, "alarm fail : yyuid is 0");
				return;
			}
			int timePoint = intent.getIntExtra("ptime", 0);
			if (timePoint == 0) {
				LogUtils.error(this, "alarm fail : ptime is 0");
				return;
			}

			List<ProtoLessonInfo> list = AlarmHelper.loadAlarmInfos(yyuid);
			if (list == null || list.isEmpty()) {
				LogUtils.warn(this, "alarm canceled : no alarm info found");
				return;
			}
			ProtoLessonInfo lesson = (ProtoLessonInfo) intent
					.getSerializableExtra("alarmInfo");
			if (lesson == null) {
				LogUtils.error(this, "alarm fail: no alarm info found");
				return;
			}

			// Copies the lesson fields into extras prefixed with extra_ for whichever receiver
			// handles the course-live action.
			Intent reminderIntent = new Intent("com.yy.android.yyedu.ACTION_COURSE_LIVE");
			reminderIntent.putExtra("extra_sid", lesson.getSid());
			reminderIntent.putExtra("extra_sub_sid",
					lesson.getSubSid());
			reminderIntent.putExtra("extra_start_time",
					lesson.getStartTime());
			reminderIntent.putExtra("extra_end_time", lesson.getEndTime());
			reminderIntent.putExtra("extra_course_name",
					lesson.getCourseName());
			reminderIntent.putExtra("extra_lesson_name",
					lesson.getLessonName());
			reminderIntent.putExtra("extra_teacher_name",
					lesson.getTeacher());
			context.sendBroadcast(reminderIntent);

			// 继续设置下一个5分钟
			scheduleFiveMinuteAlarm(context, yyuid);
		}
	}

	/**
	 * 通过线程创建显示一条课程提醒通知
	 */
	private static void startReminderThread(final Context context,
			final ProtoLessonInfo lesson) {
		LessonReminderThread reminder = new LessonReminderThread(lesson,
				context);
		reminder.start();
	}

	/**
	 * Create a PendingIntent using the given ALARM INFO and ptime.
	 */
	private static PendingIntent createPendingIntent(Context context,
			long yyuid, int timePoint, ProtoLessonInfo lesson, String action) {
		// The lesson is attached only when non-null. Cancel paths pass null and time point 0.
		Intent intent = createAlarmIntent(context, yyuid, timePoint, lesson,
				action);
		// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same
		// action and component. Extras are not part of that match, so a different yyuid still
		// replaces it and only one alarm per action exists.
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		return pending;
	}

	private static Intent createAlarmIntent(Context context, long yyuid,
			int timePoint, ProtoLessonInfo lesson, String action) {
		Intent intent = new Intent(context, BroadcastAlarm.class);
		intent.setAction(action);
		intent.putExtra("yyuid", yyuid);
		intent.putExtra("ptime", timePoint);
		if (lesson != null) {
			intent.putExtra("alarmInfo", lesson);
		}
		return intent;
	}

	/**
	 * Sets the alarm if useful and necessary.
	 * 
	 * @return true if alarm is properly set; false otherwise
	 */
	public static boolean scheduleAlarm(Context context, long yyuid,
			int timePoint) {
		final List<ProtoLessonInfo> lessons = AlarmHelper
				.loadAlarmInfos(yyuid);
		final ProtoLessonInfo next = AlarmHelper.findNextAlarm(lessons,
				timePoint);
		if (lessons == null) {
			return false;
		}
		// -1 means no alarm time could be computed, and nothing is scheduled.
		final long nextTime = AlarmHelper.computeAlarmTime(next, timePoint);
		if (nextTime == -1) {
			return false;
		}
		// Times no more than one second ahead are handled immediately. For example, nextTime = now
		// + 500 ms takes the else branch and broadcasts directly, while now + 5000 ms sets a
		// wake-up alarm.
		if (nextTime > (System.currentTimeMillis() + 1000)) {
			PendingIntent pending = createPendingIntent(context, yyuid,
					timePoint, next, "com.yy.android.yyedu.ACTION_TIMEOUT");
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			if (am == null) {
				return false;
			} else {
				am.set(AlarmManager.RTC_WAKEUP, nextTime, pending);
				return true;
			}
		} else {
			Intent alarm = createAlarmIntent(context, yyuid, timePoint, next,
					"com.yy.android.yyedu.ACTION_TIMEOUT");
			context.sendBroadcast(alarm);
			return true;
		}
	}

	/**
	 * Sets the alarm if useful and necessary.
	 * 
	 * @return true if alarm is properly set; false otherwise
	 */
	public static boolean scheduleFiveMinuteAlarm(Context context, long yyuid) {
		LogUtils.info("", "setupFiveMinutesAlarm");
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// Cancelling first means a rescheduled five-minute alarm never stacks on an older one.
		PendingIntent pending = createPendingIntent(context, yyuid, 0, null,
				"com.yy.android.yyedu.ACTION_FIVE_MINUTE_ALERM");
		am.cancel(pending);

		final List<ProtoLessonInfo> lessons = AlarmHelper
				.loadAlarmInfos(yyuid);
		// Uses the fixed time point 300 both for picking the lesson and for computing its alarm
		// time. The same 300 is stored as ptime in the alarm intent.
		final ProtoLessonInfo next = AlarmHelper.findNextAlarm(lessons,
				300);
		if (lessons == null) {
			LogUtils.info("", "Next alarm info is null");
			return false;
		}
		final long nextTime = AlarmHelper.computeAlarmTime(next,
				300);
		if (nextTime == -1) {
			return false;
		}

		SimpleDateFormat dateFormatLocalized = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		LogUtils.info("", "Alarm Time \uff1a%s ",
				dateFormatLocalized.format(new Date(nextTime)));
		// Unlike scheduleAlarm, a time already due is neither broadcast nor scheduled. The method
		// still returns true.
		if (nextTime > (System.currentTimeMillis() + 1000)) {
			pending = createPendingIntent(context, yyuid,
					300, next,
					"com.yy.android.yyedu.ACTION_FIVE_MINUTE_ALERM");
			if (am == null) {
				return false;
			} else {
				am.set(AlarmManager.RTC_WAKEUP, nextTime, pending);
			}
		}
		return true;
	}

	/**
	 * Cancels the current alarm.
	 * 
	 * @return true if the alarm was successfully canceled; false otherwise
	 */
	public static boolean cancelAlarm(Context context, long yyuid) {
		// Extras play no part in PendingIntent matching, so this intent with null lesson and ptime
		// 0 matches the alarm set by scheduleAlarm.
		PendingIntent pending = createPendingIntent(context, yyuid, 0, null,
				"com.yy.android.yyedu.ACTION_TIMEOUT");
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		if (am == null) {
			LogUtils.debug("Alarm", "AlarmMager is null !");
			return false;
		} else {
			am.cancel(pending);
			LogUtils.debug("Alarm", "AlarmMager cancel !");
		}
		return true;
	}

	/**
	 * Cancels the current alarm, then schedules the next one.
	 * 
	 * @return true if the alarm was successfully canceled and rescheduled;
	 *         false otherwise
	 */
	public static boolean resetAlarm(Context context, long yyuid,
			int timePoint) {
		// Scheduling is skipped, and false is returned, when the AlarmManager is unavailable for
		// the cancel.
		if (!cancelAlarm(context, yyuid)) {
			return false;
		}
		return scheduleAlarm(context, yyuid, timePoint);
	}
}
