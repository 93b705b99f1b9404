/*
 * Decodes a paint-data acknowledgement holding two UTF-8 strings, a frame id and then a paint id,
 * read after the base class's fields. The fields are public and have no accessors.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.io.Serializable;

public class SendPaintDataInfoRespPacket extends ResponsePacketBase implements
		Serializable {

	public static final int URI = 0x74C58;
	
	public String frameId;
	
    public String paintId;
    
	public void unmarshall(byte[] lpBuffer) {
		super.unmarshall(lpBuffer);
		frameId = this.popString(BitType.BIT_16, "UTF-8");
		paintId = this.popString(BitType.BIT_16, "UTF-8");
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
        sb.append("SendPaintDataInfoRespPacket{");
        sb.append("frameId=").append(frameId);
        sb.append(", paintId=").append(paintId);
        sb.append('}');
        // Unlike RestoreTopicSessionRespPacket, the base class's string is not appended here.
        return sb.toString();
	}
}
