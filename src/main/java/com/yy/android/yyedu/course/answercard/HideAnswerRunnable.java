/*
 * Posted to the UI thread when the hide delay has passed; it dismisses the popup and resets
 * timerStartTime to zero.
 */
package com.yy.android.yyedu.course.answercard;

class HideAnswerRunnable implements Runnable {
	
	final HideAnswerTimerTask task;

	HideAnswerRunnable(HideAnswerTimerTask task) {
		this.task = task;
	}

	@Override
    public void run() {
		task.card.dismissPopup();
		task.card.timerStartTime = 0L;
	}
}
