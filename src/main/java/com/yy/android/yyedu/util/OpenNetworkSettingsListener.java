/*
 * Dialog button listener that opens the system Settings screen from the activity it was given.
 * UiUtils uses it for the positive button of the network settings dialog.
 */
package com.yy.android.yyedu.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class OpenNetworkSettingsListener implements DialogInterface.OnClickListener {
	final Activity activity;
	
	OpenNetworkSettingsListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
		activity.startActivity(intent);
	}
}
