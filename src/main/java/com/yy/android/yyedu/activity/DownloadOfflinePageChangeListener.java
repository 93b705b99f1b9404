/*
 * Keeps the tab radio group and the title bar in step with pager swipes. For the selected page it
 * checks the matching tab and shows the edit button only when that page's adapter has items. It
 * shows the delete text when that adapter is in edit mode and refreshes the delete label from that
 * adapter's selection.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.yy.android.yyedu.ViewIds;

class DownloadOfflinePageChangeListener implements ViewPager.OnPageChangeListener {
    final DownloadOfflineActivity activity;

    DownloadOfflinePageChangeListener(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
        case 0:
            activity.tabGroup.check(ViewIds.select_tab1);

            // Uses the adapter's count rather than the file lists, so the decision follows the
            // data last handed to the adapter.
            if (activity.downloadedAdapter.getCount() == 0) {
                activity.titleBar.setRightVisibility(View.INVISIBLE);
                activity.deleteText.setVisibility(View.GONE);
            } else {
                activity.titleBar.setRightVisibility(View.VISIBLE);
                if (activity.downloadedAdapter.isEditMode()) {
                    activity.deleteText.setVisibility(View.VISIBLE);
                }
            }

            // The label is refreshed on each page change because both pages share one delete label
            // while each adapter keeps its own selection.
            activity.updateDeleteLabel(activity.downloadedAdapter.getSelectedSize());
            break;
        case 1:
            activity.tabGroup.check(ViewIds.select_tab2);
            if (activity.downloadingAdapter.getCount() == 0) {
                activity.titleBar.setRightVisibility(View.INVISIBLE);
                activity.deleteText.setVisibility(View.GONE);
            } else {
                activity.titleBar.setRightVisibility(View.VISIBLE);
                if (activity.downloadingAdapter.isEditMode()) {
                    activity.deleteText.setVisibility(View.VISIBLE);
                }
            }
            
            activity.updateDeleteLabel(activity.downloadingAdapter.getSelectedSize());
            break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
