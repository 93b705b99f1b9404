/*
 * Session-module interface: join and leave a channel identified by sid and subSid, subscribe to or
 * cancel app ids, send requests, and register ISessWatcher observers.
 */
package com.bratevik.outlet;

import android.util.SparseArray;

import com.bratevik.base.ISessWatcher;
import com.bratevik.base.ProtoReq;

import java.util.ArrayList;

public interface ISession {
	Boolean hasActiveSess();
	public int getSid();
	public int getSubSid();

	/**
	 * join takes the app ids, per-key session data held in a SparseArray, and an extra
	 * session_info byte array.
	 */
	public void join(int sid, int subSid, ArrayList<Integer> appids, SparseArray<byte[]> vecSessionData

	,byte[] session_info);
	public void leave();
	public void cancelSubApps(int[] appIds, Boolean autoSubscribe);
	public void subscribeApp(int[] appIds);
	public void setAppId(ArrayList<Integer> priAppids);

	public int sendRequest(ProtoReq req);

	public void watch(ISessWatcher watcher);
	public void revoke(ISessWatcher watcher);
}
