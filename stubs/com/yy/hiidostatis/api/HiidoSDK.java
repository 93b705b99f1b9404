// Stand-in for the Hiido statistics SDK (not served): takes the app's page and event reports and sends nothing.
package com.yy.hiidostatis.api;

import android.app.Activity;

public class HiidoSDK {

    public enum PageActionReportOption {
        REPORT_ON_FUTURE_RESUME, DO_NOT_REPORT_ON_FUTURE_RESUME
    }

    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public void onResume(long uid, Activity activity) {
    }

    public void onResume(long uid, String page) {
    }

    public void onPause(Activity activity, PageActionReportOption option) {
    }

    public void onPause(String page, PageActionReportOption option) {
    }

    public void reportLogin(long uid) {
    }

    public void reportCustomContent(long uid, String eventId, String content) {
    }
}
