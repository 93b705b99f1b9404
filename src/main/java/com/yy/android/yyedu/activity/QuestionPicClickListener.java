/*
 * Opens MultipleImageShowerActivity on the question attachment paths held by the
 * WritingQuestionPicAdapter. onWritingItemClick is an empty method, so writing-item clicks have no
 * effect.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.adapter.PicItemListener;
import com.yy.android.yyedu.adapter.WritingAnswerPicAdapter;
import com.yy.android.yyedu.adapter.WritingQuestionPicAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 题目附件图片点击
 */
class QuestionPicClickListener implements PicItemListener {

	private final WritingActivity activity;

	QuestionPicClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final BaseAdapter parent, View v, int position) {
		// parent must be a WritingQuestionPicAdapter; any other adapter makes this cast throw.
		WritingQuestionPicAdapter adapter = (WritingQuestionPicAdapter) parent;
		ArrayList<String> files = adapter.getPicturePathArrayList();
		// Without any paths, a toast is shown and no viewer is started.
		if (files == null || files.isEmpty()) {
			Logger2.debug(this, "file path is null");
			activity.showToast("打开图片错误, 图片不存在");
			return;
		}

		// Clamp to the last path, e.g. position 4 with 2 paths starts the viewer at index 1.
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
