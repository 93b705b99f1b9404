/*
 * A started, unbound service that owns at most one PushThread. onCreate and onStartCommand both
 * start it only when none exists. onDestroy unregisters the thread's network receiver, logs out
 * and terminates its client, then interrupts it.
 */
package com.yy.android.yyedu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yy.android.yyedu.util.LogUtils;

public class PushService extends Service {
	private PushThread pushThread;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		startPushThread();
	}
	
	private void startPushThread() {
		if(pushThread == null) {
			pushThread = new PushThread(this);
			pushThread.start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		 // Any exception during teardown is logged rather than thrown, so the service still
		 // finishes destroying.
		 try {
			 pushThread.unregisterNetworkReceiver(this);
			 pushThread.logoutAndTerminate();
			 pushThread.interrupt();
			 pushThread = null;
		} catch (Exception e) {
			LogUtils.logException("push_service", e);
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startPushThread();
		// Repeated start commands reuse the existing thread instead of opening a second
		// connection.
		return super.onStartCommand(intent, flags, startId);
	}

}
