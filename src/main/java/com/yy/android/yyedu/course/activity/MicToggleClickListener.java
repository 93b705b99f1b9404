/*
 * Mic-button click handler whose action depends on the speak controller. In speak mode 0 it
 * toggles the user's mic unless voice is disabled. In other modes a speakable user toggles the mic
 * and the icon is turned off, and with a speak state above 0 the hand is raised or lowered. The
 * mic state is refreshed after every branch.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

class MicToggleClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    MicToggleClickListener(ChannelActivity channelActivity) {
        activity = channelActivity;
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE: the hand-up view is hidden on every click but keeps its layout space.
        activity.handupView.setVisibility(View.INVISIBLE);
        if (activity.speakController.getSpeakMode() == 0) {
            if (!activity.speakController.isDisableVoice()) {
                activity.speakController.setUserOpenMic(!activity.speakController.isUserOpenMic());
            }
        } else if (activity.speakController.isUserSpeakable()) {
            activity.speakController.setUserOpenMic(!activity.speakController.isUserOpenMic());
            activity.micImageView.turnoffMic();
        } else if (activity.speakController.getSpeakState() > 0) {
            if (activity.speakController.isUserHandUp(activity.localUid)) {
                activity.sendHandUp(false);
                activity.showSpeakTip("已取消举手", true);
            } else {
                activity.sendHandUp(true);
            }
        }
        activity.refreshMicState();
    }
}
