/*
 * Closes SelectUsersActivity from the title bar's left button without calling setResult here, so
 * any picks are dropped.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

/**
 * Leaves without returning a selection.
 */
class SelectUsersLeftClickListener implements TitleBar.OnLeftClickListener {

	final SelectUsersActivity activity;

	SelectUsersLeftClickListener(SelectUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v, TitleBar titleBar) {
		activity.finish();
	}
}
