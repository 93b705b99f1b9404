/*
 * Click listener for raising a hand. Every click sends a hand-up request, but the animation starts
 * only when no cycle is running. Starting a cycle closes a showing top popup and shows handupView
 * and the chat tools. It then resets the view and runs it with the activity's
 * ChannelAnimationHandler.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

import com.yy.android.educommon.log.Logger2;

class HandUpClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    HandUpClickListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onClick(View view) {
        // Sent before the idle check, so clicks during a running cycle still send the request.
        activity.sendHandUp(true);
        // countdownIdle blocks a restart until the animation handler or
        // MicEnableAnimationEndListener sets it back to true.
        if (activity.countdownIdle) {
            activity.countdownIdle = false;
            if (activity.topPopup != null && activity.topPopup.isShowing()) {
                activity.hideTopBar();
            }
            Logger2.info("ChannelActivity", "start handup animation");
            activity.handupView.setVisibility(View.VISIBLE);
            activity.refreshMicState();
            activity.setChatToolsVisible(true);
            activity.showChatToolsPanel();
            activity.resetHandupView();
            // The handler is created lazily, then reused by later cycles and by the end listeners
            // that read its weak reference.
            if (activity.animationHandler == null) {
                activity.animationHandler = new ChannelAnimationHandler(activity);
            }
            activity.handupView.startRun(1.0f, 0.0f, activity.animationHandler);
        }
    }
}
