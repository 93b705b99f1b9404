/*
 * Turns background results about one live-course channel into screen updates on
 * OnLineLiveCourseListActivity. It reads what codes 1 to 4; these are the codes
 * OnLineLiveCourseSubscribeHandler posts to activity.mainHandler after querying or subscribing. It
 * reads the results from fields that the handler sets on the activity, such as channelRes. Each
 * case ends by updating the list, closing dialogs or showing a toast or dialog.
 */
package com.yy.android.yyedu.activity;

import android.os.Handler;
import android.os.Message;

import com.yy.android.yyedu.data.GetChannelResChannel;
import com.yy.android.yyedu.data.res.GetChannelRes;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.CommonDialog;

import java.lang.ref.SoftReference;
import java.util.List;

class OnLineLiveCourseDataHandler extends Handler {

    /**
     * Holds the activity through a soft reference so that queued messages do not keep it alive.
     * get() can return null once the reference is cleared, and handleMessage checks for that.
     */
    SoftReference<OnLineLiveCourseListActivity> activityRef = null;

    public OnLineLiveCourseDataHandler(OnLineLiveCourseListActivity activity) {

        if (activity != null) {
            activityRef = new SoftReference<OnLineLiveCourseListActivity>(activity);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        OnLineLiveCourseListActivity activity = activityRef.get();
        // Drops the message once the activity is gone or flagged destroyed, so no view is touched
        // after teardown.
        if (activity == null || activity.destroyed) {
            return;
        }
        switch (msg.what) {
            // Code 1 means the channel query finished. A null channelRes shows the failed state. A
            // null or empty sub-channel list shows the empty state, and any other list fills the
            // adapter.
            case 1:
                GetChannelRes channelRes = activity.channelRes;
                if (channelRes != null) {
                    List<GetChannelResChannel> subChannels = channelRes.getSubChannels();
                    activity.titleBar.setTitle(channelRes.getChannelName());
                    if (subChannels == null || subChannels.size() == 0) {
                        activity.showEmpty();
                    } else {
                        activity.showList();
                        activity.listAdapter.setData(subChannels);
                    }
                } else {
                    activity.showLoadFailed();
                }

                // Ends pull-to-refresh whatever the outcome, so the spinner stops on success, on
                // an empty list and on failure.
                if (activity.listView != null) {
                    activity.listView.onRefreshComplete();
                }

                // Only a page opened from a scan offers to subscribe. Its right button leads to
                // OnLineLiveCourseSubscribeConfirmListener.
                if (activity.isFromScan) {
                    new CommonDialog.Builder(activityRef.get())
                            .setMessage("订阅频道后可以收到上课提醒，是否立即订阅？")
                            .setLeftButton(StringRes.cancel, null)
                            .setRightButton("订阅",
                                    new OnLineLiveCourseSubscribeConfirmListener(this, activity)).show();
                }

                break;
            case 2:
                // 订阅成功
                activityRef.get().dismissProgressDialog();
                new CommonDialog.Builder(activityRef.get())
                        .setMessage("已成功订阅该频道，可以在更多中查看")
                        .setLeftButton(StringRes.cancel, null)
                        .setRightButton("立即查看",
                                new OnLineLiveCourseViewChannelListener(this)).show();

                break;
            case 3:
                activityRef.get().dismissProgressDialog();
                break;

            // Code 4 only shows a toast. The subscribe loop leaves its success flag false in this
            // case, so code 3 follows and closes the progress dialog.
            case 4:
                UiUtils.showToast(activity, "已经订阅过该频道");
                break;
            default:
                break;
        }
    }
}
