/*
 * Orders DownloadFile2 items by download id, highest first. compare returns the second id minus
 * the first, narrowed to int, so ids 5 and 9 give 4 and the item with id 9 sorts ahead.
 */
package com.yy.android.yyedu.adapter;

import com.yy.android.yyedu.download.model.DownloadFile2;

import java.util.Comparator;

class DownloadItemComparator implements Comparator {

	final DownloadOfflineAdapter adapter;

	DownloadItemComparator(DownloadOfflineAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareDownloadItems((DownloadFile2) lhs,
				(DownloadFile2) rhs);
	}

	public int compareDownloadItems(DownloadFile2 first, DownloadFile2 second) {
		return (int) (second.getDownloadId() - first.getDownloadId());
	}

}
