package com.yy.android.yyedu.coursedetail;

import com.yy.android.yyedu.db.record.PlayRecordDao;

class PlayPositionSaver implements Runnable {

    final RecorderCourseDetailActivity activity;
    final int position;

    PlayPositionSaver(final RecorderCourseDetailActivity activity2, final int position2) {
        activity = activity2;
        position = position2;
    }

    @Override
    public void run() {
        activity.player.release();

        PlayRecordDao.savePlayPosition(activity.courseId, activity.lessonId, position);

    }

}
