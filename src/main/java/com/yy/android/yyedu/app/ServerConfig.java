package com.yy.android.yyedu.app;

/**
 * The push broker's address, from the system property "yyedu.push" (host:port), by default the
 * local broker on this machine; deviceId is the id the push client connects with.
 */
public class ServerConfig {

	public static String deviceId;

	public static String getPushUrl() {
		return "tcp://" + System.getProperty("yyedu.push", "127.0.0.1:8883");
	}
}
