package com.ibm.mqtt;

/**
 * The push client as the app sees it; MqttClient.createMqttClient makes one.
 */
public interface IMqttClient {

	public void registerSimpleHandler(MqttSimpleCallback callback);

	public void registerLog(ILogger logger);

	/**
	 * Queues the connect and returns: the client's thread applies for a token when none is held,
	 * then connects with the context; isConnected turns true at the broker's CONNACK.
	 */
	public void connect(MqttContext context, short keepAlive) throws MqttException;

	public boolean isConnected();

	public boolean isSubscribe() throws MqttException;

	public void subscribe(String[] topics) throws MqttException;

	public void subscribe(long yyuid, String appId, String[] topics) throws MqttException;

	public void disconnect() throws MqttPersistenceException;

	public void logout(long yyuid, String appId, byte platform);

	public void terminate();
}
