package com.yy.android.whiteboard.download.http;

/**
 * What the whiteboard view made of a finished download: whether it could use the file, and if
 * not, the frame and url to fetch again.
 */
public class DownloadNotifyRes {
    private boolean success;
    private String msg;
    private String frameId;
    private String url;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "DownloadNotifyRes{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", frameId='" + frameId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
