/*
 * Read-only picture handling for answers: every tap opens MultipleImageShowerActivity on the
 * adapter's path list, and onWritingItemClick does nothing, so no picture can be deleted through
 * this listener.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.adapter.PicItemListener;
import com.yy.android.yyedu.adapter.WritingAnswerPicAdapter;

import java.util.ArrayList;
import java.util.List;

class AnswerPicPreviewListener implements PicItemListener {

	private final WritingActivity activity;

	AnswerPicPreviewListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final BaseAdapter parent, View v, int position) {
		// 打开大图
		WritingAnswerPicAdapter adapter = (WritingAnswerPicAdapter) parent;
		// parent must be a WritingAnswerPicAdapter or the cast throws; a missing or empty path
		// list shows a toast instead of launching the viewer.
		ArrayList<String> files = adapter.getPicturePathArrayList();
		if (files == null || files.isEmpty()) {
			Logger2.debug(this, "file path is null");
			activity.showToast("打开图片错误, 图片不存在");
			return;
		}

		// Clamp into the path list so the viewer gets a valid start index, e.g. position 5 with 3
		// paths becomes 2.
		int index = position;
		if (index > files.size() - 1) {
			index = files.size() - 1;
		}
		Intent i = new Intent(activity,
				MultipleImageShowerActivity.class);
		i.putStringArrayListExtra(
				"extra_file_paths",
				adapter.getPicturePathArrayList());
		i.putExtra("extra_index",
				index);
		activity.startActivity(i);
	}

	@Override
	public void onWritingItemClick(WritingAnswerPicAdapter adapter, View v,
			int position, List<PicInfo> data) {
	}

}
