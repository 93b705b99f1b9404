/*
 * Callback for picture taps: one method for any picture adapter, and one for the writing-answer
 * adapter that also receives its picture list.
 */
package com.yy.android.yyedu.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

public interface PicItemListener {
	
	void onItemClick(BaseAdapter adapter, View view, int index);
	
	void onWritingItemClick(WritingAnswerPicAdapter adapter, View view, int index, List<PicInfo> items);
}
