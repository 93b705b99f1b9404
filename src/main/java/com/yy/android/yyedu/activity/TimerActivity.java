/*
 * Lets the user switch a notice timer on or off and pick its lead time from five presets (5, 15,
 * 30, 60 or 120 minutes). onCreate reads the stored minutes for the current user, sets the switch
 * and label from them, and greys out the time row when the timer is off. showTimerPopup builds a
 * fresh popup of five preset rows and highlights the one matching timerMinutes. The switch, the
 * row toggle, the popup touch handler and the preset rows are handled by separate listener classes
 * that are given this activity. They share popupWindow, the text views, timerMinutes and alarmId
 * through package-visible fields.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.service.BroadcastAlarm;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.widget.SwitchButton;

public class TimerActivity extends BaseActivity {
    /**
     * Null until showTimerPopup first runs. After that it holds the most recently built popup.
     */
    PopupWindow popupWindow;
    private SwitchButton switchButton;
    TextView timeText;
    View selectView;
    TextView beforeNoticeText;
    private View.OnClickListener timeItemClickListener = new TimerPresetClickListener(this);
    View timerSelectView;

    /**
     * -1 means the notice is off and -99 means no time has been chosen. Any other value is a
     * minute count; only 5, 15, 30, 60 and 120 get a label or a highlight.
     */
    int timerMinutes;
    /**
     * Holds the current user's uid. It is the key for the stored notice time and also the id
     * passed to BroadcastAlarm.
     */
    long alarmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_timer);
        switchButton = (SwitchButton) findViewById(ViewIds.switch_button);
        timeText = (TextView) findViewById(ViewIds.time);
        selectView = findViewById(ViewIds.select);
        timerSelectView = findViewById(ViewIds.timer_select);
        beforeNoticeText = (TextView) findViewById(ViewIds.before_notice_tv);

        // <LISTENERS>
        switchButton.setOnCheckedChangeListener(new TimerSwitchListener(this));
        selectView.setOnClickListener(new TimerPopupToggleListener(this));
        // </LISTENERS>

        // <INIT DATA>
        alarmId = YYEduApplication.getCurrentUid();
        // The setting is stored per user, so switching accounts gives each user their own value.
        timerMinutes = AppPrefs.getUserSelectedNoticeTime(alarmId);

        // -1: notice turned off; -99: no time chosen yet, fall back to 5 minutes
        if (timerMinutes == -1) {
            switchButton.setChecked(false);
        } else if (timerMinutes == -99) {
            switchButton.setChecked(true);
            // The 5-minute default is saved and the alarm is reset with 300 (5 × 60), so the next
            // visit takes the normal branch. timeText is not set on this pass and keeps the
            // layout's text.
            timerMinutes = 5;
            AppPrefs.setUserSelectedNoticeTime(timerMinutes, alarmId);
            BroadcastAlarm.resetAlarm(YYEduApplication.context, alarmId, timerMinutes * 60);
        } else {
            switchButton.setChecked(true);
            // A stored value outside the five presets leaves the label as the layout set it.
            switch (timerMinutes) {
                case 5:
                    timeText.setText("5分钟");
                    break;
                case 15:
                    timeText.setText("15分钟");
                    break;
                case 30:
                    timeText.setText("30分钟");
                    break;
                case 60:
                    timeText.setText("1小时");
                    break;
                case 120:
                    timeText.setText("2小时");
                    break;
            }
        }
        // </INIT DATA>

        // <UI INIT>
        if (!switchButton.isChecked()) {
            beforeNoticeText.setTextColor(getResources().getColor(ColorResourceIds.text_gray));
            timeText.setTextColor(getResources().getColor(ColorResourceIds.text_gray));
            selectView.setClickable(false);
        }
        // </UI INIT>
    }

    public void showTimerPopup() {
        // Each call inflates a new view and replaces popupWindow, so nothing carries over from an
        // earlier popup.
        View view = getLayoutInflater().inflate(LayoutIds.popview_item,
                null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        popupWindow = new PopupWindow(view, -1, -2);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        view.setOnTouchListener(new TimerTouchDismissListener(this));

        View time1Item = view.findViewById(ViewIds.time1);
        View time2Item = view.findViewById(ViewIds.time2);
        View time3Item = view.findViewById(ViewIds.time3);
        View time4Item = view.findViewById(ViewIds.time4);
        View time5Item = view.findViewById(ViewIds.time5);

        TextView time1Text = (TextView) view.findViewById(ViewIds.time1_text);
        TextView time2Text = (TextView) view.findViewById(ViewIds.time2_text);
        TextView time3Text = (TextView) view.findViewById(ViewIds.time3_text);
        TextView time4Text = (TextView) view.findViewById(ViewIds.time4_text);
        TextView time5Text = (TextView) view.findViewById(ViewIds.time5_text);

        // All five rows share one listener instance, which receives whichever row view was
        // clicked.
        time1Item.setOnClickListener(timeItemClickListener);
        time2Item.setOnClickListener(timeItemClickListener);
        time3Item.setOnClickListener(timeItemClickListener);
        time4Item.setOnClickListener(timeItemClickListener);
        time5Item.setOnClickListener(timeItemClickListener);

        // Only the row equal to timerMinutes is highlighted. With -1 or a non-preset value, no row
        // is marked.
        switch (timerMinutes) {
            case 5:
                time1Text.setTextColor(getResources().getColor(ColorResourceIds.primary_color));
                time1Item.setBackgroundColor(getResources().getColor(ColorResourceIds.timer_item_bg_black));
                break;
            case 15:
                time2Text.setTextColor(getResources().getColor(ColorResourceIds.primary_color));
                time2Item.setBackgroundColor(getResources().getColor(ColorResourceIds.timer_item_bg_black));
                break;
            case 30:
                time3Text.setTextColor(getResources().getColor(ColorResourceIds.primary_color));
                time3Item.setBackgroundColor(getResources().getColor(ColorResourceIds.timer_item_bg_black));
                break;
            case 60:
                time4Text.setTextColor(getResources().getColor(ColorResourceIds.primary_color));
                time4Item.setBackgroundColor(getResources().getColor(ColorResourceIds.timer_item_bg_black));
                break;
            case 120:
                time5Text.setTextColor(getResources().getColor(ColorResourceIds.primary_color));
                time5Item.setBackgroundColor(getResources().getColor(ColorResourceIds.timer_item_bg_black));
                break;
        }

    }

    /**
     * onResume and onPause only delegate to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
