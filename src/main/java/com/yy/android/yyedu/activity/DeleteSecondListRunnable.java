/*
 * Background-thread body that deletes the items selected in downloadingAdapter, the list shown on
 * pager page 1.
 */
package com.yy.android.yyedu.activity;

class DeleteSecondListRunnable implements Runnable {
    final DeleteClickListener listener;

    DeleteSecondListRunnable(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.deleteSelected(listener.activity.downloadingAdapter);
    }
}
