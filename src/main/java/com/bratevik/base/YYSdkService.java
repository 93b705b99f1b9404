/*
 * Reports the device's network kind and posts HTTP bodies on behalf of the login module, inside an
 * Android service that is started rather than bound. getNetType and sendHttpRequest are static, so
 * they work without a service instance. sendHttpRequest blocks the calling thread until the
 * response code arrives or a timeout fires.
 */
package com.bratevik.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.bratevik.outlet.LoginEvent;
import com.duowan.mobile.utils.YLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps the SDK's process in the foreground while the protocol modules run, and carries out the
 * HTTP requests the native side asks for.
 */
public class YYSdkService extends Service {
    /**
     * The network kinds getNetType returns; NET_NONE covers both no active network and an active
     * one that is not connected.
     */
    public static final byte NET_NONE = 0;
    public static final byte NET_WIFI = 1;
    public static final byte NET_MOBILE = 2;

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients that bind get no interface to call.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after killing it and call
        // onStartCommand again, with a null intent.
        return START_STICKY;
    }

    public static byte getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either the manager or the active network info can be null, and both cases end in
        // NET_NONE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        // Any connected type other than Wi-Fi, ethernet for example, is reported as NET_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NET_WIFI : NET_MOBILE;
    }

    /**
     * Posts the request's data to its url; the answer goes nowhere but the log.
     */
    public static void sendHttpRequest(LoginEvent.LoginSendHttpData req) {
        HttpURLConnection connection = null;
        try {
            // The url bytes are decoded with the platform default charset.
            connection = (HttpURLConnection) new URL(new String(req.url)).openConnection();
            // Connect and read each allow 5000 ms, so an unreachable host fails after about 5 s.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Enabling output makes the default method POST.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(req.data);
            out.close();
            // getResponseCode waits for the server's reply; the response body is never read.
            YLog.info("YYSdkService", "http request answered " + connection.getResponseCode());
        } catch (Exception e) {
            // Every exception, from a malformed url to a timeout, is logged here and not rethrown,
            // so the caller cannot tell success from failure.
            YLog.error("YYSdkService", "http request failed", e);
        } finally {
            // connection stays null only when building the URL or opening the connection threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
