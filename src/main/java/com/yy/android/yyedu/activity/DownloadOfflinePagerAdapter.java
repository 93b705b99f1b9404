/*
 * Pager adapter over two prebuilt panels held by the activity, with downloadedPanel at position 0
 * and downloadingPanel at 1. The page count and the titles come from the static tabTitles array.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class DownloadOfflinePagerAdapter extends PagerAdapter {
    final DownloadOfflineActivity activity;

    DownloadOfflinePagerAdapter(DownloadOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return DownloadOfflineActivity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps any position inside the array; for example, position 3 with two titles
        // reads entry 1.
        return DownloadOfflineActivity.tabTitles[position % DownloadOfflineActivity.tabTitles.length].toUpperCase();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View panel = null;
        switch (position) {
        case 0:
            panel = activity.downloadedPanel;
            break;
        case 1:
            panel = activity.downloadingPanel;
            break;
        }

        // A panel is added only if it has no parent, because the same View object is reused and
        // adding a view that already has a parent throws.
        if (panel != null && panel.getParent() == null) {
            container.addView(panel);
        }
        return panel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        if (v != null && v.getParent() != null) {
            container.removeView(v);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // the panels are removed and added again.
        return POSITION_NONE;
    }
}
