package com.bratevik.sess;

/**
 * Media delegate for sess package
 */
public class SessMediaDelegate {
    /**
     * Session this delegate was created for; public and reassignable.
     */
    public SessionImpl mSessionImpl;
    public SessMediaDelegate(SessionImpl impl) {
        mSessionImpl = impl;
    }
}
