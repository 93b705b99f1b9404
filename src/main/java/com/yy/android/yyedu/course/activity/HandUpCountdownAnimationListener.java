package com.yy.android.yyedu.course.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HandUpCountdownAnimationListener extends AnimatorListenerAdapter {
    final int remaining;
    final ChannelActivity activity;

    HandUpCountdownAnimationListener(ChannelActivity channelActivity, int i) {
        activity = channelActivity;
        remaining = i;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Setting countdownIdle to true stops the chain after the current step. Example: remaining
        // 2 plays step 1, and remaining 0 calls onCountdownFinished.
        if (!activity.countdownIdle) {
            if (remaining > 0) {
                activity.animateCountdown(remaining - 1);
            } else {
                activity.onCountdownFinished();
            }
        }
    }
}
