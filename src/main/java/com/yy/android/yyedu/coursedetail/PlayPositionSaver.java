/*
 * Task that releases the activity's player and then stores the given position for the current
 * course and lesson through the play record DAO. Because the release comes first, the player must
 * not be used after this task runs.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.db.record.PlayRecordDao;

class PlayPositionSaver implements Runnable {

    final RecorderCourseDetailActivity activity;
    final int position;

    PlayPositionSaver(final RecorderCourseDetailActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.player.release();

        PlayRecordDao.savePlayPosition(activity.courseId, activity.lessonId, position);

    }

}
