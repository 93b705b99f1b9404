/*
 * Defines the report module's events as ProtoEvent subclasses. Each one returns its own numeric
 * type, and the ones that carry data read their fields from a byte buffer after the base class's
 * unmarshall has run. ETReportUserActiveStats is the exception: it gets its value through its
 * constructor.
 */
package com.bratevik.outlet;

import com.bratevik.base.ProtoEvent;

/**
 * Events of the report module (module 3): 30000 plus the SDK's message id.
 */
public class ReportEvent {

    public static class ETCrashSig extends ProtoEvent {

        @Override
        public int eventType() {
            return 30001;
        }
    }

    public static class ETWriteLog extends ProtoEvent {
        public String msg;

        @Override
        public int eventType() {
            return 30002;
        }

        @Override
        public void unmarshall(byte[] buf) {
            // The base class reads its share of the buffer first, so the message is popped from
            // the position it leaves behind.
            super.unmarshall(buf);
            msg = popString16();
        }

        @Override
        public String toString() {
            return "ETWriteLog{" + "msg=" + msg + "}";
        }
    }

    public static class ETStatus extends ProtoEvent {

        @Override
        public int eventType() {
            return 30003;
        }
    }

    public static class ETReportTimeout extends ProtoEvent {
        public String context;

        @Override
        public int eventType() {
            return 30004;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            context = popString16();
        }

        @Override
        public String toString() {
            return "ETReportTimeout{" + "context=" + context + "}";
        }
    }

    public static class ETReportHttpData extends ProtoEvent {
        public byte[] url;
        public byte[] data;

        @Override
        public int eventType() {
            return 30005;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // url has to be popped before data because each pop continues where the previous one
            // stopped, so this order must match the sender's layout.
            url = popBytes();
            data = popBytes();
        }

        @Override
        public String toString() {
            return "ETReportHttpData{" + "url=" + new String(url) + ", " + "data=" + new String(data) + "}";
        }
    }

    public static class ETReportLinkNotReady extends ProtoEvent {

        @Override
        public int eventType() {
            return 30006;
        }
    }

    public static class ETReportUserActiveStats extends ProtoEvent {
        public boolean actived;

        /**
         * There is no no-argument constructor and no unmarshall override, so this class sets the
         * flag only here and never from a buffer.
         */
        public ETReportUserActiveStats(boolean actived) {
            this.actived = actived;
        }

        @Override
        public int eventType() {
            return 30007;
        }
    }
}
