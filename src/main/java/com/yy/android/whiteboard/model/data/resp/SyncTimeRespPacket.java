/*
 * Decodes a time-sync reply holding two Timestamp values, read right after the base class's fields
 * and exposed through getters and setters. The client timestamp comes first on the wire and the
 * server timestamp second.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.model.data.Timestamp;
import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;

public class SyncTimeRespPacket extends ResponsePacketBase {
	public static final int URI = 0x78558;
	private Timestamp client_timestamp ;
	private Timestamp server_timestamp ;
	
	public void unmarshall(byte[] lpBuffer) {
		super.unmarshall(lpBuffer);
		// Reading order matters: swapping these two lines would swap the client and server values,
		// because both use the same type and reader.
		client_timestamp = (Timestamp)this.popMarshallable(Timestamp.class);
		server_timestamp = (Timestamp)this.popMarshallable(Timestamp.class);
	}
	
	public Timestamp getClient_timestamp() {
		return client_timestamp;
	}
	public void setClient_timestamp(Timestamp client_timestamp) {
		this.client_timestamp = client_timestamp;
	}
	public Timestamp getServer_timestamp() {
		return server_timestamp;
	}
	public void setServer_timestamp(Timestamp server_timestamp) {
		this.server_timestamp = server_timestamp;
	}
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
        sb.append("SyncTimeRespPacket{");
        sb.append("client_timestamp=").append(client_timestamp);
        sb.append(", server_timestamp=").append(server_timestamp);
        sb.append('}');
        return sb.toString();
	}
	
	

}
