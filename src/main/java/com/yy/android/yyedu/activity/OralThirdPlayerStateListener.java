package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.IMyPlayerStateChangeListener;

class OralThirdPlayerStateListener implements IMyPlayerStateChangeListener {

    final OralActivity activity;

    OralThirdPlayerStateListener(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayStateChanged(String from, boolean isToEnable) {
        // Only a change that enables from "pause" calls pauseOthers with contentPlayer; other
        // changes are ignored.
        if (isToEnable && from == "pause") {
            activity.pauseOthers(activity.contentPlayer);
        }
    }

}
