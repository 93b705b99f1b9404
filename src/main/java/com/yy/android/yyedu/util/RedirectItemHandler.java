/*
 * Opens a screen chosen by the redirect type of a RedirectItem; types 0 to 6 each call a different
 * launcher, and any other type does nothing. Each type reads different fields: types 3 and 4 parse
 * an int id from the redirect text, type 2 uses the numeric course id, and type 5 uses the channel
 * ids and times. Bad ids are logged and the tap is ignored, and a null item only logs a warning.
 */
package com.yy.android.yyedu.util;

import android.app.Activity;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.WebCourseDetailActivity;
import com.yy.android.yyedu.activity.CategoryDetailActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.coursedetail.RecorderCourseDetailActivity;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.login.LoginController;

public class RedirectItemHandler {
	public static void openRedirect(Activity activity, RedirectItem redirectItem) {
		if (redirectItem == null) {
			Logger2.warn("", "redirectItem is null");
			return;
		}
		// the redirect type selects the screen that is opened
		int index = redirectItem.getRedirectType();
		Logger2.debug("", redirectItem.toString());
		switch (index) {
			case 0:
				IntentUtils.openBrowser(activity, redirectItem.getItemId(), redirectItem.getItemName(), redirectItem.getRedirect(), redirectItem.getImage(),
						redirectItem.getShareUrl(), redirectItem.getSummary());
				break;
			case 1:
				try {
					String redirect = redirectItem.getRedirect();
					// Adds a scheme the same way DeviceUtils.openInBrowser does. Any exception,
					// including one from a null redirect, is logged and nothing opens.
					if (!redirect.startsWith("http://") && !redirect.startsWith("https://")) {
						redirect = "http://" + redirect;
					}
					IntentUtils.openUrl(activity, redirect);
				} catch (Exception e) {
					Logger2.error("", e);
				}
				break;
			case 2:
				// Only NumberFormatException is caught here, so other runtime exceptions from the
				// URL builders or start reach the caller.
				try {
					long courseId = redirectItem.getCourseId();
					// Both URLs are derived from the same course id.
					String detailUrl = WebCourseDetailActivity.buildDetailUrl(courseId);
					String courseUrl = WebCourseDetailActivity.buildCourseUrl(courseId);
					WebCourseDetailActivity.start(activity, redirectItem.getItemName(), courseUrl,
							redirectItem.getImage(), detailUrl, courseId, redirectItem.getItemId());
				} catch (NumberFormatException e) {
					Logger2.error("", e);
				}
				break;
			case 3:
				try {
					// The redirect text must be a plain decimal number. Text such as "12a", or
					// null, throws NumberFormatException, which is logged, and no screen opens.
					int categoryId = Integer.valueOf(redirectItem.getRedirect());
					CategoryDetailActivity.showActivity(activity, redirectItem.getItemName(), categoryId);
				} catch (NumberFormatException e) {
					Logger2.error("", e);
				}
				break;
			case 4:
				try {
					// Here the redirect text is the course id, unlike case 2, which takes it from
					// getCourseId.
					int courseId = Integer.valueOf(redirectItem.getRedirect());
					String courseUrl = RecorderCourseDetailActivity.buildCourseUrlById(courseId);
					RecorderCourseDetailActivity.launch(activity, courseId, courseUrl);
				} catch (NumberFormatException e) {
					Logger2.error("", e);
				}
				break;
			case 5:
				if (LoginController.isLoggedIn()) {
					// The ids are narrowed to int, so only their low 32 bits are passed.
					ChannelActivity.enterClass(activity, (int) redirectItem.getsId(), (int) redirectItem.getSsId(),
							redirectItem.getStartTime(), redirectItem.getEndTime(), redirectItem.getItemName(), "",
							YYEduApplication.getNick());
					// This break is inside the if, so logged-in users never reach the login path
					// below.
					break;
				}
				// not logged in: log in first, then enter the channel
				LoginController.getInstance().requireLoginWithRedirect(activity,
						ChannelActivity.buildClassIntent(activity, (int) redirectItem.getsId(), (int) redirectItem.getSsId(),
								redirectItem.getStartTime(), redirectItem.getEndTime(), redirectItem.getItemName(), "",
								YYEduApplication.getNick()));
				break;
			case 6:
				// The IM target is the item name with "app-" in front. For example, item name
				// "Math" becomes "app-Math".
				IntentUtils.openIm(activity, "app-" + redirectItem.getItemName(), "");
				break;
			default:
				break;
		}
	}
}
