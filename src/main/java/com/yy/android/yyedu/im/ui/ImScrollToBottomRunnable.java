/*
 * Scrolls the chat list to its end and only then makes it visible, so it first appears already at
 * the newest message.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;

class ImScrollToBottomRunnable implements Runnable {
    final ImActivity activity;

    ImScrollToBottomRunnable(ImActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount());
        activity.listView.setVisibility(View.VISIBLE);
    }
}
