/*
 * Select-all toggle for the download list. If anything is selected it clears the selection;
 * otherwise it selects every position in the adapter's data. It then refreshes the list, the
 * button label and the download button.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

import com.yy.android.yyedu.coursedetail.adapter.CourseRecordDownloadSelectAdapter;

class SelectAllClickListener implements View.OnClickListener {
    final CourseRecordDownloadSelectActivity activity;

    SelectAllClickListener(CourseRecordDownloadSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A partial selection counts as selected, so one tap from a partial state clears the
        // selection rather than completing it.
        if (CourseRecordDownloadSelectAdapter
                .getSelectedSize() > 0) {
            // 已经选择了部分或者全部Item
            CourseRecordDownloadSelectAdapter
                    .clearSelectedList();
            activity.adapter.notifyDataSetChanged();
            activity.chooseAllButton.setText("全选");
        } else {
            // 选中全部Item
            CourseRecordDownloadSelectAdapter
                    .clearSelectedList();
            // The list was just cleared, so the add starts from an empty set. Example: 3 lessons
            // give positions {0, 1, 2}.
            int[] positions = new int[activity.adapter
                    .getDatas().size()];
            for (int i = 0; i < activity.adapter.getDatas()
                    .size(); i++) {
                positions[i] = i;
            }
            CourseRecordDownloadSelectAdapter
                    .addToSelectedList(positions);
            activity.adapter.notifyDataSetChanged();
            activity.chooseAllButton.setText("取消全选");
        }
        // 更新下载按钮状态
        activity.updateDownloadButton();
    }
}
