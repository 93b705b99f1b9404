/*
 * Rejection handler that parks each task the pool refuses in the owning TaskExecutor's taskQueue
 * instead of throwing, so the task can run later.
 */
package com.yy.android.yyedu.mycourse.task;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

class QueueingRejectionHandler implements RejectedExecutionHandler {
    final TaskExecutor owner;

    QueueingRejectionHandler(TaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        owner.taskQueue.offer(r);
    }
}
