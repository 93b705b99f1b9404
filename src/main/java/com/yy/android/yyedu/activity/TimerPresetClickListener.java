/*
 * Handles the five duration presets in the timer popup. The clicked view's id picks the minutes,
 * which are shown as text, kept in the activity and saved in preferences for this alarm id; then
 * the alarm is reset and the popup closed.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.service.BroadcastAlarm;
import com.yy.android.yyedu.util.AppPrefs;

class TimerPresetClickListener implements View.OnClickListener {

    final TimerActivity activity;

    TimerPresetClickListener(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.time1) {
            activity.timeText.setText("5分钟");
            activity.timerMinutes = 5;
            AppPrefs.setUserSelectedNoticeTime(5, activity.alarmId);
        } else if (id == ViewIds.time2) {
            activity.timeText.setText("15分钟");
            activity.timerMinutes = 15;
            AppPrefs.setUserSelectedNoticeTime(15, activity.alarmId);
        } else if (id == ViewIds.time3) {
            activity.timeText.setText("30分钟");
            activity.timerMinutes = 30;
            AppPrefs.setUserSelectedNoticeTime(30, activity.alarmId);
        } else if (id == ViewIds.time4) {
            activity.timeText.setText("1小时");
            activity.timerMinutes = 60;
            AppPrefs.setUserSelectedNoticeTime(60, activity.alarmId);
        } else if (id == ViewIds.time5) {
            activity.timeText.setText("2小时");
            activity.timerMinutes = 120;
            AppPrefs.setUserSelectedNoticeTime(120, activity.alarmId);
        }
        // Runs for any click, even an unmatched id, and then uses the earlier timerMinutes; the
        // delay is minutes times 60, so the 30-minute preset gives 1800.
        BroadcastAlarm.resetAlarm(YYEduApplication.context, activity.alarmId,
                activity.timerMinutes * 60);
        // Only dismisses the popup; unlike the touch listener, it leaves the popupWindow reference
        // in place.
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }

}
