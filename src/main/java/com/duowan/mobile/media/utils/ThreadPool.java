/*
 * One shared cached pool: each task gets an idle or a new thread, so tasks may run concurrently
 * and in no fixed order.
 */
package com.duowan.mobile.media.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The media side's background threads.
 */
public class ThreadPool {
	private static final ExecutorService pool = Executors.newCachedThreadPool();

	public static void asyncRun(Runnable task) {
		pool.execute(task);
	}
}
