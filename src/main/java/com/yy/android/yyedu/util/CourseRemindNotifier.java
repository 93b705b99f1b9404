/*
 * Shows a course reminder as a custom-layout status bar notification. updateRemoteViews fills the
 * statusbar_view layout from a CourseRemind. notifyCourseRemind wraps that layout in a
 * Notification whose tap opens OnLineLiveCourseListActivity for the reminder's channel. The
 * context and textColor come from TextColorProbe.
 */
package com.yy.android.yyedu.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.RemoteViews;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.OnLineLiveCourseListActivity;
import com.yy.android.yyedu.data.push.CourseRemind;

public class CourseRemindNotifier extends TextColorProbe {

	/**
	 * One fixed id is used, so each new reminder replaces the one still shown.
	 */
	private static int NOTIFICATION_ID = 1001;
	private RemoteViews remoteViews = null;
	private Notification notification = null;

	
	public CourseRemindNotifier(Context context) {
		super(context);
	}

	public void notifyCourseRemind(CourseRemind remind) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		// This must run before contentView is set, since it creates the remoteViews that the later
		// line reads.
		updateRemoteViews(remind);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = DrawableResources.ic_launcher;
		notification.tickerText = remind.getInfo();
		notification.contentView = remoteViews;
		
        Intent notificationIntent = new Intent(context, OnLineLiveCourseListActivity.class);
        notificationIntent.putExtra("extra_from_key", 2);    
        notificationIntent.putExtra("title", "返回");
		notificationIntent.putExtra("channelId", remind.getChannel());
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier pending intent but swaps in
		// these extras, so a tap targets the newest channel.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;
		nm.notify(NOTIFICATION_ID, notification);
	}

	private void updateRemoteViews(CourseRemind remind) {
		remoteViews = new RemoteViews(context.getPackageName(),
				LayoutIds.statusbar_view);
		remoteViews.setTextViewText(ViewIds.statusbar_content, Html.fromHtml(remind.getInfo()));
		remoteViews.setTextViewText(ViewIds.statusbar_time, TimeUtils2.formatTimestamp(String.valueOf(remind.getTime()), null));
		// When no color was probed, the layout's own text colors stay.
		if (textColor != null) {
			remoteViews.setTextColor(ViewIds.statusbar_title, textColor);
			remoteViews.setTextColor(ViewIds.statusbar_content, textColor);
			remoteViews.setTextColor(ViewIds.statusbar_time, textColor);
		}
	}

}
