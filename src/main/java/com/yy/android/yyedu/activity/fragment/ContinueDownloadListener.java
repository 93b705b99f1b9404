/*
 * Holds the item state, its detail and the state map captured when the warning dialog was built,
 * and on the continue button passes all three unchanged to the fragment's startDownload.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.DialogInterface;

import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.data.ProtoItemDetail;

import java.util.HashMap;

/**
 * "继续下载" on the mobile-network warning: downloads the item's files after all.
 */
class ContinueDownloadListener implements DialogInterface.OnClickListener {

	final ExminationQuestionFragment fragment;
	final ItemState itemState;
	final ProtoItemDetail detail;
	/**
	 * Held by reference, so startDownload sees the map as it stands at click time.
	 */
	final HashMap<Long, ItemState> itemStateMap;

	ContinueDownloadListener(ExminationQuestionFragment fragment, ItemState itemState,
			ProtoItemDetail detail, HashMap<Long, ItemState> itemStateMap) {
		this.fragment = fragment;
		this.itemState = itemState;
		this.detail = detail;
		this.itemStateMap = itemStateMap;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.startDownload(itemState, detail, itemStateMap);
	}
}
