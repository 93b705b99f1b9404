package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.IMyPlayerStateChangeListener;

class OralSecondPlayerStateListener implements IMyPlayerStateChangeListener {

    final OralActivity activity;

    OralSecondPlayerStateListener(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(String from, boolean isToEnable) {
        // Only a change that enables from "pause" calls access$4400 with recordOncePlayer; other
        // changes are ignored.
        if (isToEnable && from == "pause") {
            activity.pauseOthers(activity.standardAnswerPlayer);
        }
    }
}
