/*
 * Delete-button handler that picks the adapter of the current pager page. If that adapter has any
 * selection, it shows the progress dialog and runs the deletion on a new thread; with nothing
 * selected, the click does nothing.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final DownloadOfflineActivity activity;

    DeleteClickListener(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.pager.getCurrentItem()) {
        case 0:
            if (activity.downloadedAdapter.getSelectedSize() != 0) {
                activity.showProgressDialog();
                new Thread(new DeleteFirstListRunnable(this)).start();
            }
            break;
        case 1:
            if (activity.downloadingAdapter.getSelectedSize() != 0) {
                activity.showProgressDialog();
                new Thread(new DeleteSecondListRunnable(this)).start();
            }
            break;
        }
    }
}
