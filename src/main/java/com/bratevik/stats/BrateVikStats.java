/*
 * Periodically samples device-wide network traffic and reports to the protocol manager the bytes
 * received and sent since the previous sample. Three TimerTasks on one java.util.Timer sample
 * every 30 seconds, 1 minute and 3 minutes, each into its own TrafficData, so the three deltas are
 * independent of each other. startTrafficCollect and stopTrafficCollect do their work on a
 * dedicated HandlerThread, while the sampling runs on the timer's thread. Collection only starts
 * if TrafficStats reported a counter when the object was built.
 */
package com.bratevik.stats;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.duowan.mobile.utils.YLog;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

public class BrateVikStats
{
	/**
	 * Period codes sent in TrafficStatisticReq so the three reports can be told apart.
	 */
	private final byte POLL_PEROID_30SEC = 0;
	private final byte POLL_PEROID_1MIN = 1;
	private final byte POLL_PEROID_3MIN = 2;
	private final long m30SecPollPeroid = 30000L;
	private final long m1MinPollPeroid = 60000L;
	private final long m3MinPollPeroid = 180000L;
	private final ProtoMgrImpl mProtoMgr;
	TrafficData m30SecPollData = null;
	TrafficData m1MinPollData = null;
	TrafficData m3MinPollData = null;
	/**
	 * Set in the constructor when getTotalRxBytes did not return -1, the value TrafficStats
	 * returns when it is unsupported.
	 */
	Boolean mTrafficStatSupport = Boolean.valueOf(false);
	final TimerTask m30SecTrafficTask;
	final TimerTask m1MinTrafficTask;
	final TimerTask m3MinTrafficTask;
	final Timer mTrafficTimer;
	private final Handler mThreadHandler;
	/**
	 * Holds the handler thread until stop, then null, so a second stop call does nothing.
	 */
	private AtomicReference<HandlerThread> mThread;

	public BrateVikStats(ProtoMgrImpl protomgr)
	{
		mProtoMgr = protomgr;
		long rx = TrafficStats.getTotalRxBytes();
		if (rx != -1L)
			mTrafficStatSupport = Boolean.valueOf(true);
		HandlerThread thread = new HandlerThread("BrateVikStats");
		mThread = new AtomicReference<HandlerThread>();
		mThread.set(thread);
		mTrafficTimer = new Timer("Traffic Timer");
		thread.start();
		mThreadHandler = new Handler(thread.getLooper());
		m30SecTrafficTask = new TimerTask()
		{
			public void run()
			{
				on30SecTrafficTimer();
			}
		};
		m1MinTrafficTask = new TimerTask()
		{
			public void run()
			{
				on1MinTrafficTimer();
			}
		};
		m3MinTrafficTask = new TimerTask()
		{
			public void run()
			{
				on3MinTrafficTimer();
			}
		};
		return;
	}

	public void startTrafficCollect()
	{
		this.mThreadHandler.post(new Runnable()
		{
			public void run()
			{
				if (mTrafficStatSupport)
				{
					// Creating the TrafficData here takes the current counters as the baseline for
					// the first delta.
					m30SecPollData = new TrafficData();
					m1MinPollData = new TrafficData();
					m3MinPollData = new TrafficData();
					// First runs are staggered at 5, 20 and 50 seconds. A TimerTask can be
					// scheduled only once, so this start is meant to run once per instance.
					mTrafficTimer.schedule(m30SecTrafficTask, 5000L, m30SecPollPeroid);
					mTrafficTimer.schedule(m1MinTrafficTask, 20000L, m1MinPollPeroid);		
					mTrafficTimer.schedule(m3MinTrafficTask, 50000L, m3MinPollPeroid);
				} 				
			}
		});
		return;
	}

	public void stopTrafficCollect()
	{
		final HandlerThread thread = this.mThread.get();
		if (thread != null)
		{
			this.mThreadHandler.post(new Runnable()
			{
				public void run()
				{
					// Running cancel and quit on the handler thread lets any start that was posted
					// earlier finish first.
					mTrafficTimer.cancel();
					thread.quit();
				}
			});
			try
			{
				// Blocks the caller until the thread has quit; an interrupt is only logged, and
				// the reference is still cleared.
				thread.join();
			} catch (InterruptedException e) {
				YLog.info("YYSDK", "stop protostats thread error!!");
				e.printStackTrace();
			}
			this.mThread.set(null);
		}
		return;
	}

	public void updateTraffic(TrafficData d)
	{
		long rx = TrafficStats.getTotalRxBytes();
		// Delta since the last sample, narrowed to int; e.g. a previous total of 1,000,000 and a
		// current one of 1,500,000 gives 500,000, and 1,500,000 becomes the new base.
		d.mTotalRxDiff = (int)(rx - d.mTotalRx);
		d.mTotalRx = rx;
		long tx = TrafficStats.getTotalTxBytes();
		d.mTotalTxDiff = (int)(tx - d.mTotalTx);
		d.mTotalTx = tx;
		Log.d("BrateVikStats", "mTotalRxDiff = " + d.mTotalRxDiff + ", mTotalTxDiff = " + d.mTotalTxDiff);
		Log.d("BrateVikStats", "mTotalRx = " + d.mTotalRx + ", mTotalTx = " + d.mTotalTx);
	}

	public void on30SecTrafficTimer()
	{
		Log.d("BrateVikStats", "on30SecTrafficTimer");
		updateTraffic(m30SecPollData);
		mProtoMgr.sendRequest(new LoginRequest.TrafficStatisticReq(POLL_PEROID_30SEC, m30SecPollData.mTotalRxDiff, 
		        m30SecPollData.mTotalTxDiff));
		return;
	}

	public void on1MinTrafficTimer()
	{
		Log.d("BrateVikStats", "on1MinTrafficTimer");
		updateTraffic(m1MinPollData);
		mProtoMgr.sendRequest(new LoginRequest.TrafficStatisticReq(POLL_PEROID_1MIN, m1MinPollData.mTotalRxDiff, 
		        m1MinPollData.mTotalTxDiff));
		return;
	}

	public void on3MinTrafficTimer()
	{
		Log.d("BrateVikStats", "on3MinTrafficTimer");
		updateTraffic(m3MinPollData);
		mProtoMgr.sendRequest(new LoginRequest.TrafficStatisticReq(POLL_PEROID_3MIN, m3MinPollData.mTotalRxDiff, 
		        m3MinPollData.mTotalTxDiff));
		return;
	}

	class TrafficData
	{
		public long mTotalRx;
		public int mTotalRxDiff;
		public long mTotalTx;
		public int mTotalTxDiff;
		final BrateVikStats owner;

		public TrafficData()
		{
			owner = BrateVikStats.this;
			mTotalRx =0L;
			mTotalRxDiff = 0;
			mTotalTx = 0L;
			mTotalTxDiff = 0;
			// Without support the baselines stay 0.
			if (owner.mTrafficStatSupport)
			{
				mTotalRx = TrafficStats.getTotalRxBytes();
				mTotalTx = TrafficStats.getTotalTxBytes();
			}
		}
	}
}
