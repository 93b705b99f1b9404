/*
 * MqttException subtype with only a no-argument constructor and a message constructor.
 */
package com.ibm.mqtt;

public class MqttNotConnectedException extends MqttException {
	public MqttNotConnectedException() {
	}

	public MqttNotConnectedException(String pMessage) {
		super(pMessage);
	}
}
