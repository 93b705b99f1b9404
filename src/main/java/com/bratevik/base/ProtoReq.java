package com.bratevik.base;

/**
 * A request to the protocol SDK: the module it goes to (0 login, 1 session, 3 report, 4 svc), its
 * request type within the module, and its marshalled body.
 */
public abstract class ProtoReq extends Marshallable {
    public abstract int modType();

    public int reqType() {
        return -1;
    }
}
