package com.bratevik.base;

/**
 * An event decoded from the protocol SDK's callback. eventType() is the id that YYHandler methods
 * name in @MessageHandler (login 100xx, session 200xx, report 300xx, svc 1 to 5).
 */
public abstract class ProtoEvent extends Marshallable {
    public abstract int eventType();

    public void unmarshal(byte[] buf) {
        unmarshall(buf);
    }
}
