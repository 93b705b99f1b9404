/*
 * Abstract base that keeps a LoginKickoffReceiver for the activity's created lifetime. The
 * receiver is registered for the kickoff action in onCreate, after super.onCreate, and
 * unregistered in onDestroy, before super.onDestroy.
 */
package com.yy.android.yyedu.activity;

import android.content.IntentFilter;
import android.os.Bundle;

/**
 * A screen that closes itself when the account is kicked off (ACTION_LOGIN_KICKOFF).
 */
public abstract class LoginKickoffActivity extends BaseActivity {

	private LoginKickoffReceiver kickoffReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		kickoffReceiver = new LoginKickoffReceiver(this);
		registerReceiver(kickoffReceiver, new IntentFilter("com.yy.android.yyedu.ACTION_LOGIN_KICKOFF"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(kickoffReceiver);
		super.onDestroy();
	}
}
