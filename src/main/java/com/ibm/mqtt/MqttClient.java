/*
 * Wraps a PushNioClient and the thread that runs it. createMqttClient parses the address and
 * builds and starts a daemon thread; connect, subscribe and logout then hand work to that client.
 * Its events come back through the MqttSimpleCallback methods here and go on to whichever handler
 * is current. The context stored by connect is reused by subscribe(String[]), and terminate stops
 * the thread.
 */
package com.ibm.mqtt;

import java.io.IOException;

/**
 * The push client: a PushNioClient running on its own thread, with the callbacks handed on to
 * the handler registered last.
 */
public class MqttClient implements IMqttClient, MqttSimpleCallback {

	private PushNioClient pushClient;
	private Thread pushThread;
	private MqttSimpleCallback callback;
	private MqttContext context;
	private boolean subscribed = false;
	/**
	 * Ids come from nextMsgId, so the first subscribe uses 1.
	 */
	private long msgId = 0;

	private MqttClient(MqttSimpleCallback callback) {
		this.callback = callback;
	}

	/**
	 * pUrl is "tcp://host:port" or "host:port"; pPath is the folder for the token and the kept
	 * logouts.
	 */
	public static IMqttClient createMqttClient(String pUrl, String pPath, MqttSimpleCallback pCallback)
			throws MqttException {
		if (pUrl == null) {
			throw new MqttException("push url empty");
		}
		String lAddress = pUrl.trim();
		int lScheme = lAddress.indexOf("://");
		if (lScheme >= 0) {
			lAddress = lAddress.substring(lScheme + 3);
		}
		int lColon = lAddress.lastIndexOf(':');
		String lHost;
		int lPort;
		try {
			lHost = lColon > 0 ? lAddress.substring(0, lColon) : lAddress;
			lPort = lColon > 0 ? Integer.parseInt(lAddress.substring(lColon + 1)) : 1883;
		} catch (NumberFormatException e) {
			throw new MqttException("bad push url " + pUrl);
		}

		MqttClient lClient = new MqttClient(pCallback);
		try {
			lClient.pushClient = new PushNioClient(lHost, lPort);
		} catch (IOException e) {
			throw new MqttException(e);
		}
		// init is called before start, so it has finished before run begins on the new thread.
		lClient.pushClient.init(pPath, lClient);
		lClient.pushThread = new Thread(lClient.pushClient, "PushNioClient");
		// As a daemon, the thread does not keep the JVM alive.
		lClient.pushThread.setDaemon(true);
		lClient.pushThread.start();
		return lClient;
	}

	public void registerSimpleHandler(MqttSimpleCallback callback) {
		this.callback = callback;
	}

	public void registerLog(ILogger logger) {
		Trace.setLogger(logger);
	}

	public void connect(MqttContext context, short keepAlive) throws MqttException {
		this.context = context;
		int rc = pushClient.connectPushService(context, keepAlive);
		if (rc != 0) {
			throw new MqttException("connect pushservice error, rc:" + rc);
		}
	}

	public boolean isConnected() {
		return pushClient.isPushConnected();
	}

	public boolean isSubscribe() throws MqttException {
		return subscribed;
	}

	public void subscribe(String[] topics) throws MqttException {
		MqttContext lContext = context != null ? context : new MqttContext();
		subscribe(lContext.getYYUid(), lContext.getAppId(), topics);
	}

	public void subscribe(long yyuid, String appId, String[] topics) throws MqttException {
		if (!isConnected()) {
			throw new MqttNotConnectedException("subscribe while not connected");
		}
		MqttSubscribe lPacket = new MqttSubscribe();
		lPacket.setQos(1);
		lPacket.setMsgId(nextMsgId());
		lPacket.yyuid = yyuid;
		lPacket.appid = appId;
		lPacket.topics = topics;
		// Every topic asks for QoS 2, while the packet itself goes out with QoS 1.
		lPacket.topicsQoS = new byte[topics.length];
		for (int i = 0; i < topics.length; i++) {
			lPacket.topicsQoS[i] = 2;
		}
		pushClient.send(lPacket.toBytes(), true, false);
		// The flag is set as soon as the bytes are handed to send, not when a SUBACK arrives;
		// logout clears it.
		subscribed = true;
	}

	public void disconnect() throws MqttPersistenceException {
		pushClient.disconnect();
	}

	public void logout(long yyuid, String appId, byte platform) {
		MqttContext lContext = new MqttContext();
		lContext.setYYUid(yyuid);
		lContext.setAppId(appId);
		lContext.setPlatform(platform);
		pushClient.logout(lContext);
		subscribed = false;
	}

	/**
	 * Stops the client's thread; it closes the socket on its way out.
	 */
	public void terminate() {
		pushClient.stopRunning();
		pushClient.terminate();
		try {
			// Waits up to 3 seconds for the loop to end. On interrupt the flag is restored and the
			// method returns without waiting further.
			pushThread.join(3000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Synchronized so that concurrent subscribes never share an id.
	 */
	private synchronized long nextMsgId() {
		return ++msgId;
	}

	public void connectionLost() throws MqttException {
		if (callback != null) {
			callback.connectionLost();
		}
	}

	public void publishArrived(String topicName, byte[] payload, int qos, boolean retained) throws Exception {
		if (callback != null) {
			callback.publishArrived(topicName, payload, qos, retained);
		}
	}

	public void onError(int errorCode, String description) {
		if (callback != null) {
			callback.onError(errorCode, description);
		}
	}
}
