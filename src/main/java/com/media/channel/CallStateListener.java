/*
 * Listens for phone call state changes and closes the MediaVideoImp microphone whenever the state
 * is anything but idle, so both ringing and an active call close it.
 */
package com.media.channel;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.duowan.mobile.utils.YLog;

/**
 * Closes the microphone when a phone call rings or is taken.
 */
class CallStateListener extends PhoneStateListener {
    final MediaVideoImp videoImp;

    CallStateListener(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        YLog.info(this, "[call] MediaVideoImp.onCallStateChanged %d", state);
        // Only CALL_STATE_IDLE is left alone, and nothing here reopens the mic when a call ends.
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            this.videoImp.closeMic();
        }
    }
}
