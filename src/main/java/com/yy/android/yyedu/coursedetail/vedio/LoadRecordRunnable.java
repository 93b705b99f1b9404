/*
 * Reads the saved play record for the activity's course and lesson and copies a positive position
 * into resumePosition. It then asks fakeProgressHandler, through message 1, to begin loading.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.db.record.PlayRecord;
import com.yy.android.yyedu.db.record.PlayRecordDao;

class LoadRecordRunnable implements Runnable{
	
	final VideoPlaybackActivity activity;
	
	LoadRecordRunnable(VideoPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
	PlayRecord record = PlayRecordDao.query(activity.courseId,activity.lessonId);
	Logger2.debug(this, "Play Position: %s", record);
	if (record != null && record.position > 0) {
	// The long position is narrowed to int; a missing record or a position of 0 leaves
	// resumePosition unchanged.
	activity. resumePosition = (int) record.position;
	}
	// Removing any queued message 1 first keeps a single start request in the queue even if this
	// runs twice.
	activity.fakeProgressHandler.removeMessages(1);
	activity.fakeProgressHandler.sendEmptyMessage(1);
	}
	
}
