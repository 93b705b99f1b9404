// Stand-in for the native desktop-share library (rdsdk, gnustl_shared) behind VncWrapper: it keeps each session's settings and started state; no teacher's desktop is received, so no status or frame comes back.
package com.yy.android.rdsdk;

import android.view.Surface;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RdsdkNative {
    private static final Set<String> loaded = new HashSet<String>();
    private static final Map<Integer, Map<String, Object>> sessions = new HashMap<Integer, Map<String, Object>>();
    private static int nextContext = 1;

    private RdsdkNative() {
    }

    /** Stands for System.loadLibrary: the named library counts as loaded. */
    public static synchronized void loadLibrary(String name) {
        loaded.add(name);
    }

    static synchronized int create_vnc_context() {
        int ctx = nextContext++;
        sessions.put(ctx, new HashMap<String, Object>());
        return ctx;
    }

    static synchronized void destroy_vnc_context(int ctx) {
        sessions.remove(ctx);
    }

    static void start_vnc(int ctx) {
        set(ctx, "started", Boolean.TRUE);
    }

    static void stop_vnc(int ctx) {
        set(ctx, "started", Boolean.FALSE);
    }

    static void set_vnc_channelInfo(int ctx, int channelInfo, int channelId) {
        set(ctx, "channel", channelInfo + ":" + channelId);
    }

    static void set_vnc_domain(int ctx, String domain) {
        set(ctx, "domain", domain);
    }

    static void assign_vnc_token(int ctx, String token) {
        set(ctx, "token", token);
    }

    static void set_vnc_ports(int ctx, int proxyPort, int publicPort) {
        set(ctx, "ports", proxyPort + ":" + publicPort);
    }

    static void notify_vnc_network_changed() {
    }

    static void set_vnc_realm(int ctx, String realm) {
        set(ctx, "realm", realm);
    }

    static void vnc_attach_surface(int ctx, Surface surface) {
        set(ctx, "surface", surface);
    }

    static void vnc_detach_surface(int ctx) {
        set(ctx, "surface", null);
    }

    private static synchronized void set(int ctx, String key, Object value) {
        Map<String, Object> s = sessions.get(ctx);
        if (s != null) {
            s.put(key, value);
        }
    }
}
