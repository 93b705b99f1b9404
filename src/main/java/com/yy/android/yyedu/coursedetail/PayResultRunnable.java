/*
 * Delivers a payment outcome to the page in webView by calling its payResultCallback JavaScript
 * function, with code and result passed as quoted strings. When result is 1, it switches back to
 * the video layout.
 */
package com.yy.android.yyedu.coursedetail;

class PayResultRunnable implements Runnable {
    final RecorderCourseDetailActivity activity;
    final int code;
    final int result;

    PayResultRunnable(RecorderCourseDetailActivity activity, int code, int result) {
        this.activity = activity;
        this.code = code;
        this.result = result;
    }

    @Override
    public void run() {
        // A null webView skips only the callback; the layout switch still happens.
        if (activity.webView != null) {
            activity.webView.loadUrl("javascript:payResultCallback('"
                    + code + "','"
                    + result + "')");
        }
        if (result == 1) {
            // 切换回视频播放布局
            activity.switchToVideoLayout();
        }
    }
}
