/*
 * Storage contract: open takes an identifier and may throw MqttPersistenceException; loadToken and
 * saveToken read and write one token string.
 */
package com.ibm.mqtt;

public interface MqttPersistence {

	public void open(String pIdentifier) throws MqttPersistenceException;
	
	public void close();
	
	public String loadToken();
	
	public void saveToken(String pToken);
	
}
