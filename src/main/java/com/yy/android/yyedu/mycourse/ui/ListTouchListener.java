/*
 * Passes list touches to the fragment's list gesture detector only while the adapter has courses,
 * and always lets the list handle the event itself.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {

    final CalendarFragment owner;

    ListTouchListener(CalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.adapter.getCount() > 0) {
            owner.listGesture.onTouchEvent(event);
        }
        return v.onTouchEvent(event);
    }
}
