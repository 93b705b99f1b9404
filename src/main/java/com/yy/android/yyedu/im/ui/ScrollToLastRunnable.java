/*
 * Runnable that jumps the chat list to its end without changing its visibility.
 */
package com.yy.android.yyedu.im.ui;

class ScrollToLastRunnable implements Runnable {
    final ImActivity activity;

    ScrollToLastRunnable(ImActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount());
    }
}
