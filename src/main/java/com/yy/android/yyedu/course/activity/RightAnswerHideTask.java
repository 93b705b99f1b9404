/*
 * Final stage of the right-answer badge, run once the frame animation's duration has passed. It
 * stops the frames, hides answerAnimView and clears its background.
 */
package com.yy.android.yyedu.course.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class RightAnswerHideTask implements Runnable {
    final RightAnswerAnimationListener animationListener;
    /**
     * The drawable started by RightAnswerAnimationListener; this task stops that exact instance.
     */
    final AnimationDrawable drawable;

    RightAnswerHideTask(RightAnswerAnimationListener animationListener, AnimationDrawable drawable) {
        this.animationListener = animationListener;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // Stops the frames first; then View.GONE, and the null background drops the drawable
        // reference.
        drawable.stop();
        animationListener.feedbackListener.activity.answerAnimView.setVisibility(View.GONE);
        animationListener.feedbackListener.activity.answerAnimView.setBackgroundDrawable(null);
    }
}
