package com.yy.android.rdsdk;

/**
 * Receives a VncWrapper's session events on the thread that built the wrapper.
 */
public interface VncCallback {
    void onVncNotification(VncStatus status);

    void onVncError(VncError error, String description);

    void onChallengeRequest(String msg);
}
