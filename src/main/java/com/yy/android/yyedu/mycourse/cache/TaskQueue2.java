package com.yy.android.yyedu.mycourse.cache;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide executor for course cache tasks: two core threads, at most three, and twenty queued
 * tasks before the rejection handler runs.
 */
public class TaskQueue2 {

	private static TaskQueue2 instance = null;

	public static TaskQueue2 getInstance() {
		if (instance == null) {
			instance = new TaskQueue2();
		}
		return instance;
	}
	Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<Runnable>();
	final RejectedExecutionHandler rejectHandler = new QueueingRejectionHandler(
			this);
	final ThreadPoolExecutor executor;

	private TaskQueue2() {
		// The third thread starts only once the 20-slot queue is full; threads beyond the two core
		// ones exit after 300 idle seconds. Each finished task hands one parked task back to the
		// pool.
		executor = new ThreadPoolExecutor(2, 3, 300, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(20), rejectHandler) {
			@Override
			protected void afterExecute(Runnable r, Throwable t) {
				TaskQueue2.this.execute(pendingTasks.poll());
			}
		};
	}

	/**
	 * A null task is dropped here, because ThreadPoolExecutor.execute throws on null.
	 */
	public void execute(Runnable task) {
		if (task != null) {
			executor.execute(task);
		}
	}
}
