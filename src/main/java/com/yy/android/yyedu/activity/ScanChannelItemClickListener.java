/*
 * Tapping a row in the scanned-channel list launches the online live course list with that
 * channel's name and channel value; taps are ignored when there is no adapter or no item.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.data.SubChannelRespChannel;

class ScanChannelItemClickListener implements
		AdapterView.OnItemClickListener {
	final ScanChannelActivity activity;

	ScanChannelItemClickListener(ScanChannelActivity scanChannelActivity) {
		this.activity = scanChannelActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.adapter != null) {
			SubChannelRespChannel channel = activity.adapter
					.getItem(position);
			if (channel != null) {
				OnLineLiveCourseListActivity.launch(activity,
						channel.getChannelName(), channel.getChannel());
			}
		}
	}

}
