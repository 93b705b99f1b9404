/*
 * Decodes the code 112 notice of app id, sub-session id and has-video flag. MediaCallback both
 * notifies the listener and echoes the flag to the session as state key 0.
 */
package com.media.channel;

public class VideoLiveNotify extends ResultPacket {
	public int appId = 0;
	public int subSid = 0;
	public int hasVideo = 0;
	
	public VideoLiveNotify() {
		this.result = 112;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.appId = this.popInt();
		this.subSid = this.popInt();
		this.hasVideo = this.popInt();
	}
	
	@Override
	public String toString() {
		return "appId: " + appId + " subSid: " + subSid + " hasVideo: " + hasVideo;
	}
}
