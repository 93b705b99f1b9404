/*
 * Runs the publishing of a new topic off the UI thread for PublishTopicActivity, reading the
 * activity's chosen images, recorded audio, @-users and ids straight from its fields.
 * doInBackground does the uploads one at a time and then sends a single PubTopicReq through
 * ClassCircleProtocol. A failed upload, a cancel, an encoding error, a null response, a non-zero
 * rc or an ApiException each make it return null. onPostExecute turns null into a retry toast and
 * a topic into the activity's result.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;

import com.yy.android.educommon.upload.FileUploader;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.BbsGetAtUserInfo;
import com.yy.android.yyedu.data.BbsUserInfo;
import com.yy.android.yyedu.data.PictureInfo;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.data.UserInfo;
import com.yy.android.yyedu.data.req.PubTopicReq;
import com.yy.android.yyedu.data.res.PubTopicRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Publishes the topic: uploads the chosen pictures and the recording, then sends the topic with
 * its text (Base64, as topics travel) and @-mentioned users. On success the new topic goes back to
 * the caller in extra_topic and the screen closes.
 */
class PublishTask extends AsyncTask<String, Void, Topic> {

	final PublishTopicActivity activity;
	/**
	 * Shown in onPreExecute; onCancelled and onPostExecute both dismiss it.
	 */
	private ProgressDialog progressDialog;

	PublishTask(PublishTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Indeterminate and not cancelable, so the back key cannot close it and the screen stays
		// blocked until the task ends.
		progressDialog = ProgressDialog.show(activity, null, "发布中...", true, false);
	}

	/** Uploads a local file; returns its URL, or null when the upload failed. */
	private String upload(String mimeType, String path) {
		// Uploads under the file's own name and blocks this background thread until the URL, or
		// null, comes back.
		return FileUploader.getInstance().upload(mimeType, new File(path).getName(), path);
	}

	@Override
	protected Topic doInBackground(String... params) {
		// Stays null when no image is chosen, so the request then carries no picture list at all.
		List<PictureInfo> pictures = null;
		if (activity.hasImages()) {
			pictures = new ArrayList<PictureInfo>(activity.selectedImages.size());
			for (String path : activity.selectedImages) {
				String url = upload("image/jpeg", path);
				// One failed image aborts the whole publish, so no partial picture list is ever
				// sent; checking isCancelled after each upload stops the loop before the next
				// file.
				if (url == null || isCancelled()) {
					return null;
				}
				PictureInfo picture = new PictureInfo();
				picture.setUrl(url);
				pictures.add(picture);
			}
		}
		AudioInfo audio = null;
		if (activity.hasAudio()) {
			// Here audioInfo's url is the local recording path stored by PublishVoiceListener; a
			// new AudioInfo gets the uploaded URL and keeps the length.
			String url = upload("audio/mpeg3", activity.audioInfo.getUrl());
			if (url == null || isCancelled()) {
				return null;
			}
			audio = new AudioInfo();
			audio.setUrl(url);
			audio.setLength(activity.audioInfo.getLength());
		}
		// An empty atUsers gives an empty list, not null.
		List<BbsUserInfo> atUid = new ArrayList<BbsUserInfo>(activity.atUsers.size());
		for (BbsGetAtUserInfo user : activity.atUsers) {
			atUid.add(user.cloneBbsUserInfo());
		}
		String content;
		try {
			// NO_WRAP keeps the output on one line with no newlines; for example the text "hi"
			// becomes "aGk=".
			content = Base64.encodeToString(params[0].getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		UserInfo user = YYEduApplication.userManager.getUser();
		PubTopicReq req = new PubTopicReq(user.getYyuid(), user.getRole(), user.getNick(), user.getPortraitUrl(),
				activity.courseId, activity.forumId, activity.homeworkRef, activity.noteRef, atUid, content,
				pictures, audio);
		try {
			PubTopicRes res = new ClassCircleProtocol().pubTopic(req);
			if (res == null) {
				return null;
			}
			// A non-zero rc is handled the same way as a network failure.
			if (res.getRc() != 0) {
				return null;
			}
			// The request's own topic is returned, completed with the tid and publish time the
			// server assigned.
			Topic topic = req.getTopic();
			topic.setTid(res.getTid());
			topic.setPubTime(res.getPubTime());
			return topic;
		} catch (ApiException e) {
			LogUtils.error(this, e);
			return null;
		}
	}

	@Override
	protected void onCancelled() {
		// After a cancel, onPostExecute is not called, so no toast and no result follow.
		progressDialog.dismiss();
	}

	@Override
	protected void onPostExecute(Topic topic) {
		progressDialog.dismiss();
		// Cleared before the outcome check, so that after a failure the user can start another
		// publish.
		activity.publishTask = null;
		if (topic == null) {
			UiUtils.showToast(activity, "发布失败,请重试");
			return;
		}
		Intent data = new Intent();
		data.putExtra("extra_topic", topic);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
