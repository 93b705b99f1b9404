/*
 * Drives seeking from the progress bar. Starting a drag shows the controls with timeout 3600000
 * and clears isBufferFinished. Each user change computes a target, and releasing sends that target
 * to playerHandler as message 5 and restores a 5000 timeout.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Message;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Cached when the touch starts and refreshed during the drag only once some data is buffered.
     */
    long duration;
    final RecorderCourseDetailActivity activity;
    /**
     * -1 while no seek is pending. seeking records that a user change has happened since the last
     * release.
     */
    private long seekTarget;
    private boolean seeking;

    SeekBarListener(RecorderCourseDetailActivity activity) {
        this.activity = activity;
        seekTarget = -1;
        seeking = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.showControlsTimeout(3600000);
        duration = activity.player.getDuration();
        activity.isBufferFinished = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        if (fromUser) {
            activity.isShowingLoading = true;
            seeking = true;
            activity.isSeeking = true;
            // progress is read as thousandths of duration. Example: duration 600000 with progress
            // 250 gives 150000.
            seekTarget = duration * progress
                    / 1000L;
            // Example: a bufferPercent of 0 gives 0 and keeps the cached duration. A bufferPercent
            // of 10 with duration 600000 gives 60000, so duration is re-read for the next change.
            if ((activity.player.getBufferPercent() * duration / 100)
                    != 0L) {
                duration = activity.player.getDuration();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seeking) {
            // Clearing any pending message 5 leaves only the latest release target queued.
            activity.playerHandler
                    .removeMessages(5);
            Message msg = Message.obtain();
            msg.what = 5;
            msg.arg1 = (int) seekTarget;
            activity.playerHandler.sendMessage(msg);
            if (activity.currentTimeView != null) {
                activity.currentTimeView
                        .setText(activity.formatTime((int) seekTarget));
            }
            // 重置Seek状态
            activity.isSeeking = false;
            seekTarget = -1;
            seeking = false;
            // 恢复进度条
            activity.updateProgress();
            activity.updatePlayButton();
            activity.showControlsTimeout(5000);
        }
    }

}
