/*
 * Toggles the activity's timer popup: a popup that is showing is dismissed, otherwise the activity
 * builds one and it drops down below the timer selector.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class TimerPopupToggleListener implements View.OnClickListener {

    final TimerActivity activity;

    TimerPopupToggleListener(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        } else {
            activity.showTimerPopup();
            // Expects showTimerPopup to have set popupWindow; the y offset of 5 is in pixels.
            activity.popupWindow.showAsDropDown(activity.timerSelectView, 0, 5);
        }
    }

}
