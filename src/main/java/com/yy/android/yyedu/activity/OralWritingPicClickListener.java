/*
 * Opens the pictures of a written answer in MultipleImageShowerActivity at the tapped picture. It
 * takes the path list from the adapter that reported the click. With no paths, it logs and shows a
 * toast instead.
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

class OralWritingPicClickListener implements PicItemListener {

    final OralActivity activity;

    OralWritingPicClickListener(OralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseAdapter parent, View view, int position) {
        // The cast requires the listener to be set on a WritingAnswerPicAdapter; any other adapter
        // throws ClassCastException.
        WritingAnswerPicAdapter adapter = (WritingAnswerPicAdapter) parent;
        ArrayList<String> list = adapter.getPicturePathArrayList();
        if (list != null && !list.isEmpty()) {
            // Clamps a position past the end to the last picture. With 2 paths and position 4, the
            // index is 1. Positions below the end pass through unchanged.
            int index = position > list.size() - 1 ? list.size() - 1
                                                   : position;
            Intent intent = new Intent(activity, MultipleImageShowerActivity.class);
            // The viewer receives the whole path list plus the start index, so the user can swipe
            // between pictures.
            intent.putStringArrayListExtra("extra_file_paths", adapter.getPicturePathArrayList());
            intent.putExtra("extra_index", index);
            activity.startActivity(intent);
        } else {
            Logger2.error(this, "file path is null");
            activity.showToast("打开图片错误, 图片不存在");
        }
    }

    /**
     * The item callback that carries the picture list has an empty body here; only onItemClick
     * opens the viewer.
     */
    @Override
    public void onWritingItemClick(WritingAnswerPicAdapter parent, View view, int position, List<PicInfo> tempList) {
    }
}
