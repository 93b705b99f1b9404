/*
 * Base class for a download worker thread. It holds the task's shared writer, listener, store and
 * file, plus a ProgressListenerImpl that feeds the byte counts of written chunks back into the
 * file and the listener. Subclasses put the transfer in execute, which run calls after it records
 * lastActiveTime. Stopping sets the stopped flag and closes the HTTP requester. Failures go to the
 * owning task through reportFailure, and waitForRetry sleeps for the delay the task computes.
 */
package com.yy.android.yyedu.download.task;

import com.yy.android.yyedu.download.model.DownloadFile2;

public abstract class DownloadThread extends Thread {
	protected DownloadWriter writer;
	protected DownloadListener listener;	
	protected DownloadTask task; 
	protected DownloadRecordStore store;

	protected DownloadFile2 downloadFile;

	protected ProgressListener progressListener;
	
	/**
	 * Sum of the positive chunk lengths added by ProgressListenerImpl.
	 */
	long bytesWritten;	   
	protected boolean stopped;
	
	/**
	 * The time the last progress status was sent; isTimeout uses it to space out notifications.
	 */
	private long lastActiveTime;
		
	protected String tag = "";
	
	protected String key; //下载唯一标识，形如url
	
	protected HttpRequester requester;
		
	public DownloadThread(DownloadWriter writer, DownloadListener listener, DownloadTask task,
			DownloadRecordStore store, DownloadFile2 downloadFile, String tag) {
		
		progressListener = new ProgressListenerImpl(this);
		
		this.writer = writer;
		this.listener = listener;
		this.task = task;
		this.store = store;
		this.downloadFile = downloadFile;
		
		if(tag != null) {
			this.tag = tag;
		}		
		
		// Called from the constructor, so an override runs before the subclass's own field
		// initializers.
		requester = createRequester();
		
		key = downloadFile.getKey();
	}
		
	@Override
	public final void run() {
		try {
			lastActiveTime = System.currentTimeMillis();
			execute();			
		}
		finally {
		}
	}
	
	protected abstract void execute();

	/**
	 * Closing the requester shuts down the connections of its HTTP client; any exception from the
	 * close is ignored.
	 */
	public void stopDownload() {
		stopped = true;
		
		try {
			requester.close();
		} catch (Exception ex) {
		}
	}
	
	protected void reportFailure() {
		pauseWait();
	}
	
	private void pauseWait() {
		task.onWorkerFailed();
	}
	
	/**
	 * Turns the millisecond delay into a System.nanoTime deadline and sleeps in slices of at most
	 * 500 ms, so a stop is noticed within half a second. For example, 3000 ms is six slices. An
	 * interrupt ends the wait early.
	 */
	protected void waitForRetry() {
		int delay = task.getRetryDelay();
		
		if (delay > 0) {
			long time = delay * 1000000l + System.nanoTime();		
					
			while (!stopped) {				
				long remain = time - System.nanoTime();
				
				if (remain <= 0)
					break;
				
				try {
					Thread.sleep((int) (Math.min(remain, 500000000) / 1000000));
				} catch (InterruptedException e) {
					break;
				}
			}
		}
	}
	
	private void onRetry() {
		task.cancel();
	}
	
	/**
	 * Returns true at most once per 5000 ms, because a true result resets the clock; a caller that
	 * polls on every chunk therefore gets a status update about every five seconds.
	 */
	public synchronized boolean isTimeout() {
		boolean result = System.currentTimeMillis() - lastActiveTime	> 5000;
		
		if (result) {
			lastActiveTime = System.currentTimeMillis();
		}
		
		return result;
	}
	
	protected String formatLog(String message) {
		String info = getName() + " <-> " + downloadFile.getFileName() + ": " + message;

		 return info;
	}
	
	protected void notifyListener(DownloadFile2 downloadFile, int state) {
		// Skips the callback once this thread has been stopped.
		synchronized (listener) {
			if (!stopped && listener != null) {
				listener.onStatusChanged(downloadFile, state);
			}
		}
	}

	protected HttpRequester createRequester() {
		return new HttpConnection(false);
	}
}
