/*
 * Checks that the shared task queue runs 30 blocking tasks submitted at once, none of which can
 * finish before all are queued.
 */
package com.yy.android.yyedu.mycourse.cache;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The calendar's month loads go through this queue. */
public class TaskQueue2Test {

    @Test
    public void tasksBeyondThePoolAndItsQueueStillRun() throws Exception {
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(30);
        for (int i = 0; i < 30; i++) {
            TaskQueue2.getInstance().execute(() -> {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    return;
                }
                done.countDown();
            });
        }
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
