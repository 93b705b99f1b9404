/*
 * Runnable that DesktopSharePlayListener puts on the UI thread on pause. It shows the
 * desktop-share tip only while the current app id is 10039.
 */
package com.yy.android.yyedu.course.activity;

class DesktopSharePauseTask implements Runnable {
    final DesktopSharePlayListener listener;

    DesktopSharePauseTask(DesktopSharePlayListener desktopSharePlayListener) {
        listener = desktopSharePlayListener;
    }

    @Override
    public void run() {
        if (listener.activity.getCurrentAppId() == 10039) {
            listener.activity.showDesktopShareTip();
        }
    }
}
