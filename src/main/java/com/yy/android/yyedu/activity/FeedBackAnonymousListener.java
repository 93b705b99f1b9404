/*
 * Maps the checkbox to the activity's feedbackType, "2" when checked and "1" when unchecked;
 * FeedBackSubmitClickListener sends the settings feedback when the type is "2".
 */
package com.yy.android.yyedu.activity;

import android.widget.CompoundButton;

class FeedBackAnonymousListener implements CompoundButton.OnCheckedChangeListener {
    final FeedBackActivity activity;

    FeedBackAnonymousListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.feedbackType = "2";
        } else {
            activity.feedbackType = "1";
        }
    }
}
