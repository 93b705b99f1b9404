/*
 * Fetches subscribed channels from the application's data cache on a background thread and stores
 * them directly in activity.channels. Back on the UI thread it shows the content, then either sets
 * an empty-layout state or refreshes the adapter, and ends the pull-to-refresh. The background
 * step reports 0, 1 or -1, and the activity's loadTask is cleared at the end.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.GetSubsChannelRes;
import com.yy.android.yyedu.exception.ApiException;

public class ScanChannelLoadTask extends AsyncTask<Integer, Void, Integer> {
	final ScanChannelActivity activity;

	public ScanChannelLoadTask(ScanChannelActivity scanChannelActivity) {
		this.activity = scanChannelActivity;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return loadChannels(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		handleLoadResult(result);
	}

	// 0: success, 1: no data, -1: request failed
	protected Integer loadChannels(Integer... params) {
		Integer loadResult;
		try {
			GetSubsChannelRes channelsRes = YYEduApplication.dataCache
					.getSubsChannels(1000, 1);
			// A response whose channel list is null counts as no data (1), the same as a null
			// response.
			if (channelsRes != null && channelsRes.getChannels() != null) {
				activity.channels = channelsRes.getChannels();
				loadResult = 0;
			} else {
				loadResult = 1;
			}
		} catch (ApiException ex) {
			loadResult = -1;
		}
		return loadResult;
	}

	protected void handleLoadResult(Integer loadResult) {
		super.onPostExecute(loadResult);

		activity.showContent();
		// Result 1 sets empty-layout state 3, and -1 falls to the default branch, which sets state
		// 2. Result 0 also sets state 3 when the list is empty, and still refreshes the adapter.
		switch (loadResult) {
		case 0:
			if (activity.channels == null || activity.channels.size() == 0) {
				activity.emptyLayout.setState(3);
			}
			if (activity.channels.size() >= 0) {
			}
			if (activity.adapter != null)
				activity.adapter.refresh(activity.channels);
			break;

		case 1:
			if (activity.emptyLayout != null) {
				activity.emptyLayout.setState(3);
			}
			break;
		default:
			if (activity.emptyLayout != null) {
				activity.emptyLayout.setState(2);
			}
			break;
		}

		if (activity.listView != null) {
			activity.listView.onRefreshComplete();
		}

		activity.loadTask = null;
	}
}
