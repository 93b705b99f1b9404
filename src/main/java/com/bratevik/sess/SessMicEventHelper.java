package com.bratevik.sess;

import com.bratevik.outlet.SessMicEvent;

/**
 * Turns one mic sub-event payload into the event the session's watchers get.
 */
public class SessMicEventHelper {
    SessionImpl mSess;

    public SessMicEventHelper(SessionImpl sess) {
        mSess = sess;
    }

    public void handle(int micEvtType, byte[] payload) {
        SessMicEvent.ETSessMic evt = new SessMicEvent.ETSessMic();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }
}
