/*
 * Wraps one native VNC session held as an int context handle from RdsdkNative. Each public control
 * or setter passes that handle to the matching native call through a private one-line forwarder.
 * As a SurfaceHolder.Callback it attaches the holder's Surface when the surface changes and
 * detaches it when the surface is destroyed. The private call* methods turn native codes into
 * VncStatus or VncError values and post them to the receiver on the Handler's thread. onPause
 * stops the session, onResume restarts it only after a pause, and onDestroy or destroyVncContext
 * releases the handle.
 */
package com.yy.android.rdsdk;

import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

public class VncWrapper implements SurfaceHolder.Callback {

    private final static String TAG = "VncWrapper";
    /**
     * Native context handle. It is set to 0 after destruction, and any later call passes 0 to the
     * native layer.
     */
    private int m_ctx;

    VncCallback receiver;
    boolean paused = false;

    public VncWrapper(VncCallback receiver) {
        this.receiver = receiver;
        m_ctx = create_vnc_context();
    }

    public void destroyVncContext() {
        destroy_vnc_context(m_ctx);
        m_ctx = 0;
    }

    public void startVnc() {
        start_vnc(m_ctx);
    }

    public void stopVnc() {
        stop_vnc(m_ctx);
    }

    public void setVnChannelInformation(int channelInfo, int channelId) {
        set_vnc_channelInfo(m_ctx, channelInfo, channelId);
    }

    public void setVncDomain(String domain) {
        set_vnc_domain(m_ctx, domain);

    }

    public void assignVncToken(String token) {
        assign_vnc_token(m_ctx, token);
    }

    public void setVncPorts(int proxyPort, int publicPort) {
        set_vnc_ports(m_ctx, proxyPort, publicPort);
    }

    public void onNetworkChanged() {
        // Unlike the other forwarders, this one carries no context, so the notice is not tied to
        // this instance.
        notify_vnc_network_changed();
    }

    public void setRealm(String realm) {
        set_vnc_realm(m_ctx, realm);
    }

    private void callStatusNotification(int statusCode) {
        // The code indexes by ordinal, so the native side must number statuses in VncStatus
        // declaration order. A code outside that range throws ArrayIndexOutOfBoundsException on
        // the calling thread, and nothing is posted.
        final VncStatus result = VncStatus.values()[statusCode];
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                receiver.onVncNotification(result);
            }
        });
    }

    private void callErrorNotification(int errorCode, byte[] errMessage) {
        final VncError error = VncError.values()[errorCode];
        // new String(byte[]) decodes with the platform default charset.
        final String errorMessage = new String(errMessage);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                receiver.onVncError(error, errorMessage);
            }
        });
    }

    private void callChallengeRequest(final String title) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                receiver.onChallengeRequest(title);
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this Handler binds to the
     * constructing thread's Looper. That thread must have a Looper, or the Handler constructor
     * throws.
     */
    Handler mainHandler = new Handler();

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // surfaceCreated does nothing, so attaching waits for this callback. It can fire
        // repeatedly, and each time it re-attaches the current Surface.
        vnc_attach_surface(m_ctx, holder.getSurface());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        vnc_detach_surface(m_ctx);
    }

    public void onStart() {
        Log.d(TAG, "Starting VncWrapper");
    }

    public void onResume() {
        // onResume before any onPause does nothing, so the first start must come from an explicit
        // startVnc call.
        if (paused) {
            Log.d(TAG, "Resuming VncWrapper");
            startVnc();
            paused = false;
        }
    }

    public void onPause() {
        Log.d(TAG, "Pausing VncWrapper");
        stopVnc();
        paused = true;
    }

    public void onStop() {
        Log.d(TAG, "Stopping VncWrapper");
    }

    public void onDestroy() {
        destroy_vnc_context(m_ctx);
        m_ctx = 0;
    }

    //JNI functions

    private int create_vnc_context() {
        return RdsdkNative.create_vnc_context();
    }

    private void destroy_vnc_context(int ctx) {
        RdsdkNative.destroy_vnc_context(ctx);
    }

    private void start_vnc(int ctx) {
        RdsdkNative.start_vnc(ctx);
    }

    private void stop_vnc(int ctx) {
        RdsdkNative.stop_vnc(ctx);
    }

    private void set_vnc_channelInfo(int ctx, int channelInfo, int channelId) {
        RdsdkNative.set_vnc_channelInfo(ctx, channelInfo, channelId);
    }

    private void set_vnc_domain(int ctx, String domain) {
        RdsdkNative.set_vnc_domain(ctx, domain);
    }

    private void assign_vnc_token(int ctx, String token) {
        RdsdkNative.assign_vnc_token(ctx, token);
    }

    private void set_vnc_ports(int ctx, int proxyPort, int publicPort) {
        RdsdkNative.set_vnc_ports(ctx, proxyPort, publicPort);
    }

    private void notify_vnc_network_changed() {
        RdsdkNative.notify_vnc_network_changed();
    }

    private void set_vnc_realm(int ctx, String realm) {
        RdsdkNative.set_vnc_realm(ctx, realm);
    }

    private void vnc_attach_surface(int ctx, Surface surface) {
        RdsdkNative.vnc_attach_surface(ctx, surface);
    }

    private void vnc_detach_surface(int ctx) {
        RdsdkNative.vnc_detach_surface(ctx);
    }

    static {
        // Runs once at class initialization, before the constructor's first native call.
        // gnustl_shared is loaded ahead of rdsdk.
        RdsdkNative.loadLibrary("gnustl_shared");
        RdsdkNative.loadLibrary("rdsdk");
    }
}
