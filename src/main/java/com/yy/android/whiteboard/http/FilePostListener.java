package com.yy.android.whiteboard.http;

/**
 * Progress of a file upload; tag names the file being sent.
 */
public interface FilePostListener {
    void onStart(String tag);

    void onProcess(String tag, float result);

    void onSuccess(String tag, String url);

    void onFailure(String tag, Exception e);
}
