package com.yy.android.rdsdk;

/**
 * The states a remote-display (desktop share) session reports; the native side sends the ordinal.
 */
public enum VncStatus {
    CONNECTED, LOADING, LOADCOMPLETED, NOT_SHARING, RECONNECT
}
