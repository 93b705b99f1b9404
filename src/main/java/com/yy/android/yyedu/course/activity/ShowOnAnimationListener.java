/*
 * Animation listener that makes ChannelActivity's bottom view visible when the animation starts
 * and passes each callback on to an optional wrapped listener.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;
import android.view.animation.Animation;

class ShowOnAnimationListener implements Animation.AnimationListener {

    final ChannelActivity activity;

    final Animation.AnimationListener listener;

    ShowOnAnimationListener(final ChannelActivity activity, final Animation.AnimationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (listener != null) {
            listener.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The view is shown at the start, before forwarding, so it stays visible for the whole
        // animation. When the wrapped listener is null, forwarding is skipped.
        activity.bottomView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

}
