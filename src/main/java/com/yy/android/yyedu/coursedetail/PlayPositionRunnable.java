/*
 * Chooses where playback starts. It loads the saved PlayRecord for the current course and lesson,
 * lets clearHistory override that with 0, and then sends message 4 to playerHandler.
 */
package com.yy.android.yyedu.coursedetail;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.db.record.PlayRecord;
import com.yy.android.yyedu.db.record.PlayRecordDao;

class PlayPositionRunnable implements Runnable {
    final RecorderCourseDetailActivity activity;

    PlayPositionRunnable(RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PlayRecord record = PlayRecordDao.query(
                activity.courseId, activity.lessonId);
        Logger2.logFormat(this, "Play Position: %s",
                record);
        // Only a positive saved position is restored. A missing or zero record keeps the current
        // startPosition.
        if (record != null && record.position > 0) {
            activity.startPosition = (int) record.position;
        }
        // clearHistory is one-shot: it forces a start from 0 and is then reset, so the next run
        // restores the saved position again.
        if (activity.clearHistory) {
            activity.startPosition = 0;
            activity.clearHistory = false;
        }
        activity.isShowingLoading = true;
        // Removing any pending message 4 first keeps at most one queued, so repeated runs do not
        // stack.
        activity.playerHandler
                .removeMessages(4);
        activity.playerHandler
                .sendEmptyMessage(4);
    }
}
