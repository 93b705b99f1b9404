/*
 * MqttException subtype declared by MqttPersistence.open, with no-argument and message
 * constructors.
 */
package com.ibm.mqtt;

public class MqttPersistenceException extends MqttException {
	public MqttPersistenceException() {
	}

	public MqttPersistenceException(String pMessage) {
		super(pMessage);
	}
}
