/*
 * Builds a time synchronisation request. The constructor sets URI, subchannel and session on the
 * base and wraps the client's two time values in a Timestamp. marshall pushes that Timestamp as a
 * single marshallable after the base data.
 */
package com.yy.android.whiteboard.model.data.req;

import com.yy.android.whiteboard.model.data.Timestamp;
import com.yy.android.whiteboard.model.data.base.RequestPacketBase;

public class SyncTimeReqPacket extends RequestPacketBase {
    public static final int URI = 0x78458;

    private Timestamp timestamp;

    public SyncTimeReqPacket(String session_id, int subchannel_id, int client_micro_time, int client_sec_time) {
        super();
        setUri(URI);
        setSubchannel_id(subchannel_id);
        setSession_id(session_id);
        // The micro and seconds values are passed to Timestamp in that argument order.
        timestamp = new Timestamp(client_micro_time, client_sec_time);
    }

    @SuppressWarnings("unchecked")
    @Override
    public byte[] marshall() {
        pushData();
        pushMarshallable(timestamp);
        return super.marshall();
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    /**
     * Replacing the timestamp changes what the next marshall writes.
     */
    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SyncTimeReqPacket{" + "timestamp=" + timestamp + '}';
    }
}
