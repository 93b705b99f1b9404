package com.yy.android.yyedu.activity.fragment;

import android.view.View;
import android.widget.Button;

import com.yy.android.yyedu.widget.MarketListView;

/**
 * The floating ask button shows while the advisory panel is scrolled out of sight.
 */
class MarkViewVisibilityListener implements MarketListView.OnMarkViewVisibilityChangedListener {

    final CourseMarketFragment fragment;
    private final Button askFloat;

    MarkViewVisibilityListener(CourseMarketFragment fragment, Button askFloat) {
        this.fragment = fragment;
        this.askFloat = askFloat;
    }

    @Override
    public void onVisibilityChanged(View markView, boolean visibility) {
        askFloat.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }
}
