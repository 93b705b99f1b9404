/*
 * Posts three kinds of system notifications with NotificationCompat: a course alarm (id 1), a
 * new-assignment notice (id 3) and a promotion (id 4). A tap opens an activity with
 * extra_notify_type set to 1, 3 or 5 so the receiving screen knows which case it is. Each kind
 * keeps its own notification id, so a new notice replaces the old one of its kind while different
 * kinds stay side by side. Only the course alarm chooses its target: SplashActivity when the app
 * isn't running, YYClassCenterActivity when it is.
 */
package com.yy.android.yyedu.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.activity.SplashActivity;
import com.yy.android.yyedu.activity.YYClassCenterActivity;
import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.Promotion;

import java.util.Iterator;
import java.util.List;

public class NotificationHelper {

	/**
	 * 显示课程提醒
	 * @param courseName	课程名称	
	 * @param classTime		上课时间
	 * @param teacherName	老师名称
	 */
	public static void showCourseAlarm(Context ctx, String courseName, String classTime, String teacherName, ProtoLessonInfo info){
		Logger2.debug(NotificationHelper.class, "Course alerm Class name: %s class time : %s teacher name: %s",
				courseName,classTime,teacherName);
		
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(ctx)
		        .setSmallIcon(DrawableResources.ic_launcher)
		        .setContentTitle("示例课堂上课提醒")
		        .setContentText("快来上课噢");

		// Sets a title for the Inbox style big view
		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
		// The three strings become the lines of the expanded view, in this order.
		String[] items = {courseName,classTime,teacherName};
		inboxStyle.setBigContentTitle("课程信息:");
		for (int i = 0; i < items.length; i++) {
			 inboxStyle.addLine(items[i]);
		}
		inboxStyle.setBigContentTitle("示例课堂");
		inboxStyle.setSummaryText("快来上课噢!");
		mBuilder.setStyle(inboxStyle);

		// Tapping the notification removes it.
		mBuilder.setAutoCancel(true);
		boolean isRunningApp = false;
		 
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);//获得当前运行的task 
		// The app counts as running only if a task among the first 100 returned has both its top
		// and base activity in this package. A task that merely shows one of these activities on
		// top does not count.
		List<ActivityManager.RunningTaskInfo> taskList = am .getRunningTasks(100);
		
		Iterator<ActivityManager.RunningTaskInfo> iterator = taskList.iterator();  
		 while(iterator.hasNext()){
			 ActivityManager.RunningTaskInfo taskInfo = iterator.next();
			 if(taskInfo.topActivity.getPackageName().equals(ctx.getPackageName()) &&
			 		taskInfo.baseActivity.getPackageName().equals(ctx.getPackageName())){
				 isRunningApp = true;
				 break;
			 }
		 }
	
		if (!isRunningApp) {
			//如果进程并未启动，则启动应用
			Intent resultIntent = new Intent(ctx, SplashActivity.class);
			resultIntent.putExtra("extra_notify_type", 1);
			// Without lesson info, only the notify type is sent.
			if(info!=null){
				resultIntent.putExtra("extra_sid", info.getSid());
				resultIntent.putExtra("extra_sub_sid", info.getSubSid());
				resultIntent.putExtra("extra_start_time", info.getStartTime());
				resultIntent.putExtra("extra_end_time", info.getEndTime());
				resultIntent.putExtra("extra_course_name", info.getCourseName());
				resultIntent.putExtra("extra_lesson_name", info.getLessonName());
				resultIntent.putExtra("extra_teacher_name", info.getTeacher());
			}
			// Request code 0 keeps this cold-start pending intent apart from the code-1 one used
			// by the running branch.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx,
					0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
		}else{
			Intent intent = new Intent(ctx, YYClassCenterActivity.class);
			intent.putExtra("extra_notify_type", 1);
			
			if(info!=null){
				intent.putExtra("extra_sid", info.getSid());
				intent.putExtra("extra_sub_sid", info.getSubSid());
				intent.putExtra("extra_start_time", info.getStartTime());
				intent.putExtra("extra_end_time", info.getEndTime());
				intent.putExtra("extra_course_name", info.getCourseName());
				intent.putExtra("extra_lesson_name", info.getLessonName());
				intent.putExtra("extra_teacher_name", info.getTeacher());
			}
			
			// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
			// YYClassCenterActivity and hands it this intent through onNewIntent, instead of
			// starting a second instance.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// PendingIntents match on component and request code, not extras or flags. Each
			// YYClassCenterActivity intent here uses its notification id as request code, so
			// FLAG_CANCEL_CURRENT only cancels the one held by an earlier notification of the
			// same kind, which that notification replaces.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx,
					1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
		}
		// DEFAULT_ALL turns on the default sound, vibration and lights.
		mBuilder.setDefaults(Notification.DEFAULT_ALL);
		NotificationManager mNotificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Both branches post under id 1, so a newer alarm replaces the one shown.
		mNotificationManager.notify(1, mBuilder.build());
	}
	
	public static void showAssignmentNotify(Context ctx, AssignmentChanged assignment){
		// A null assignment only skips the log line. The notice is still posted, since it carries
		// no assignment data.
		if(assignment!=null){
			Logger2.debug("", "assignmentNotify cid: %d aid: %d ",assignment.getCourseId(),assignment.getAssignmentId());
		}
		
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(ctx)
		        .setSmallIcon(DrawableResources.ic_launcher)
		        .setContentTitle("示例课堂")
		        .setContentText("你有新的作业");

		mBuilder.setAutoCancel(true);
		Intent intent = new Intent(ctx, YYClassCenterActivity.class);
		intent.putExtra("extra_notify_type", 3);
		// When the task is next brought back with a reset, as from the launcher, this activity and
		// the ones above it are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);  
		PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx,
				3, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);
		mBuilder.setDefaults(Notification.DEFAULT_ALL);
		NotificationManager mNotificationManager = (NotificationManager) ctx
				.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(3, mBuilder.build());
	}
	
	/**
	 * 显示推广信息提示
	 */
	public static void showPromotionNotify(Context ctx, Promotion promotion){
		// A null promotion posts nothing; the title and text come straight from the promotion.
		if(promotion!=null){
			Logger2.verbose("", promotion.toString());
			NotificationCompat.Builder mBuilder =
			        new NotificationCompat.Builder(ctx)
			        .setSmallIcon(DrawableResources.ic_launcher)
			        .setContentTitle(promotion.getMsgTitle())
			        .setContentText(promotion.getMsgContent());
			
			mBuilder.setAutoCancel(true);
			Intent intent = new Intent(ctx, YYClassCenterActivity.class);
			intent.putExtra("extra_notify_type", 5);
			// The whole Promotion goes along as extra_notify_data for the opened screen.
			intent.putExtra("extra_notify_data", promotion);
			intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			PendingIntent resultPendingIntent = PendingIntent.getActivity(ctx,
					4, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
			mBuilder.setDefaults(Notification.DEFAULT_ALL);
			NotificationManager mNotificationManager = (NotificationManager) ctx
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(4, mBuilder.build());
		}
	}
	
}
