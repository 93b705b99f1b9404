/*
 * Wraps one shared ThreadPoolExecutor, and QueueingRejectionHandler parks overflow tasks in
 * taskQueue. When any task finishes, afterExecute resubmits one parked task, so the parked work
 * drains as slots free up.
 */
package com.yy.android.yyedu.mycourse.task;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    final ThreadPoolExecutor executor;
    Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<Runnable>();
    final RejectedExecutionHandler rejectHandler = new QueueingRejectionHandler(this);
    private static TaskExecutor instance = null;

    private TaskExecutor() {
        // Each finished task hands one parked task back to the pool.
        executor = new ThreadPoolExecutor(2, 3, 300, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(20), rejectHandler) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                // poll returns null when nothing is parked, and execute ignores null.
                TaskExecutor.this.execute(taskQueue.poll());
            }
        };
    }

    public static TaskExecutor getInstance() {
        if (instance == null)
            instance = new TaskExecutor();
        return instance;
    }

    public void execute(Runnable task) {
        if (task != null)
            executor.execute(task);
    }

}
