/*
 * Second stage of the wrong-answer badge. When the scale animation ends, it sets the view's
 * background to the error frame animation, starts it, and posts an ErrorAnswerHideTask that stops
 * and hides it after the frames finish. The start and repeat callbacks do nothing.
 */
package com.yy.android.yyedu.course.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.yy.android.yyedu.course.Drawable2;

class ErrorAnswerAnimationListener implements Animation.AnimationListener {
    final AnswerFeedbackListener feedbackListener;

    ErrorAnswerAnimationListener(AnswerFeedbackListener answerFeedbackListener) {
        this.feedbackListener = answerFeedbackListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast requires the answer_error resource to be a frame animation; any other drawable
        // type throws ClassCastException.
        AnimationDrawable errFrame = (AnimationDrawable) this.feedbackListener.activity.getResources().getDrawable(Drawable2.answer_error);
        this.feedbackListener.activity.answerAnimView.setBackgroundDrawable(errFrame);
        errFrame.start();
        // Posting on answerAnimView runs the hide task on the UI thread after the delay
        // getFramesDuration returns.
        this.feedbackListener.activity.answerAnimView.postDelayed(new ErrorAnswerHideTask(this, errFrame), this.feedbackListener.activity.getFramesDuration(errFrame));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
