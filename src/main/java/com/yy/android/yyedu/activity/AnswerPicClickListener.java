/*
 * Handles taps on the writing screen's answer picture grid. A tap on a picture opens the
 * full-screen viewer. In edit mode, a tap on the trailing "plus" tile opens the upload panel. A
 * writing-item click on a deletable picture shows a confirm dialog, and its PicDeleteListener does
 * the removal. State lives on the activity (answerPics, editable, answerCache), which
 * PicDeleteListener reaches through the package-visible activity field.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.adapter.PicItemListener;
import com.yy.android.yyedu.adapter.WritingAnswerPicAdapter;
import com.yy.android.yyedu.widget.DialogCheckBox;

import java.util.ArrayList;
import java.util.List;

class AnswerPicClickListener implements PicItemListener {

	final WritingActivity activity;

	AnswerPicClickListener(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final BaseAdapter parent, View v, int position) {
		// 区分可编辑和不可编辑状态
		if (activity.answerPics == null
				|| activity.answerPics.size() == 0
				|| !(position == activity.answerPics.size() - 1
						&& activity.editable && "plus"
							.equals(activity.answerPics.get(position).getLocalPath()))) {
			// 在查看状态下或者 点击的不是最后一项时打开大图
			WritingAnswerPicAdapter adapter = (WritingAnswerPicAdapter) parent;
			ArrayList<String> files = adapter.getPicturePathArrayList();
			if (files == null || files.isEmpty()) {
				Logger2.debug(this, "file path is null");
				activity.showToast("打开图片错误, 图片不存在");
				return;
			}

			int index = position;
			// Clamps the position to the last path, e.g. position 3 with two paths opens index 1.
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
		} else {
			// The add tile opens the upload panel instead of the viewer.
			activity.setUploadPanel(true);
		}
	}

	@Override
	public void onWritingItemClick(WritingAnswerPicAdapter adapter, View v,
			int position, final List<PicInfo> data) {
		// Deletion is offered only in edit mode. While fewer than 8 entries exist, the last tile
		// is excluded; with 8 entries the last tile can be deleted too.
		if (activity.editable
				&& !(position == data.size() - 1 && data.size() < 8)) {
			new DialogCheckBox(activity).setTitle("提示").setButtonA("取消")
					.setButtonB("删除").setMessage("要删除这张图片吗?")
					.setClickListener(new PicDeleteListener(this, data, position, adapter)).show();
		}
	}

}
