/*
 * Lazily created singleton that forwards month fetch tasks to the shared TaskQueue2 pool, which
 * runs them on its worker threads.
 */
package com.yy.android.yyedu.mycourse.cache;

public class TaskManager {
	private static TaskManager instance = null;
	/**
	 * Empty array used only as the monitor for getInstance.
	 */
	private static byte[] lock = new byte[0];
	private TaskQueue2 queue = null;

	public TaskManager() {
		this.queue = TaskQueue2.getInstance();
	}

	public static TaskManager getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new TaskManager();
			}
			return instance;
		}
	}

	public void submit(MonthFetchTask task) {
		queue.execute(task);
	}

}
