/*
 * Handles item clicks on the page-0 list. In edit mode a click flips the row's checkbox and its
 * membership in the adapter's selection, then updates the delete label. Otherwise it opens
 * VideoPlaybackActivity for the file and, on a new thread, stores its lesson offline.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.vedio.VideoPlaybackActivity;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.util.UiUtils;

class DownloadOfflineItemClickListener implements AdapterView.OnItemClickListener {
    final DownloadOfflineActivity activity;

    DownloadOfflineItemClickListener(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {

        if (activity.downloadedAdapter.isEditMode()) {
            CheckBox checkBox = (CheckBox) view.findViewById(ViewIds.check_box_select);
            // The checkbox state before the toggle decides the action: checked means the item
            // leaves the selection, unchecked means it joins, and toggle then flips the box to
            // match.
            if (checkBox.isChecked()) {
                activity.downloadedAdapter.removeFromSelectedList(activity.downloadedAdapter.getItem(position));
            } else {
                activity.downloadedAdapter.addToSelectedList(activity.downloadedAdapter.getItem(position));
            }
            checkBox.toggle();
            activity.downloadedAdapter.notifyDataSetChanged();

            activity.updateDeleteLabel(activity.downloadedAdapter.getSelectedSize());
        } else {
            DownloadFile2 downloadFile = activity.downloadedAdapter.getItem(position);
            long courseId = -1;
            long lessonId = -1;
            // ext2 and ext3 are read as the course and lesson ids; any failure here, such as text
            // like "abc" or a missing value, sets both back to -1 so that playback is refused
            // below.
            try {
                courseId = Long.parseLong(downloadFile.getExt2());
                lessonId = Long.parseLong(downloadFile.getExt3());
            } catch (Exception e) {
                courseId = -1;
                lessonId = -1;
            }

            // -1 doubles as the not-parsed marker, so an item whose stored id really is -1 is
            // refused as well.
            if (courseId != -1 && lessonId != -1) {
                VideoPlaybackActivity.start(activity, downloadFile.getFilePath(),
                        courseId, lessonId, downloadFile.getFileName());

                new Thread(new LessonCacheRunnable(this,downloadFile)).start();
            } else {
                UiUtils.showToast(activity, "数据有错，无法播放");
            }
        }
    }
}
