/*
 * Records a new video size on the activity and on the video view, then fixes the surface to that
 * size. The size is read back from the view, and if either dimension is 0 it returns before
 * touching the surface holder, so the previous fixed size stays in place.
 */
package com.yy.android.yyedu.coursedetail;

class VideoSizeChangedRunnable implements Runnable {
    @Override
    public void run() {
        listener.activity.videoWidth = width;
        listener.activity.videoHeight = height;
        listener.activity.videoView.setVideoWidth(width);
        listener.activity.videoView.setVideoHeight(height);
        if (listener.activity.videoView.getVideoWidth() == 0
                || listener.activity.videoView.getVideoHeight() == 0) {
            return;
        }
        listener.activity.videoView.getHolder().setFixedSize(
                listener.activity.videoView.getVideoWidth(),
                listener.activity.videoView.getVideoHeight());
    }

    final VideoPlayerListener listener;
    final int width, height;

    VideoSizeChangedRunnable(VideoPlayerListener listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }
}
