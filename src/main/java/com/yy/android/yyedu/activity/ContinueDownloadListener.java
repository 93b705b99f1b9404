package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.data.ProtoItemDetail;

import java.util.HashMap;

/**
 * Accepts the download of the quoted item's files over mobile data.
 */
class ContinueDownloadListener implements DialogInterface.OnClickListener {

	final TopicDetailActivity activity;
	private final ItemState itemState;
	private final ProtoItemDetail itemDetail;
	private final HashMap<Long, ItemState> itemStateMap;

	ContinueDownloadListener(TopicDetailActivity activity, ItemState itemState, ProtoItemDetail itemDetail,
			HashMap<Long, ItemState> itemStateMap) {
		this.activity = activity;
		this.itemState = itemState;
		this.itemDetail = itemDetail;
		this.itemStateMap = itemStateMap;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startDownload(itemState, itemDetail, itemStateMap);
	}
}
