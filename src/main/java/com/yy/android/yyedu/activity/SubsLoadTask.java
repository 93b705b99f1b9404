/*
 * Loads one page of sub-channels off the UI thread and merges it into the activity's channels
 * list, adapter, title and loading layout. Paging state lives in the activity: page advances only
 * after a non-empty page, and loadTask is cleared when the task finishes or is cancelled.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.GetChannelResChannel;
import com.yy.android.yyedu.data.res.GetChannelRes;
import com.yy.android.yyedu.exception.ApiException;

import java.util.List;

class SubsLoadTask extends AsyncTask<Void, Integer, GetChannelRes> {

    final SubsActivity activity;

    SubsLoadTask(SubsActivity activity) {
        this.activity = activity;
    }

    protected GetChannelRes loadSubChannels(Void... params) {
        GetChannelRes result = null;
        try {
            // Requests 10 items of the current page for activity.subId; an ApiException is logged
            // and gives a null result.
            result = YYEduApplication.dataCache.getChannel(activity.subId, 10, activity.page);
        } catch (ApiException e) {
            Logger2.error(this, e);
        }
        return result;
    }

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
    }

    protected void showChannels(GetChannelRes result) {
        // Reads the activity's loadTask field rather than this instance, so that field must still
        // be set when results arrive.
        if (activity.loadTask.isCancelled()) {
            return;
        }

        List<GetChannelResChannel> channels = null;
        if (result != null) {
            channels = result.getSubChannels();
            if (channels != null && channels.size() > 0) {
                // Page 1 replaces the list and later pages append; for example, after page 1
                // loads, the counter becomes 2 for the next request.
                if (activity.page == 1) {
                    activity.channels.clear();
                }
                activity.page += 1;
                activity.channels.addAll(channels);
                activity.adapter.notifyDataSetChanged();
            } else {
                // A response with no channels sets state 3, but the title below is still updated.
                activity.loadingLayout.setState(3);
            }
            activity.titleBar.setTitle(result.getChannelName());
        } else {
            // A null result, from an ApiException or from the cache, sets state 2 and leaves the
            // list and title unchanged.
            activity.loadingLayout.setState(2);
        }
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }

        activity.loadTask = null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        activity.loadTask = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingLayout.setState(1);
    }

    @Override
    protected GetChannelRes doInBackground(Void... params) {
        return loadSubChannels(params);
    }

    @Override
    protected void onPostExecute(GetChannelRes result) {
        showChannels(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

}
