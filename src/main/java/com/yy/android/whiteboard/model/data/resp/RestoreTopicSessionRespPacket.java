/*
 * Decodes the server's reply to a restore-topic-session request from a byte buffer into a
 * heartbeat interval, a subchannel id, upload and download base URLs, and upload and size
 * settings, and exposes them through getters and setters. unmarshall must run before the getters
 * hold decoded data. The leading four fields are read unguarded. The rest are read inside a try
 * block, so a failure there is only logged; fields read before the failure keep their decoded
 * values and the others stay at their defaults, zero or null.
 */
package com.yy.android.whiteboard.model.data.resp;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.data.base.ResponsePacketBase;
import com.yy.protocol.sdk.enums.BitType;

import java.util.Arrays;

public class RestoreTopicSessionRespPacket extends ResponsePacketBase {
	public static final int URI = 0x78B58;
	private int compere_heartbeat_interval;
	private int subchannel_id;
	private String base_upload_url;
	private String base_download_url;
	private String[] other_base_upload_url; //上传url列表
	private String[] other_base_download_url; //下载url列表
	private short upload_thread_num;
	private byte upload_mode;
	private int ticket_flag;
	private int image_size;
	private int ppt_size;
	
	@Override
	public void unmarshall(byte[] lpBuffer) {
		// The base class reads its own fields first. Every pop below continues from where the
		// previous read stopped, so the order of these calls must match the wire layout exactly;
		// moving or dropping one shifts every later field.
		super.unmarshall(lpBuffer);
		compere_heartbeat_interval = popInt();
		subchannel_id = popInt();
		// Strings are popped with BitType.BIT_16 and decoded as UTF-8, the same as every string
		// field in this packet.
		base_upload_url = this.popString(BitType.BIT_16, "UTF-8");
		base_download_url = this.popString(BitType.BIT_16, "UTF-8");
		// An exception from any read in this block is caught and logged, not rethrown. The fields
		// assigned after the failing read keep whatever they held before.
		try {
			other_base_upload_url = this.popStringArray(BitType.BIT_16, "UTF-8");
			other_base_download_url = this.popStringArray(BitType.BIT_16, "UTF-8");
			upload_thread_num = this.popShort();
			upload_mode = this.popByte();
			ticket_flag = this.popInt();
			image_size = this.popInt();
			ppt_size = this.popInt();
		} catch (Exception e) {
			YLog.error("CreateSessionRespPacket", "unmarshall", e);
		}
	}

	public int getCompere_heartbeat_interval() {
		return compere_heartbeat_interval;
	}

	public void setCompere_heartbeat_interval(int compere_heartbeat_interval) {
		this.compere_heartbeat_interval = compere_heartbeat_interval;
	}

	public int getSubchannel_id() {
		return subchannel_id;
	}

	public void setSubchannel_id(int subchannel_id) {
		this.subchannel_id = subchannel_id;
	}

	public String getBase_upload_url() {
		return base_upload_url;
	}

	public void setBase_upload_url(String base_upload_url) {
		this.base_upload_url = base_upload_url;
	}

	public String getBase_download_url() {
		return base_download_url;
	}

	public void setBase_download_url(String base_download_url) {
		this.base_download_url = base_download_url;
	}

	public String[] getOther_base_upload_url() {
		return other_base_upload_url;
	}

	public void setOther_base_upload_url(String[] other_base_upload_url) {
		this.other_base_upload_url = other_base_upload_url;
	}

	public String[] getOther_base_download_url() {
		return other_base_download_url;
	}

	public void setOther_base_download_url(String[] other_base_download_url) {
		this.other_base_download_url = other_base_download_url;
	}

	public short getUpload_thread_num() {
		return upload_thread_num;
	}

	public void setUpload_thread_num(short upload_thread_num) {
		this.upload_thread_num = upload_thread_num;
	}

	public byte getUpload_mode() {
		return upload_mode;
	}

	public void setUpload_mode(byte upload_mode) {
		this.upload_mode = upload_mode;
	}

	public int getTicket_flag() {
		return ticket_flag;
	}

	public void setTicket_flag(int ticket_flag) {
		this.ticket_flag = ticket_flag;
	}

	public int getImage_size() {
		return image_size;
	}

	public void setImage_size(int image_size) {
		this.image_size = image_size;
	}

	public int getPpt_size() {
		return ppt_size;
	}

	public void setPpt_size(int ppt_size) {
		this.ppt_size = ppt_size;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a missing array, so this works even when unmarshall
		// stopped before the URL lists.
		StringBuilder sb = new StringBuilder();
        sb.append("CreateSessionRespPacket{");
        sb.append("compere_heartbeat_interval=").append(compere_heartbeat_interval);
        sb.append(", subchannel_id=").append(subchannel_id);
        sb.append(", base_upload_url='").append(base_upload_url).append('\'');
        sb.append(", base_download_url='").append(base_download_url).append('\'');
        sb.append(", other_base_upload_url=").append(Arrays.toString(other_base_upload_url));
        sb.append(", other_base_download_url=").append(Arrays.toString(other_base_download_url));
        sb.append(", upload_thread_num=").append(upload_thread_num);
        sb.append(", upload_mode=").append(upload_mode);
        sb.append(", ticket_flag=").append(ticket_flag);
        sb.append(", image_size=").append(image_size);
        sb.append(", ppt_size=").append(ppt_size);
        sb.append('}');
        // The base class's string is appended after this packet's closing brace, not inside it.
        return sb.toString() + super.toString();
	}

}
