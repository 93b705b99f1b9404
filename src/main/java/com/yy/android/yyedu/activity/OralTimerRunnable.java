/*
 * Advances the recording timer once a second and shows it as minutes:seconds. It keeps running by
 * re-posting itself on activity.handler after each tick.
 */
package com.yy.android.yyedu.activity;

class OralTimerRunnable implements Runnable {

    final OralActivity activity;

    OralTimerRunnable(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timerCount++;
        // A count of 60 rolls into timerOffset, which holds the minutes. After 0:59 comes 01:00.
        if (activity.timerCount == 60) {
            activity.timerOffset++;
            activity.timerCount = 0;
        }
        // Values under 10 get a leading zero. Offset 3 with count 7 shows "03:07", and minutes
        // above 99 show three digits.
        String min = activity.timerOffset < 10 ? "0" + activity.timerOffset : activity.timerOffset + "";
        String sec = activity.timerCount < 10 ? "0" + activity.timerCount : activity.timerCount + "";
        activity.timerView.setText(min + ":" + sec);
        // Each run schedules the next, so ticking goes on until the runnable is removed from the
        // handler.
        activity.handler.postDelayed(this, 1000);
    }
}
