/*
 * Toggles a lesson's selection when its row is tapped in the download-selection list. The selected
 * set is kept through static methods of CourseRecordDownloadSelectAdapter. This listener updates
 * that set, flips the row's check box, and then refreshes the list, the download count label, the
 * select-all label and the download button.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.adapter.CourseRecordDownloadSelectAdapter;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final CourseRecordDownloadSelectActivity activity;

    DownloadItemClickListener(CourseRecordDownloadSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        final CheckBox checkBox = (CheckBox) view
                .findViewById(ViewIds.select_check_box);
        // The box's state before the toggle decides the direction: a checked box means this tap
        // deselects the position.
        if (checkBox.isChecked()) {
            // 点击是取消选择的Item
            CourseRecordDownloadSelectAdapter
                    .removeFromSelectedList(position);
        } else {
            // 点击选择的Item
            CourseRecordDownloadSelectAdapter
                    .addToSelectedList(position);
        }
        // The box is toggled after the selected list changes, which keeps the two in step.
        checkBox.toggle();
        activity.adapter.notifyDataSetChanged();
        activity.downloadButton
                .setText("下载("
                        + CourseRecordDownloadSelectAdapter
                                .getSelectedSize()
                        + ")");
        // 全选按钮文本更新
        if (CourseRecordDownloadSelectAdapter
                .getSelectedSize() == activity.adapter
                .getCount()) {
            activity.chooseAllButton.setText("取消全选");
        } else {
            activity.chooseAllButton.setText("全选");
        }
        // 更新下载按钮状态
        activity.updateDownloadButton();
    }
}
