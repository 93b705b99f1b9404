/*
 * Answers connectivity questions in two ways. One asks ConnectivityManager about the device's
 * networks. The other opens a real TCP connection to a host and port with a 3-second timeout.
 */
package com.yy.android.yyedu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class NetworkUtils2 {

	public static boolean isNetworkConnected() {
		ConnectivityManager conn = (ConnectivityManager) YYEduApplication.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn == null) {
			return false;
		}

		// Any network in the CONNECTED state counts, not only the active one; a missing service or
		// list gives false.
		NetworkInfo[] infos = conn.getAllNetworkInfo();
		if (infos == null) {
			return false;
		}

		for (int i = 0; i < infos.length; i++) {
			if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}

		return false;
	}

	public static boolean isWifiConnected(Context ctx) {
		ConnectivityManager conMan = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMan.getActiveNetworkInfo();

		// Only the active network is checked, so Wi-Fi that is connected but not active gives
		// false.
		return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isServerPortReachable(String addr, int port) {
		InetAddress inetAddr = null;

		try {
			// Both the name lookup and the connect block the calling thread. An unknown host is
			// logged and gives false instead of throwing.
			inetAddr = InetAddress.getByName(addr);
		} catch (UnknownHostException e) {
			Logger2.warn("Utils",
					"UnknownHostException in testServerPortConnectible(String addr, int port) addr: %s, port: %d.",
					addr, port);
		}

		if (inetAddr != null) {
			return testSocketConnect(inetAddr, port);
		}

		return false;
	}

	public static boolean checkBaiduConnectivity() {
		// Port 80 of a well-known public site serves as the internet reachability probe.
		boolean result = isServerPortReachable("www.baidu.com", 80);
		Logger2.debug(NetworkUtils2.class, "Can clientInit to baidu.com: %B", result);
		return result;
	}

	public static boolean testSocketConnect(InetAddress inetAddr, int port) {
		Socket socket = new Socket();
		InetSocketAddress socketAddr = new InetSocketAddress(inetAddr, port);
		try {
			// Success means the TCP handshake finished within 3000 ms; no data is sent.
			socket.connect(socketAddr, 3000);
			return true;
		} catch (IOException e) {
			Logger2.warn(NetworkUtils2.class,
					"testServerPortConnectible(InetAddress, int) " + "clientInit %s, %d exception %s.",
					inetAddr, port, e);
		} catch (IllegalArgumentException e) {
			Logger2.warn(NetworkUtils2.class,
					"testServerPortConnectible(InetAddress, int) " + "clientInit %s, %d exception %s.",
					inetAddr, port, e);
		} finally {
			// The socket is closed on every path, so a successful probe leaves no open connection;
			// errors from close are ignored.
			try {
				socket.close();
			} catch (IOException e2) {
			}
		}

		return false;
	}
}
