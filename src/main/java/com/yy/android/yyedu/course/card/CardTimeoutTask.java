/*
 * Timer task that, holding the controller's timerLock, either tears down a timer marked cancelled
 * or, once timeoutMillis have passed since timerStartTime, stops the timer and posts popup cleanup
 * to the card container's UI thread.
 */
package com.yy.android.yyedu.course.card;

import android.os.SystemClock;

import com.yy.android.yyedu.util.LogUtils;

import java.util.TimerTask;

class CardTimeoutTask extends TimerTask {

    final CardController owner;
    final long timeoutMillis;

    CardTimeoutTask(CardController page, long timeout) {
        this.owner = page;
        this.timeoutMillis = timeout;
    }

    @Override
    public void run() {
        LogUtils.info("card_info", "timer run : " + owner.timerCancelled);
        synchronized (owner.timerLock) {
            // A pending cancel stops the timer and clears the flag but posts no cleanup.
            if (owner.timerCancelled) {
                if (owner.timer != null) {
                    owner.timer.cancel();
                    owner.timer = null;
                    owner.timerCancelled = false;
                }
            } else {
                // Uses uptimeMillis, so timerStartTime must come from the same clock; example:
                // started at 10000 with a 3000 timeout, the task acts from 13000 on.
                long deltaMillis = SystemClock.uptimeMillis()
                        - owner.timerStartTime;
                if (deltaMillis >= timeoutMillis) {
                    if (owner.timer != null) {
                        owner.timer.cancel();
                        owner.timer = null;
                        owner.timerCancelled = false;
                    }
                    LogUtils.info("card_info", "公布答案5秒，消失 : "
                            + (deltaMillis));
                    owner.container.post(new CardTimeoutClearRunnable(this));
                }
            }
        }
    }

}
