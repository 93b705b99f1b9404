/*
 * Opens MultipleImageShowerActivity at the tapped picture of an ObjectivelyQuestionPictureAdapter.
 * The view's tag must hold an Integer index. The adapter's existing-file paths go under
 * extra_file_paths and the index under extra_index. If that list is null or empty, a toast is
 * shown instead.
 */
package com.yy.android.yyedu.adapter;

import android.content.Intent;
import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.activity.MultipleImageShowerActivity;
import com.yy.android.yyedu.util.UiUtils;

import java.util.ArrayList;

class PictureClickListener implements View.OnClickListener {

	final ObjectivelyQuestionPictureAdapter adapter;
	
	PictureClickListener(ObjectivelyQuestionPictureAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		ArrayList<String> pictureFilePathArrayList = adapter.getPicturePathArrayList();
		if (pictureFilePathArrayList == null || pictureFilePathArrayList.isEmpty()) {
			Logger2.d(this, "file path is null");
			UiUtils.showToast(adapter.context, "打开图片错误, 图片不存在");
			return;
		}
		// 下标不超过最后一张图片
		if (index > pictureFilePathArrayList.size() - 1) {
			index = pictureFilePathArrayList.size() - 1;
		}

		Intent intent = new Intent(adapter.context,
				MultipleImageShowerActivity.class);
		intent.putStringArrayListExtra(
				"extra_file_paths",
				adapter.getPicturePathArrayList());
		intent.putExtra("extra_index", index);
		adapter.context.startActivity(intent);
	}
	
}
