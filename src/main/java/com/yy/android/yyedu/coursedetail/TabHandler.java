/*
 * Handler that advances a tab's paging. Message 1 carries in arg1 the request count it was sent
 * for. Only when that still equals the tab's current requestCount is requestIndex incremented and
 * the next page loaded, so stale replies change nothing.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TabHandler extends Handler {

    final BaseTab tab;

    public TabHandler(final BaseTab tab, final Looper looper) {
        super(looper);
        this.tab = tab;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                boolean canQueryNextPage = false;
                synchronized (tab.requestLock) {
                    // Example: with requestCount 3, a message with arg1 2 is dropped, while arg1 3
                    // moves requestIndex from 4 to 5 and loads page 5.
                    if (msg.arg1 == tab.requestCount) {
                        synchronized (tab.requestIndex) {
                            tab.requestIndex++;
                            canQueryNextPage = true;
                        }
                    }
                }

                if (canQueryNextPage) {
                    tab.loadPage(tab.requestIndex);
                }
                break;

            default:
                break;

        }
    }
}
