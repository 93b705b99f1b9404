/*
 * Runnable posted by ChannelWebViewClient after a page load. It reaches the activity through the
 * client and shows the before-class web view.
 */
package com.yy.android.yyedu.course.activity;

class ChannelWebViewRefreshTask implements Runnable {
    final ChannelWebViewClient client;

    ChannelWebViewRefreshTask(ChannelWebViewClient channelWebViewClient) {
        client = channelWebViewClient;
    }

    @Override
    public void run() {
        client.activity.showBeforeClassWeb();
    }
}
