/*
 * Finishes its kickoff activity on any broadcast it receives; registration alone decides which
 * broadcasts reach it.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginKickoffReceiver extends BroadcastReceiver {
	final LoginKickoffActivity activity;
	
	LoginKickoffReceiver(LoginKickoffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
