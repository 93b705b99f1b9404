package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;
import com.yy.android.yyedu.widget.TitleBar.OnRightClickListener;

class BrowserRightClickListener implements OnRightClickListener {

    final BrowserActivity activity;

    BrowserRightClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View v, TitleBar titleBar) {
        // shareDialog must be created before this title-bar button can be clicked.
        activity.shareDialog.show();
    }

}
