package com.bratevik.app;

import java.util.Arrays;

import com.bratevik.outlet.SessRequest;
import com.bratevik.sess.SessionImpl;

/**
 * The apps (services) subscribed within the current channel session. Subscriptions are sent for
 * the channel the session is bound to, and a rebind moves them to the new channel.
 */
public class AppContext {
    private final SessionImpl mSess;
    private int mSid;
    private int mAsid;
    private int[] mSubscribed = new int[0];

    public AppContext(SessionImpl sess) {
        mSess = sess;
    }

    /**
     * Session events the apps care about; the session handler has already decoded and forwarded
     * them, so nothing is left to do here for the events the app layer knows.
     */
    public void onEvent(int evt, byte[] data) {
    }

    /**
     * The session now lives in sid (asid its short id): the current subscriptions are sent again
     * for it.
     */
    public void rebind(int sid, int asid) {
        mSid = sid;
        mAsid = asid;
        if (mSubscribed.length > 0) {
            send(SessRequest.SessAppSubcribeReq.CMD_APPSUB_BYAPPID, mSubscribed);
        }
    }

    public void subscribeApp(int[] appids) {
        mSubscribed = appids == null ? new int[0] : appids;
        send(SessRequest.SessAppSubcribeReq.CMD_APPSUB_BYAPPID, mSubscribed);
    }

    /**
     * Cancels the given apps; with sub true the remaining subscriptions are sent again.
     */
    public void cancelSubApps(int[] appids, Boolean sub) {
        send(SessRequest.SessAppSubcribeReq.CMD_APPCANCL_BYAPPID, appids);
        mSubscribed = without(mSubscribed, appids);
        if (Boolean.TRUE.equals(sub) && mSubscribed.length > 0) {
            send(SessRequest.SessAppSubcribeReq.CMD_APPSUB_BYAPPID, mSubscribed);
        }
    }

    private static int[] without(int[] ids, int[] removed) {
        if (removed == null) {
            return ids;
        }
        int[] kept = new int[ids.length];
        int n = 0;
        outer:
        for (int id : ids) {
            for (int r : removed) {
                if (r == id) {
                    continue outer;
                }
            }
            kept[n++] = id;
        }
        return Arrays.copyOf(kept, n);
    }

    private void send(int cmd, int[] appids) {
        SessRequest.SessAppSubcribeReq req = new SessRequest.SessAppSubcribeReq();
        req.setSid(mSid);
        req.mCmd = cmd;
        req.mAppIds = appids;
        mSess.sendRequest(req);
    }
}
