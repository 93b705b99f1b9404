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
        // Permission is requested on every click, even while an earlier hand-up animation is still
        // running.
        activity.requestMicPermission(true);
        // animationIdle blocks a restart until the animation handler or
        // MicEnableAnimationEndListener sets it back to true.
        if (activity.animationIdle) {
            activity.animationIdle = false;
            if (activity.topBar != null && activity.topBar.isShowing()) {
                activity.hideTopBar();
            }
            Logger2.info("ChannelActivity", "start handup animation");
            activity.handUpAnimView.setVisibility(0);
            activity.refreshMicState();
            activity.showPermissionBtn(true);
            activity.showChatToolsPanel();
            activity.resetHandUpAnimView();
            if (activity.animationHandler == null) {
                // Created once and reused by later hand-ups.
                activity.animationHandler = new ChannelAnimationHandler(activity);
            }
            activity.handUpAnimView.startRun(1.0f, 0.0f, activity.animationHandler);
        }
    }
}
