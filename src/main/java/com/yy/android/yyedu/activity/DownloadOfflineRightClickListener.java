/*
 * Toggles edit mode from the title bar's right button. It sets both list adapters to the same
 * mode, swaps the button's text and colour, and shows or hides the bottom bar. Only
 * downloadingAdapter's mode is read to decide which way to switch, which works because this
 * listener sets both adapters together.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.widget.TitleBar;

class DownloadOfflineRightClickListener implements TitleBar.OnRightClickListener {
    final DownloadOfflineActivity activity;

    DownloadOfflineRightClickListener(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v, TitleBar titleBar) {
        if (activity.downloadingAdapter.isEditMode()) {// 退出可编辑状态
            titleBar.setRightText("编辑");
            titleBar.setRightTextColor(activity.getResources().getColor(ColorResourceIds.right_text_color));

            activity.downloadedAdapter.setEditMode(false);
            activity.downloadingAdapter.setEditMode(false);
            activity.bottomBar.setVisibility(View.GONE);
        } else {// 进入可编辑模式
            titleBar.setRightText("完成");
            titleBar.setRightTextColor(activity.getResources().getColor(ColorResourceIds.right_text_color_1));

            activity.downloadedAdapter.setEditMode(true);
            activity.downloadingAdapter.setEditMode(true);
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
    }
}
