package com.yy.android.rdsdk;

/**
 * The errors a remote-display (desktop share) session reports; the native side sends the ordinal.
 */
public enum VncError {
    DNS_ERROR, NET_ERROR, RFB_ERROR, AUTH_TIMEOUT, AUTH_FAILED, INTERNAL_ERROR, SESSION_GONE
}
