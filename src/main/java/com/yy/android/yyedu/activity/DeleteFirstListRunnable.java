/*
 * Background-thread body that deletes the items selected in downloadedAdapter, the list shown on
 * pager page 0.
 */
package com.yy.android.yyedu.activity;

class DeleteFirstListRunnable implements Runnable {
    final DeleteClickListener listener;

    DeleteFirstListRunnable(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.deleteSelected(listener.activity.downloadedAdapter);
    }
}
