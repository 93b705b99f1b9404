/*
 * Routes traffic both ways: sendRequest passes requests to the protocol manager, onEvent hands
 * module-4 payloads to the SvcEventHandler built with this instance, and sendEvent delivers a
 * decoded event to every watcher in the lock-guarded list.
 */
package com.bratevik.svc;

import android.util.Log;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.ISvc;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.util.ArrayList;

/**
 * Service module: passes requests to the manager and fans the svc events (module 4) out to
 * registered watchers.
 */
public class SvcImpl implements ISvc {

    ArrayList<IWatcher> mWatchers = new ArrayList<IWatcher>();
    SvcEventHandler mEvtHandler;
    ProtoMgrImpl mProtoMgr;

    public SvcImpl(ProtoMgrImpl mgr) {
        mEvtHandler = new SvcEventHandler(this);
        mProtoMgr = mgr;
    }

    @Override
    public int sendRequest(ProtoReq req) {
        // Returns -1 for a null request or a missing manager; otherwise it returns the manager's
        // own result.
        if (req == null || mProtoMgr == null) {
            return -1;
        }
        return mProtoMgr.sendRequest(req);
    }

    @Override
    public void watch(IWatcher watcher) {
        if (watcher == null) {
            return;
        }
        synchronized (this) {
            // The contains check keeps a watcher from being added twice and so getting each event
            // twice.
            if (!mWatchers.contains(watcher)) {
                Log.i("SvcImpl", "watch");
                mWatchers.add(watcher);
            }
        }
    }

    @Override
    public void revoke(IWatcher watcher) {
        synchronized (this) {
            if (watcher != null && mWatchers.contains(watcher)) {
                mWatchers.remove(watcher);
            }
        }
    }

    /**
     * Only module 4 is routed.
     */
    public void onEvent(int modType, int evtType, byte[] payload) {
        switch (modType) {
            case 4:
                mEvtHandler.onEvent(evtType, payload);
                break;
        }
    }

    public void sendEvent(ProtoEvent event) {
        if (event == null) {
            return;
        }
        synchronized (this) {
            // Iterating a copy lets a watcher call watch or revoke from inside onEvent; the lock
            // is reentrant, so that same thread can take it again.
            for (IWatcher watcher : new ArrayList<IWatcher>(mWatchers)) {
                watcher.onEvent(event);
            }
        }
    }
}
