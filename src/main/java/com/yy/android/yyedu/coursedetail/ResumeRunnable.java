/*
 * Posted when a seek completes. It clears the loading flag, marks buffering as finished and ends
 * the progress display, then performs any orientation switch that OrientationClickListener
 * deferred.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.pm.ActivityInfo;

class ResumeRunnable implements Runnable {
    @Override
    public void run() {
        listener.activity.isShowingLoading = false;
        listener.activity.isBufferFinished = true;
        listener.activity.finishProgress();

        // 拖动期间被推迟的横竖屏切换在此完成
        if (!listener.activity.canGoBack) {
            listener.activity.canGoBack = true;
            listener.activity.player.pause();
            if (listener.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // 强制横屏
                listener.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                // 强制竖屏
                listener.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    final VideoPlayerListener listener;

    ResumeRunnable(VideoPlayerListener listener) {
        this.listener = listener;
    }
}
