/*
 * Reacts to the reminder switch. Turning it on saves the chosen minutes, schedules the main alarm
 * and the five-minute alarm, and enables the selector in black. Turning it off stores -1, cancels
 * the timeout alarm, and greys out and disables the selector.
 */
package com.yy.android.yyedu.activity;

import android.widget.CompoundButton;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.service.BroadcastAlarm;
import com.yy.android.yyedu.util.AppPrefs;

class TimerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final TimerActivity activity;

    TimerSwitchListener(TimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            // Any negative value is replaced, so the alarm below never gets a negative delay; for
            // example, -1 becomes 5 minutes, which is a delay of 300.
            if (activity.timerMinutes < 0) {
                // default duration is 5min
                activity.timerMinutes = 5;
            }
            AppPrefs.setUserSelectedNoticeTime(activity.timerMinutes, activity.alarmId);
            BroadcastAlarm.setAlarm(YYEduApplication.context, activity.alarmId,
                    activity.timerMinutes * 60);
            BroadcastAlarm.setFiveMinuteAlarm(YYEduApplication.context, activity.alarmId);

            activity.beforeNoticeText.setTextColor(activity.getResources().getColor(
                    ColorResourceIds.text_black));
            activity.timeText.setTextColor(activity.getResources().getColor(
                    ColorResourceIds.text_black));
            activity.selectView.setClickable(true);
        } else {
            // -1 is the value stored for off; the selector stays unclickable until the switch is
            // turned back on.
            AppPrefs.setUserSelectedNoticeTime(-1, activity.alarmId);
            BroadcastAlarm.cancelTimeoutAlarm(YYEduApplication.context, activity.alarmId);

            activity.beforeNoticeText.setTextColor(activity.getResources().getColor(
                    ColorResourceIds.text_gray));
            activity.timeText.setTextColor(activity.getResources().getColor(
                    ColorResourceIds.text_gray));
            activity.selectView.setClickable(false);
        }
    }

}
