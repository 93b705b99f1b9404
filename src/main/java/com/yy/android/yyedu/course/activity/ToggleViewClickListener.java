/*
 * Click handler that closes the bottom panel when the chat panel is visible, and otherwise toggles
 * the top popup.
 */
package com.yy.android.yyedu.course.activity;

import android.view.View;

/*
 * Toggle view
 */
class ToggleViewClickListener implements View.OnClickListener {
	final ChannelActivity activity;

	ToggleViewClickListener(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null chat panel counts as hidden.
		if (activity.chatPanel != null
				&& activity.chatPanel.getVisibility() == View.VISIBLE) {
			activity.hideBottomPanel(true);
		} else {
			activity.toggleTopPopup();
		}
	}
}
