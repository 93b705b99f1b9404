/*
 * Dialog button handler that turns editing back on and calls submit(false) on the writing
 * activity, which it reaches through the broadcast receiver.
 */
package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

class ForceSaveClickListener implements DialogInterface.OnClickListener {

	private final WritingBroadcastReceiver receiver;

	ForceSaveClickListener(WritingBroadcastReceiver r) {
		receiver = r;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		receiver.activity.editable = true;
		receiver.activity.submit(false);
	}
}
