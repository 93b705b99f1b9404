/*
 * Builds and shows one course-reminder notification for a lesson on its own thread. The title
 * comes from the lesson name, a time line from the HH:mm part of the start and end times, and a
 * teacher line from the lesson. These go to NotificationHelper while the thread has a Looper
 * prepared.
 */
package com.yy.android.yyedu.service;

import android.content.Context;
import android.os.Looper;

import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.util.NotificationHelper;
import com.yy.android.yyedu.util.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class LessonReminderThread extends Thread {

		final ProtoLessonInfo lesson;
		final Context context;

		LessonReminderThread(ProtoLessonInfo lesson, Context context) {
			this.lesson = lesson;
			this.context = context;
		}

		@Override
		public void run() {
			// The Looper is quit before Looper.loop() at the end, so the loop handles what is
			// already due and the thread ends.
			Looper.prepare();
			String title = lesson.getLessonName() + "即将开课!";
			// 时间为空或不完整时使用当前时间
			if (StringUtils2.isEmpty(lesson.getStartTime())
					|| lesson.getStartTime().length() < 17) {
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				lesson.setStartTime(df.format(new Date()));
			}
			if (StringUtils2.isEmpty(lesson.getEndTime())
					|| lesson.getEndTime().length() < 17) {
				SimpleDateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
				lesson.setEndTime(df.format(new Date()));
			}
			// In a yyyy-MM-dd HH:mm:ss string, characters 11 to 15 are the HH:mm part.
			String time = "时间:" + lesson.getStartTime().substring(11, 16) + " ~ "
					+ lesson.getEndTime().substring(11, 16);
			String teacher = "老师: " + lesson.getTeacher();
			NotificationHelper.showCourseAlarm(context, title, time, teacher, lesson);
			Looper.myLooper().quit();
			Looper.loop();
		}

	}
