/*
 * Releases the activity's player and then stores a position for the current course and lesson.
 * That position is fixed when the runnable is constructed, not when it runs.
 */
package com.yy.android.yyedu.coursedetail.vedio;

import com.yy.android.yyedu.db.record.PlayRecordDao;

class SavePositionRunnable implements Runnable{
	final VideoPlaybackActivity activity;
	final int position;
	
	SavePositionRunnable(VideoPlaybackActivity activity,int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.player.release();
		PlayRecordDao.savePlayPosition(activity.courseId, activity.lessonId, position);
	}

}
