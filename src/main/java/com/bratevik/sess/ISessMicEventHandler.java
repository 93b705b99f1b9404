/*
 * Callback contract that handles a raw mic-event payload together with its SessMicEventHelper.
 */
package com.bratevik.sess;

public interface ISessMicEventHandler {
    public void onMicEvent(byte[] payload, SessMicEventHelper helper);
}
