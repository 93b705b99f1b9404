package com.yy.android.yyedu.course.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class ErrorAnswerHideTask implements Runnable {
    final ErrorAnswerAnimationListener animationListener;
    final AnimationDrawable drawable;

    ErrorAnswerHideTask(ErrorAnswerAnimationListener errorAnswerAnimationListener, AnimationDrawable animationDrawable) {
        this.animationListener = errorAnswerAnimationListener;
        this.drawable = animationDrawable;
    }

    @Override
    public void run() {
        // Frames stop before hiding; View.GONE removes the view from layout, and the
        // null background releases the error animation.
        this.drawable.stop();
        this.animationListener.feedbackListener.activity.answerAnimView.setVisibility(View.GONE);
        this.animationListener.feedbackListener.activity.answerAnimView.setBackgroundDrawable(null);
    }
}
