package com.ibm.mqtt;

/**
 * Receives the client's trace lines once registered with IMqttClient.registerLog.
 */
public interface ILogger {

	public void print(String message);
}
