package com.yy.android.educommon.push;

/**
 * What PushClient tells the app: set with PushClient.setListener, which holds it weakly.
 */
public interface PushListener {

    void onConnectionLost();

    void onMessageArrived(String topic, String message);

    void onError(String description);
}
