/*
 * Turns a tab selection into a pager move: select_tab1 shows page 0, select_tab2 shows page 1, and
 * any other id is ignored.
 */
package com.yy.android.yyedu.activity;

import android.widget.RadioGroup;

import com.yy.android.yyedu.ViewIds;

class DownloadOfflineTabListener implements RadioGroup.OnCheckedChangeListener {
    final DownloadOfflineActivity activity;

    DownloadOfflineTabListener(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.select_tab1) {
            activity.pager.setCurrentItem(0);// 已缓存
        } else if (checkedId == ViewIds.select_tab2){
            activity.pager.setCurrentItem(1);// 缓存中
        }
    }
}
