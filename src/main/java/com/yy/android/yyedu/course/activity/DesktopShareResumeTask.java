/*
 * Runnable that DesktopSharePlayListener puts on the UI thread when desktop-share playback
 * resumes. It hides the activity's status view.
 */
package com.yy.android.yyedu.course.activity;

class DesktopShareResumeTask implements Runnable {
    final DesktopSharePlayListener listener;

    DesktopShareResumeTask(DesktopSharePlayListener desktopSharePlayListener) {
        listener = desktopSharePlayListener;
    }

    @Override
    public void run() {
        listener.activity.hideStatusView();
    }
}
