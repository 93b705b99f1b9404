/*
 * Puts the activity's selectedUsers into the result intent, returns RESULT_OK and finishes; an
 * empty selection is also returned as OK.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yy.android.yyedu.widget.TitleBar;

/**
 * Finishes the selection: hands the picked users back in extra_selected_user.
 */
class SelectUsersRightClickListener implements TitleBar.OnRightClickListener {

	final SelectUsersActivity activity;

	SelectUsersRightClickListener(SelectUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightClick(View v, TitleBar titleBar) {
		Intent data = new Intent();
		data.putExtra("extra_selected_user", activity.selectedUsers);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
