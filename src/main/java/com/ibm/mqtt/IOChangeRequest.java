/*
 * Carries one request for the loop thread of PushNioClient: the channel, the request kind, an
 * interest set and the context it concerns. Two helpers render the kind and the interest set as
 * text for trace lines.
 */
package com.ibm.mqtt;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

/**
 * A request queued for PushNioClient's loop thread: 1 register, 2 change interest ops,
 * 3 connect, 4 disconnect, 5 logout.
 */
public class IOChangeRequest {

	public SocketChannel socket;
	public int type;
	public int ops;
	public MqttContext context;

	public IOChangeRequest(SocketChannel socket, int type, int ops, MqttContext context) {
		this.socket = socket;
		this.type = type;
		this.ops = ops;
		this.context = context;
	}

	public static String translateRequest(int type) {
		switch (type) {
		case 1:
			return "REGISTER";
		case 2:
			return "CHANGEOPS";
		case 3:
			return "CONNECT";
		case 4:
			return "DISCONNECT";
		case 5:
			return "LOGOUT";
		default:
			return "UNKNOWN(" + type + ")";
		}
	}

	/**
	 * Negative ops print as NONE and zero prints as an empty string. For OP_READ|OP_WRITE the
	 * builder holds "OP_READ OP_WRITE " and trim drops the trailing space.
	 */
	public static String tranlsateOps(int ops) {
		if (ops < 0) {
			return "NONE";
		}
		StringBuilder lOps = new StringBuilder();
		if ((ops & SelectionKey.OP_CONNECT) != 0)
			lOps.append("OP_CONNECT ");
		if ((ops & SelectionKey.OP_READ) != 0)
			lOps.append("OP_READ ");
		if ((ops & SelectionKey.OP_WRITE) != 0)
			lOps.append("OP_WRITE ");
		if ((ops & SelectionKey.OP_ACCEPT) != 0)
			lOps.append("OP_ACCEPT ");
		return lOps.toString().trim();
	}
}
