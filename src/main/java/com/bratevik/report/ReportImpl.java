/*
 * Report-module front end. It keeps a list of watchers, forwards requests to ProtoMgrImpl, and
 * routes incoming events of request type 3 to a ReportEventHandler, which decodes them and calls
 * sendEvent back. watch, revoke and sendEvent all synchronize on this instance, so registration
 * and broadcast never interleave.
 */
package com.bratevik.report;

import android.util.Log;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.ReportEvent.ETReportUserActiveStats;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.util.ArrayList;

public class ReportImpl implements IReport {

    /**
     * Holds each watcher at most once, because watch skips any watcher the list already contains.
     */
    ArrayList<IWatcher> mWatchers  = new ArrayList<IWatcher>();
    ReportEventHandler  mEvtHandler;
    ProtoMgrImpl        mProtoMgr;

    public ReportImpl(ProtoMgrImpl mgr) {
        mEvtHandler = new ReportEventHandler(this);
        mProtoMgr = mgr;
    }

    public void notifyUserActiveStats(boolean actived) {
        sendEvent(new ETReportUserActiveStats(actived));
    }

    @Override
    public int sendRequest(ProtoReq req) {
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
            if (watcher != null && !mWatchers.contains(watcher)) {
                Log.i("ReportImpl", "watch");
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
     * Any other request type is ignored.
     */
    public void onEvent(int reqType, int subEvt, byte[] payload) {
        switch (reqType) {
            case 3:
                mEvtHandler.onEvent(subEvt, payload);
                break;
        }
    }

    public void sendEvent(ProtoEvent event) {
        if (event == null) {
            return;
        }
        synchronized (this) {
            // Loops over a copy, so a watcher that calls watch or revoke during onEvent does not
            // disturb the loop; that call re-enters the same lock on the same thread.
            for (IWatcher watcher : new ArrayList<IWatcher>(mWatchers)) {
                watcher.onEvent(event);
            }
        }
    }
}
