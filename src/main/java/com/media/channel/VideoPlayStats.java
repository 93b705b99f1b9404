/*
 * Decodes the code 103 play statistics: a 64-bit stream id, then session id, frame rate, and play,
 * loss and discard counts as ints, consumed in that order. toString leaves out the session id.
 */
package com.media.channel;

public class VideoPlayStats extends ResultPacket {
	public long streamId = 0;
	public int sessionId = 0;
	public int frameRate = 0;
	public int playCnt = 0;
	public int lossCnt = 0;
	public int discardCnt = 0;
	
	public VideoPlayStats() {
		this.result = 103;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.streamId = this.popInt64();
		this.sessionId = this.popInt();
		this.frameRate = this.popInt();
		this.playCnt = this.popInt();
		this.lossCnt = this.popInt();
		this.discardCnt = this.popInt();
	}
	
	@Override
	public String toString() {
		return "streamId: " + streamId + " frameRate " + frameRate + " playCnt: " + playCnt + " lossCnt: " + lossCnt + " discardCnt " + discardCnt;
	}
}
