/*
 * Runs a periodic progress refresh for StudyActivity on this handler's thread, holding the
 * activity only weakly.
 */
package com.yy.android.yyedu.study.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class StudyActivityHandler extends Handler {

	private WeakReference<StudyActivity> activityRef;

	public StudyActivityHandler(StudyActivity activity) {
		this.activityRef = new WeakReference<StudyActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// 定时更新播放进度
		case 0x01:
			StudyActivity activity = activityRef.get();
			if (activity != null) {
				if (!activity.isPaused()) {
					activity.updateProgress();
					// Reposting happens only here while not paused, so a pause ends the loop until
					// message 0x01 is posted again.
					sendEmptyMessageDelayed(0x01, 300);
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

}
