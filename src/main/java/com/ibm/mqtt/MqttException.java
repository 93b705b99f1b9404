/*
 * Checked exception for this MQTT code that keeps its own cause field. A cause can be attached
 * once, either through the Throwable constructor or through initCause, and getCause returns that
 * field.
 */
package com.ibm.mqtt;

public class MqttException extends Exception {
	
	private Throwable cause = null;
	
	public MqttException() {
	}

	public MqttException(String pMessage) {
		super(pMessage);
	}
	
	public MqttException(Throwable cause) {
    	// The message is the cause's toString(), or null when no cause is given.
    	super(cause==null ? null : cause.toString());
    	this.cause = cause;
    }
	
	public Throwable getCause() {
        return cause;
    }
	
	/**
	 * Throws IllegalStateException if a cause is already set, including one passed to the
	 * constructor. Also rejects the exception as its own cause.
	 */
	public Throwable initCause(Throwable cause) {
        if (this.cause != null)
            throw new IllegalStateException();
        if (cause == this)
            throw new IllegalArgumentException();
        this.cause = cause;
        return this;
    }
}
