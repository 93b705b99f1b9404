/*
 * Visitor interface with one process overload per packet class. Each packet's own process method
 * calls the overload for its type. This lets MqttProtocolHandler.handle dispatch whatever
 * Mqtt.decode returns to the right handler without casting.
 */
package com.ibm.mqtt;

public interface MqttProcessor {

	public boolean supportTopicNameCompression();
	
	public void process(MqttConnect pConnect);
	
	public void process(MqttConnack pConnack);
	
	public void process(MqttPublish pPublish);
	
	public void process(MqttPuback pPuback);
	
	public void process(MqttPubrec pPubrec);
	
	public void process(MqttPubrel pPubrel);
	
	public void process(MqttPubcomp pPubcomp);
	
	public void process(MqttSubscribe pSubscribe);
	
	public void process(MqttSuback pSuback);
	
	public void process(MqttUnsubscribe pUnsubscribe);
	
	public void process(MqttUnsuback pUnsuback);
	
	/**
	 * Only this overload declares MqttException, which matches MqttPingreq.process declaring it.
	 */
	public void process(MqttPingreq pPingreq) throws MqttException;
	
	public void process(MqttPingresp pPingresp);

	public void process(MqttDisconnect pMqttDisconnect);

	public void process(MqttIsSubs pMqttIsSubs);
	
	public void process(MqttIsSubsAck pMqttIsSubsAck);

	public void process(MqttApplyToken pMqttApplyToken);

	public void process(MqttApplyTokenAck pMqttApplyTokenAck);

	public void process(MqttLogOutAck pMqttLogOutAck);
	
}
