/*
 * Main-thread handler that, on message 1, pushes DownloadOfflineActivity's two file lists into
 * their adapters and sets each page's empty view, list, edit button and delete text. It reaches
 * the activity only through a SoftReference. It does nothing once that reference is cleared or the
 * activity's destroyed flag is set. Page 0 shows downloadingFiles through downloadedAdapter, and
 * page 1 shows downloadedFiles through downloadingAdapter.
 */
package com.yy.android.yyedu.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.SoftReference;

class ActivityRefHandler extends Handler {
    /**
     * Soft rather than strong, so a queued message does not by itself keep the activity reachable.
     */
    private SoftReference<DownloadOfflineActivity> activityRef = null;

    public ActivityRefHandler(DownloadOfflineActivity activity) {
        if (activity != null) {
            activityRef = new SoftReference<DownloadOfflineActivity>(activity);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        DownloadOfflineActivity activity = activityRef.get();
        if (activity != null && !activity.destroyed) {
            switch (msg.what) {
            case 1:
                if (activity.downloadingFiles != null
                        && activity.downloadingFiles.size() > 0) {
                    // The title-bar controls belong to whichever page is shown, so they are
                    // touched only when page 0 is current, while the list below is refreshed
                    // either way.
                    if (activity.pager.getCurrentItem() == 0) {
                        activity.titleBar.setRightVisibility(View.VISIBLE);
                        activity.updateDeleteLabel(activity.downloadedAdapter.getSelectedSize());
                        if (activity.downloadedAdapter.isEditMode()) {
                            activity.deleteText.setVisibility(View.VISIBLE);
                        }
                    }

                    activity.downloadedEmptyView.setVisibility(View.GONE);
                    activity.downloadedList.setVisibility(View.VISIBLE);
                    activity.downloadedAdapter.setData(activity.downloadingFiles);
                } else {
                    activity.downloadedEmptyView.setVisibility(View.VISIBLE);
                    activity.downloadedList.setVisibility(View.GONE);

                    // An empty list hides the edit button with INVISIBLE, which keeps its layout
                    // space, and removes the delete text with GONE.
                    if (activity.pager.getCurrentItem() == 0) {
                        activity.titleBar.setRightVisibility(View.INVISIBLE);
                        activity.deleteText.setVisibility(View.GONE);
                    }
                }

                // The same steps for page 1, with the two lists and the two adapters swapped.
                if (activity.downloadedFiles != null
                        && activity.downloadedFiles.size() > 0) {
                    if (activity.pager.getCurrentItem() == 1) {
                        activity.titleBar.setRightVisibility(View.VISIBLE);
                        activity.updateDeleteLabel(activity.downloadingAdapter.getSelectedSize());
                        if (activity.downloadingAdapter.isEditMode()) {
                            activity.deleteText.setVisibility(View.VISIBLE);
                        }
                    }
                    activity.downloadingEmptyView.setVisibility(View.GONE);
                    activity.downloadingList.setVisibility(View.VISIBLE);
                    activity.downloadingAdapter.setData(activity.downloadedFiles);
                } else {
                    activity.downloadingEmptyView.setVisibility(View.VISIBLE);
                    activity.downloadingList.setVisibility(View.GONE);
                    if (activity.pager.getCurrentItem() == 1) {
                        activity.titleBar.setRightVisibility(View.INVISIBLE);
                        activity.deleteText.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }
}
