package com.yy.android.yyedu.service;

import android.content.Context;
import android.os.Looper;

import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.util.NotificationHelper;
import com.yy.android.yyedu.util.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * notify the user when the lesson is about to begin
 * 
 */
final class LessonStartNotifier extends Thread {

	final ProtoLessonInfo lessonInfo;
	final Context context;
	LessonStartNotifier(ProtoLessonInfo alarmInfo, Context context) {
		this.lessonInfo = alarmInfo;
		this.context = context;
	}

	@Override
	public void run() {
		// Gives this thread its own Looper; it is quit before Looper.loop at the end, so the loop
		// handles what is already due and the thread ends.
		Looper.prepare();

		String title = lessonInfo.getLessonName() + "即将开课!";
		// Times shorter than 17 characters are replaced by now, so substring(11, 16) below is
		// always in range; in "yyyy-MM-dd HH:mm:ss" it yields "HH:mm".
		if (StringUtils2.isEmpty(lessonInfo.getStartTime())
				|| lessonInfo.getStartTime().length() < 17) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			// This changes the caller's ProtoLessonInfo, not a copy.
			lessonInfo.setStartTime(df.format(new Date()));
		}
		
		if (StringUtils2.isEmpty(lessonInfo.getEndTime())
				|| lessonInfo.getEndTime().length() < 17) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			lessonInfo.setEndTime(df.format(new Date()));
		}
		
		String detailInfo = "时间:" + lessonInfo.getStartTime().substring(11, 16) + " ~ " + lessonInfo.getEndTime().substring(11, 16);
		
		String teacherName = "老师: " + lessonInfo.getTeacher();
		
		NotificationHelper.showCourseAlarm(context, title, detailInfo, teacherName,
				lessonInfo);

		Looper.myLooper().quit();
		Looper.loop();
	}

}
