package com.yy.android.yyedu.activity;

import android.view.View;

class OralFirstActionClickListener implements View.OnClickListener {

    final OralActivity activity;

    OralFirstActionClickListener(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only forwards the click; the action is in onBackKey.
        activity.onBackKey();
    }
}
