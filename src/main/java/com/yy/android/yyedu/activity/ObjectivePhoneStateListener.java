/*
 * Drives the item's sound player from call state changes. On idle it calls doPlay when the player
 * reports exactly "play". On ringing it calls doPause when the player reports exactly "pause". A
 * null player is skipped, and other states such as off-hook change nothing.
 */
package com.yy.android.yyedu.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class ObjectivePhoneStateListener extends PhoneStateListener {
	
	final ObjectivelyItemActivity activity;
	
	ObjectivePhoneStateListener(ObjectivelyItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			// callState idle
			if (activity.soundPlayer != null
					&& "play"
							.equals(activity.soundPlayer.getState())) {
				activity.soundPlayer.doPlay();
			}
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			// callState calling
			if (activity.soundPlayer != null
					&& "pause"
							.equals(activity.soundPlayer.getState())) {
				activity.soundPlayer.doPause();
			}
			break;
		default:
			break;
		}
	}
	
}
