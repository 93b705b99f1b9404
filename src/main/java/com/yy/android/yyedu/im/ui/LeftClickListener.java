/*
 * Title-bar back action: hides the soft keyboard for the clicked view, then finishes the activity.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

class LeftClickListener implements TitleBar.OnLeftClickListener {
    final ImActivity activity;
    LeftClickListener(ImActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLeftClick(View v, TitleBar titleBar) {
        activity.hideKeyboard(v);
        activity.finish();
    }

}
