/*
 * startQueue must run before anything is posted: until then, and after release, post drops tasks
 * without running them. Each posted runnable is kept in pending under its native handle so
 * cancelTask can take it off the handler. When a runnable runs, it first removes itself from
 * pending and then passes the handle to MediaNative.runTask.
 */
package com.duowan.mobile.media;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.mobile.mediaproxy.MediaNative;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the media library's tasks (native task handles) on one worker thread, after an optional
 * delay; a task not yet run can be cancelled.
 */
public class TaskQueue {
	private HandlerThread thread = null;
	private Handler handler = null;
	/**
	 * One entry per handle: posting the same handle again replaces the earlier runnable here.
	 */
	private final Map<Long, Runnable> pending = new HashMap<Long, Runnable>();

	public synchronized void startQueue() {
		if (thread == null) {
			thread = new HandlerThread("MediaTaskQueue");
			thread.start();
			handler = new Handler(thread.getLooper());
		}
	}

	public synchronized void release() {
		if (thread != null) {
			thread.getLooper().quit();
			thread = null;
			handler = null;
		}
		pending.clear();
	}

	public void putToQueue(long task, int delayInsertTime, int taskAffinity, int taskK, int insertTime) {
		post(task, delayInsertTime);
	}

	public void putToExecutor(long task, int taskAffinity, int taskK, int insertTime) {
		post(task, 0);
	}

	public synchronized void cancelTask(long task) {
		Runnable r = pending.remove(task);
		if (r != null && handler != null) {
			handler.removeCallbacks(r);
		}
	}

	private synchronized void post(final long task, int delay) {
		if (handler == null) {
			return;
		}
		Runnable r = new Runnable() {
			@Override
			public void run() {
				synchronized (TaskQueue.this) {
					pending.remove(task);
				}
				MediaNative.runTask(task);
			}
		};
		pending.put(task, r);
		// Negative delays clamp to 0, so a delay of -50 runs as soon as the thread is free.
		handler.postDelayed(r, Math.max(delay, 0));
	}
}
