/*
 * A timer task that checks whether the delay since the manager's timerStartTime has passed. Once
 * it has, the task cancels the manager's timer and posts a HideAnswerRunnable to the root layout,
 * so the popup is dismissed on the UI thread. Every check runs under timerLock.
 */
package com.yy.android.yyedu.course.answercard;

import android.os.SystemClock;

import com.yy.android.educommon.log.Logger2;

import java.util.TimerTask;

class HideAnswerTimerTask extends TimerTask {
	
	final AnswerCardManager card;
	final long delayMillis;

	HideAnswerTimerTask(AnswerCardManager card, long delayMillis) {
		this.card = card;
		this.delayMillis = delayMillis;
	}

	@Override
    public void run() {
		Logger2.debug("card_info", "timer run : " + this.card.timerStopped);
		synchronized (this.card.timerLock) {
			if (!this.card.timerStopped) {
				// 是否到了更新UI的时间
				long current = SystemClock.uptimeMillis();
				// With a start of 10000 ms and a delay of 3000, nothing happens at 12500. The
				// popup is hidden at 13000 or later.
				if (current - this.card.timerStartTime >= delayMillis) {
					if (this.card.timer != null) {
						this.card.timer.cancel();
						this.card.timer = null;
						this.card.timerStopped = false;
					}

					Logger2.debug("card_info", "公布答案5秒，消失 : "
					    + (current - this.card.timerStartTime));
					this.card.rootLayout.post(new HideAnswerRunnable(this));
				}
			} else {
				if (this.card.timer != null) {
					this.card.timer.cancel();
					this.card.timer = null;
					this.card.timerStopped = false;
				}
			}
		}
	}
}
