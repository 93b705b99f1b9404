/*
 * Logs each broadcast it receives and, when the intent carries extras, also logs the bundle's
 * contents; it changes no activity state.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

class MainBroadcastReceiver extends BroadcastReceiver {
	final MainActivity activity;
	
	MainBroadcastReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("MainTest.onReceive");
		// Both checks are needed because getExtras returns null for an intent without extras, and
		// reading the bundle would then throw.
		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			bundle.getString("filename");
			Log.d("MainActivity", "bundle:" + bundle.toString());
		}
	}
}
