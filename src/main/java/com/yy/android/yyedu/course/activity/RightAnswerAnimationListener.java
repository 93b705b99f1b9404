/*
 * Second stage of the right-answer badge. When the scale animation ends, it sets the view's
 * background to the right-answer frame animation, starts it, and posts a RightAnswerHideTask that
 * stops and hides it. The start and repeat callbacks do nothing.
 */
package com.yy.android.yyedu.course.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.yy.android.yyedu.course.Drawable2;

class RightAnswerAnimationListener implements Animation.AnimationListener {
    final AnswerFeedbackListener feedbackListener;

    RightAnswerAnimationListener(AnswerFeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast requires the answer_right resource to be a frame animation; any other drawable
        // type throws ClassCastException.
        AnimationDrawable correctFrame = (AnimationDrawable) feedbackListener.activity.getResources().getDrawable(Drawable2.answer_right);
        feedbackListener.activity.answerAnimView.setBackgroundDrawable(correctFrame);
        correctFrame.start();
        // The hide task waits for the duration getFramesDuration returns, so the view clears
        // after the frames play.
        feedbackListener.activity.answerAnimView.postDelayed(new RightAnswerHideTask(this, correctFrame), feedbackListener.activity.getFramesDuration(correctFrame));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
