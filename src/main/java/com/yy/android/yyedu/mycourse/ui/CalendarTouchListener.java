/*
 * Feeds each touch to the fragment's calendar gesture detector, then lets the view handle the
 * event and returns the view's answer.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.MotionEvent;
import android.view.View;

class CalendarTouchListener implements View.OnTouchListener {

    final CalendarFragment owner;

    CalendarTouchListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.calendarGesture.onTouchEvent(event);
        return v.onTouchEvent(event);
    }
}
