/*
 * Animator listener that ChannelAnimationHandler attaches to the message-1 set, which moves
 * handupView onto the mic button. When the set ends, it reads the activity back through the
 * handler's weak reference, so it never holds the activity itself. It passes 0, 0 to startRun,
 * where the click listener starts with 1, 0.
 */
package com.yy.android.yyedu.course.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HandUpAnimationEndListener extends AnimatorListenerAdapter {

    final ChannelAnimationHandler owner;

    HandUpAnimationEndListener(ChannelAnimationHandler channelAnimationHandler) {
        owner = channelAnimationHandler;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ChannelActivity activity = (ChannelActivity) owner.activityRef.get();
        // Restarts handupView with the activity's handler, and does nothing once the activity
        // is collected.
        if (activity != null)
            activity.handupView.startRun(0.0f, 0.0f, activity.animationHandler);
    }

}
