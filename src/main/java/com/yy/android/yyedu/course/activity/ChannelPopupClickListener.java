/*
 * Toggles the activity's fullscreen popup on click, then closes the top popup if one is showing.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

class ChannelPopupClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    ChannelPopupClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFullscreenPopup();
        // The top popup may not exist yet, so the null check skips the dismiss.
        if (activity.topPopup != null && activity.topPopup.isShowing()) {
            activity.topPopup.dismiss();
        }
    }

}
