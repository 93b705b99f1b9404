/*
 * Turns on the me-tab badge on the UI thread. The activity is read from the listener's weak
 * reference when the task runs, not when it is posted.
 */
package com.yy.android.yyedu.activity;

class ShowBadgeTask implements Runnable {

    private final PushEventListener listener;

    ShowBadgeTask(PushEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        YYClassCenterActivity activity = listener.activityRef.get();
        activity.meTabButton.showBadger(true);
    }
}
