/*
 * Declares the session mic event: a ProtoEvent of type 20002 whose unmarshall lets the base class
 * read the buffer first and then pops one int, the mic sub-event type, which micEvtType returns.
 */
package com.bratevik.outlet;

import com.bratevik.base.ProtoEvent;

/**
 * Mic queue events of the session module.
 */
public class SessMicEvent {

    public static class ETSessMic extends ProtoEvent {
        public int mMicEvtType;

        public int micEvtType() {
            return mMicEvtType;
        }

        @Override
        public int eventType() {
            return 20002;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mMicEvtType = popInt();
        }

        @Override
        public String toString() {
            return "ETSessMic{" + "mMicEvtType=" + mMicEvtType + "}";
        }
    }
}
