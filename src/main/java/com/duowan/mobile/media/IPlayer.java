package com.duowan.mobile.media;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the audio players: the player's index, whether it runs, its status (0 created, 1
 * playing, 2 stopped, 3 finished) and the handler told of progress and status changes.
 */
public abstract class IPlayer {
	public interface ProgressUpdateHandler {
		void onProgressUpdate(long idx, int percent, int position);

		void onStatusChanged(long idx, int status, int arg);
	}

	protected long idx;
	protected AtomicBoolean mRunning;
	protected ProgressUpdateHandler mProgressUpdateHandler = null;
	private int status = 0;

	public void setProgressUpdateHandler(ProgressUpdateHandler handler) {
		mProgressUpdateHandler = handler;
	}

	public int getStatus() {
		return status;
	}

	protected void setAndSendStatus(int status, int arg) {
		this.status = status;
		if (mProgressUpdateHandler != null) {
			mProgressUpdateHandler.onStatusChanged(idx, status, arg);
		}
	}

	public abstract void stopPlayback();
}
