/*
 * Finishes its kickoff activity on any broadcast it receives; the intent is not inspected, so
 * registration decides which broadcasts arrive.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginKickoffFragmentReceiver extends BroadcastReceiver {
	final LoginKickoffFragmentActivity activity;
	
	LoginKickoffFragmentReceiver(LoginKickoffFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
