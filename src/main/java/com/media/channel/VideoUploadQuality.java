/*
 * Decodes the code 125 upload quality report, which has the same field and map layout as the code
 * 120 video quality packet. MediaCallback unmarshalls it and hands it to the stat reporter.
 */
package com.media.channel;

import java.util.HashMap;
import java.util.Map;

public class VideoUploadQuality extends ResultPacket {
	public long userGroupId = 0;
	public int appId = 0;
	public int uid = 0;
	public boolean isP2pMode = false;
	public boolean fiveMinCycle = false;
	public long streamId = 0;

	public Map<Integer, Integer> extMap = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> staticsMap = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> nonZeroMap = new HashMap<Integer, Integer>();

	VideoUploadQuality() {
		this.result = 125;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.userGroupId = popInt64();
		this.appId = popInt();
		this.uid = popInt();
		this.isP2pMode = this.popBool();
		this.fiveMinCycle = this.popBool();
		this.streamId = this.popInt64();
		
		// The maps are cleared first so a reused instance carries nothing over from an earlier
		// packet.
		this.extMap.clear();
		this.staticsMap.clear();
		this.nonZeroMap.clear();
		
		// The maps are read in the order ext, statistics, then non-zero, each a count followed by
		// key and value ints. A count of 0 or less leaves that map empty, and a repeated key keeps
		// its last value.
		int extMapSize = this.popInt();
		for (int i = 0; i < extMapSize; i++) {
			int key = popInt();
			int value = popInt();
			this.extMap.put(key, value);
		}
		
		int staticsSize = this.popInt();
		for (int i = 0; i < staticsSize; i++) {
			int key = popInt();
			int value = popInt();
			this.staticsMap.put(key, value);
		}
		
		int nonZeroSize = this.popInt();
		for (int i = 0; i < nonZeroSize; i++) {
			int key = popInt();
			int value = popInt();
			this.nonZeroMap.put(key, value);
		}
	}

	@Override
	public String toString() {
		return "userGroupId: " + userGroupId + " appid: " + appId + " uid: " + uid + " isP2pMode: " + isP2pMode + " b5MinCycle: " + fiveMinCycle + " streamId: " + streamId + " m_extMap: " + extMap.size() + " m_staticsMap: " + staticsMap.size() + " m_nonZeroMap: " + nonZeroMap.size();
	}
}
