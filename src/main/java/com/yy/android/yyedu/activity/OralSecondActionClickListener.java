package com.yy.android.yyedu.activity;

import android.view.View;

class OralSecondActionClickListener implements View.OnClickListener {

    final OralActivity activity;

    OralSecondActionClickListener(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the click; the action is in submitRecording.
        activity.submitRecording();
    }
}
