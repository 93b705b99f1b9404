/*
 * Posted by the timeout task to run on the container's thread; dismisses the popup and zeroes
 * timerStartTime.
 */
package com.yy.android.yyedu.course.card;

class CardTimeoutClearRunnable implements Runnable {

    final CardTimeoutTask task;

    CardTimeoutClearRunnable(CardTimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.dismissPopup();
        task.owner.timerStartTime = 0;
    }

}
