/*
 * Switches between forced portrait and forced landscape when the orientation button is tapped,
 * pausing the player first. If a seek is still buffering (isBufferFinished is false), it clears
 * canGoBack instead, and ResumeRunnable performs the switch once the seek completes.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;

class OrientationClickListener implements View.OnClickListener {
    final RecorderCourseDetailActivity activity;

    OrientationClickListener(RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On one specific build display string, the tap does nothing while the loading view is
        // visible.
        if (activity.loadingView.getVisibility() == View.VISIBLE
                && "Flyme OS 3.7.3A".equals(Build.DISPLAY)) {// 该系统版本加载中时不切换横竖屏
        } else {
            // 横竖屏切换
            if (activity.player.isPlaying()) {
                // orientationMode records landscape if the video was playing at the tap; otherwise
                // it records the user-chosen orientation.
                activity.orientationMode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                activity.orientationMode = ActivityInfo.SCREEN_ORIENTATION_USER;
            }
            activity.canGoBack = true;
            if (!activity.isBufferFinished) {
                activity.canGoBack = false;
            } else {
                activity.player.pause();
                // Any requested orientation other than portrait, including landscape or
                // unspecified, flips to portrait.
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    // 强制横屏
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 强制竖屏
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }
}
