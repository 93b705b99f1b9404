package com.ibm.mqtt;

/**
 * Events of a client: the lost connection, a message that arrived on a subscribed topic, and
 * errors with their code (10001 to 10008).
 */
public interface MqttSimpleCallback {

	public void connectionLost() throws MqttException;

	public void publishArrived(String topicName, byte[] payload, int qos, boolean retained) throws Exception;

	public void onError(int errorCode, String description);
}
