/*
 * Thread that warms up the shared data cache off the main thread; an ApiException is only printed,
 * so the code that starts the thread never learns of a failure.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.exception.ApiException;

class TestWarmupThread extends Thread {

    final TestActivity activity;

    TestWarmupThread(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            YYEduApplication.dataCache.warmUp();
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

}
