package com.yy.android.yyedu.mycourse.cache;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Parks tasks the pool cannot take in the owning TaskQueue2 instead of throwing.
 */
class QueueingRejectionHandler implements RejectedExecutionHandler {

	final TaskQueue2 owner;

	QueueingRejectionHandler(TaskQueue2 q) {
		owner = q;
	}

	@Override
	public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
		// The executor is saturated. Keep this task in the owner's pending queue.
		owner.pendingTasks.offer(task);
	}
}
