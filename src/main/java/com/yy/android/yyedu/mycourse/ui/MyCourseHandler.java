/*
 * Runs the calendar fragment's scheduled refresh when a message with what 1 arrives. All other
 * messages go to the default Handler handling.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.os.Handler;
import android.os.Message;

class MyCourseHandler extends Handler {
    final CalendarFragment fragment;

    MyCourseHandler(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Message what 1 is the only one this handler reacts to.
                fragment.scheduleRefresh();
            }
            break;
            default: {
                super.handleMessage(msg);
            }
        }
    }
}
