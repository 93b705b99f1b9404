/*
 * Runs the sending of a reply off the UI thread for TopicDetailActivity, with the post button
 * disabled while it runs. doInBackground changes the given PostTopicReq in place: it swaps the
 * local recording path for the uploaded URL and the text for its Base64 form. It then returns the
 * protocol response, or null on a failed upload, a cancel or any caught exception. onPostExecute
 * re-enables the button from hasInput on failure; on success it also increments the topic's reply
 * count and sets mAction to ACTION_UPDATE.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;
import android.util.Base64;

import com.yy.android.educommon.upload.FileUploader;
import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.req.PostTopicReq;
import com.yy.android.yyedu.data.res.PostTopicRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ClassCircleProtocol;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Sends a reply: uploads its recording, sends the text Base64-encoded (as posts travel), then
 * clears the input and reloads the first page of replies.
 */
class SendPostTask extends AsyncTask<PostTopicReq, Void, PostTopicRes> {

	final TopicDetailActivity activity;

	SendPostTask(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.postButton.setEnabled(false);
	}

	@Override
	protected PostTopicRes doInBackground(PostTopicReq... params) {
		PostTopicReq req = params[0];
		try {
			AudioInfo audio = req.getAudio();
			if (audio != null) {
				String path = audio.getUrl();
				// The audio's url holds the local file path that VoiceRecordListener stored.
				String url = FileUploader.getInstance().upload("audio/mpeg3", new File(path).getName(), path);
				if (url == null || isCancelled()) {
					return null;
				}
				AudioInfo uploaded = new AudioInfo();
				uploaded.setUrl(url);
				uploaded.setLength(audio.getLength());
				req.setAudio(uploaded);
			}
			if (req.getContent() != null) {
				// The text is encoded in place, so sending this same request object again would
				// encode it twice.
				req.setContent(Base64.encodeToString(req.getContent().getBytes("UTF-8"), Base64.NO_WRAP));
			}
			return new ClassCircleProtocol().postTopic(req);
		} catch (ApiException e) {
			LogUtils.error(this, e);
		} catch (UnsupportedEncodingException e) {
			LogUtils.error(this, e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(PostTopicRes res) {
		activity.postTask = null;
		if (res == null || res.getRc() != 0) {
			activity.postButton.setEnabled(activity.hasInput());
			UiUtils.showToast(activity, "回复失败,请重试");
			return;
		}
		activity.clearInput();
		activity.hideKeyboard();
		activity.voiceRecoderView.setVisibility(android.view.View.GONE);
		activity.topic.setPostCnt(activity.topic.getPostCnt() + 1);
		activity.mAction = TopicDetailActivity.ACTION_UPDATE;
		activity.pageNum = 1;
		activity.loadPosts();
	}
}
