package com.bratevik.outlet;

/**
 * Request type codes for the service module, visible only within this package.
 */
public class SvcRequest$reqType {
    static final int    SVC_REQ_SERVICEDATA  = 1;
    static final int    SVC_REQ_SUBSCRIBE_SVC = 2;
    static final int    SVC_REQ_CANCEL_SUBSCRIBE_SVC = 3;
    static final int    SVC_REQ_TEXT_CHAT_SERVICE = 4;
}
