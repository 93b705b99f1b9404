/*
 * Posted by VideoPlayerListener.onOpenSuccess. It sets playerState to 5 and shows the loading view
 * at 0 percent.
 */
package com.yy.android.yyedu.coursedetail;

class OpenFileRunnable implements Runnable {
    @Override
    public void run() {
        listener.activity.playerState = 5;

        listener.activity.showLoading();
        listener.activity.fakeProgress = 0;
        listener.activity.setLoadingPercent(listener.activity.fakeProgress);

        // Any nonzero autoPlay starts the fake progress. With zero, the loading view stays at 0
        // percent.
        if (autoPlay != 0) {
            listener.activity.scheduleFakeProgress();
        }
    }

    final VideoPlayerListener listener;
    final int autoPlay;

    OpenFileRunnable(VideoPlayerListener listener, int autoPlay) {
        this.listener = listener;
        this.autoPlay = autoPlay;
    }
}
