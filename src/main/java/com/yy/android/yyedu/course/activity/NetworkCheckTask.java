/*
 * Checks connectivity on a background thread and then, on the main thread, shows a toast when
 * offline. While the activity is alive, it schedules the next check through workHandler, giving a
 * repeating check loop.
 */
package com.yy.android.yyedu.course.activity;

import android.os.AsyncTask;

import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.UiUtils;

/** 异步网络检测 */
class NetworkCheckTask extends AsyncTask<Void, Void, Boolean> {
    final ChannelActivity activity;

    NetworkCheckTask(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return NetworkUtils2.isNetworkConnected();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // A destroyed activity ends the loop, so no toast is shown and nothing is rescheduled.
        if (activity.destroyed) {
            return;
        }
        if (!result) {
            UiUtils.showToast(activity.getApplicationContext(), "亲，网络不给力哦~_~");
        }
        if (activity.workHandler != null) {
            // Message 3 makes ChannelUiHandler (the work handler) call startNetworkCheck after 10 seconds, whatever the
            // check result.
            activity.workHandler.sendEmptyMessageDelayed(3, 10000L);
        }
    }
}
