/*
 * Animation listener that hides ChannelActivity's bottom view when the animation ends and passes
 * each callback on to an optional wrapped listener.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationListener implements Animation.AnimationListener {

    final ChannelActivity activity;

    final Animation.AnimationListener listener;

    HideOnAnimationListener(final ChannelActivity activity, final Animation.AnimationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is hidden before the wrapped onAnimationEnd runs, so that listener already sees
        // it GONE. When the wrapped listener is null, forwarding is skipped.
        activity.bottomView.setVisibility(View.GONE);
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
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
    }

}
