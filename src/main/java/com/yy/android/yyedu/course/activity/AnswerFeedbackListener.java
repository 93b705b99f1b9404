/*
 * Shows a right or wrong answer badge on the channel screen's answerAnimView when the barrage
 * window reports an answer. onAnswerShow sets a still frame, makes the view visible and starts a
 * scale animation. The scale's end listener then swaps in a frame animation and posts a task that
 * stops it and hides the view once the frames have played.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.yyedu.course.Drawable2;
import com.yy.android.yyedu.course.utils.AnimationEffectUtil;
import com.yy.android.yyedu.course.widget.BarrageWindow;

class AnswerFeedbackListener implements BarrageWindow.AnswerListener {
    final ChannelActivity activity;

    AnswerFeedbackListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnswerShow(int answerType) {
        switch (answerType) {
            case BarrageWindow.ContentEntity.ANIM_TYPE_RIGHT:
                activity.answerAnimView.setBackgroundResource(Drawable2.answer_right_6);
                // The view is shown before the scale animation starts so the
                // scale plays visibly.
                activity.answerAnimView.setVisibility(View.VISIBLE);
                AnimationEffectUtil.answerViewScale(activity.answerAnimView, new RightAnswerAnimationListener(this));
                break;
            case BarrageWindow.ContentEntity.ANIM_TYPE_ERROR:
                activity.answerAnimView.setBackgroundResource(Drawable2.answer_error_6);
                activity.answerAnimView.setVisibility(View.VISIBLE);
                AnimationEffectUtil.answerViewScale(activity.answerAnimView, new ErrorAnswerAnimationListener(this));
                break;
            // Any other answer type leaves the view as it is.
            default:
                break;
        }
    }

    /**
     * Nothing is done here; the hide tasks already clear the view.
     */
    @Override
    public void onAnswerDismiss(int answerLevel) {
    }
}
