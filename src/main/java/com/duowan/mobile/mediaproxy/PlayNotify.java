package com.duowan.mobile.mediaproxy;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells a video view's PlayListner when playback starts (first frame drawn after a link), pauses
 * (no frame for PAUSE_MS while playing), resumes and ends (unlinked). The listener is called on the
 * main thread.
 */
public class PlayNotify {
	public interface PlayListner {
		void OnPlayStart();

		void OnPlayPause(long pausedMs);

		void OnPlayResume(long pausedMs);

		void OnPlayEnd();
	}

	static final long PAUSE_MS = 2000;

	private Handler handler = null;
	private PlayListner listener = null;
	private boolean started = false;
	private boolean paused = false;
	private long lastDrawTime = 0;

	private final Runnable pauseCheck = new Runnable() {
		@Override
		public void run() {
			checkPause();
		}
	};

	public void Init() {
		handler = new Handler(Looper.getMainLooper());
	}

	public void Release() {
		if (handler != null) {
			handler.removeCallbacks(pauseCheck);
			handler = null;
		}
		listener = null;
	}

	public synchronized void setPlayListner(PlayListner listener) {
		this.listener = listener;
	}

	/**
	 * end true: the stream was unlinked and the listener hears OnPlayEnd. end false: a new stream
	 * was linked and the next frame drawn counts as the start.
	 */
	public void EndPlay(final boolean end) {
		synchronized (this) {
			started = false;
			paused = false;
		}
		if (handler != null) {
			handler.removeCallbacks(pauseCheck);
		}
		if (end) {
			post(new Runnable() {
				@Override
				public void run() {
					PlayListner l = listener;
					if (l != null) {
						l.OnPlayEnd();
					}
				}
			});
		}
	}

	public void DrawNotify() {
		final long now = System.currentTimeMillis();
		final long gap;
		final boolean first;
		final boolean resumed;
		synchronized (this) {
			first = !started;
			resumed = paused;
			gap = now - lastDrawTime;
			started = true;
			paused = false;
			lastDrawTime = now;
		}
		if (first || resumed) {
			post(new Runnable() {
				@Override
				public void run() {
					PlayListner l = listener;
					if (l == null) {
						return;
					}
					if (first) {
						l.OnPlayStart();
					} else {
						l.OnPlayResume(gap);
					}
				}
			});
		}
		if (handler != null) {
			handler.removeCallbacks(pauseCheck);
			handler.postDelayed(pauseCheck, PAUSE_MS);
		}
	}

	private void checkPause() {
		long gap;
		synchronized (this) {
			if (!started || paused) {
				return;
			}
			paused = true;
			gap = System.currentTimeMillis() - lastDrawTime;
		}
		PlayListner l = listener;
		if (l != null) {
			l.OnPlayPause(gap);
		}
	}

	private void post(Runnable r) {
		if (handler != null) {
			handler.post(r);
		}
	}
}
