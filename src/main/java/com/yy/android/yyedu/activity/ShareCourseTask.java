/*
 * Builds a thumbnail and shares the browser activity's title, URL and description to WeChat
 * through WXShareHelper. It then reports the share and dismisses the progress dialog on the UI
 * thread. The Glide get call blocks until the image is ready, so run must not execute on the main
 * thread.
 */
package com.yy.android.yyedu.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.share.WXShareHelper;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.ImageUtils;

import java.util.concurrent.ExecutionException;

/**
 * 分享课程信息
 */
class ShareCourseTask implements Runnable {

	final BrowserActivity activity;
	final int shareType;

	ShareCourseTask(BrowserActivity activity, int shareType) {
		this.activity = activity;
		this.shareType = shareType;
	}

	@Override
	public void run() {
		Logger2.info("share", "shareCourseToWeiXin mTitle :" + activity.title + ", shareUrl: "
				+ activity.shareUrl + ", sharePictureUrl :" + activity.picUrl
				+ ", shareDescription: " + activity.shareDescription);
		byte[] thumbByte = null;
		// An empty picUrl shares with no thumbnail. "default" uses the launcher icon scaled to
		// 150x150 and compressed to JPEG. Any other value is loaded by Glide as 150x150 bytes. If
		// that load is interrupted or fails, thumbByte stays null and sharing goes on without it.
		if (!TextUtils.isEmpty(activity.picUrl)) {
			if ("default".equals(activity.picUrl)) {
				Bitmap thumb = ImageUtils.loadResourceBitmap(activity.getResources(),
						DrawableResources.ic_launcher, 150, 150);
				if (thumb != null) {
					thumbByte = ImageUtils.compressToJpeg(thumb, true);
				}
			} else {
				try {
					thumbByte = Glide.with(activity).load(activity.picUrl).asBitmap()
							.toBytes().into(150, 150).get();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
		}

		final WXShareHelper shareHelper = new WXShareHelper(activity);
		shareHelper.shareWebpage(activity, shareType, activity.title, activity.shareUrl, thumbByte,
				activity.shareDescription);

		// The share is reported with result 1 whether or not a thumbnail was made.
		StatReporter.reportShare(shareType, activity.courseId, 1);

		// Posted last, so the dialog stays up until the share call has returned.
		activity.runOnUiThread(new DismissProgressTask(this));
	}
}
