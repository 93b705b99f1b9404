/*
 * Decodes the code 120 video quality report: a 64-bit group id, app and user ids, two flags, a
 * 64-bit stream id, then three counted integer maps. MediaCallback unmarshalls it once and passes
 * the object to the stat reporter.
 */
package com.media.channel;

import java.util.HashMap;
import java.util.Map;

public class VideoQuality extends ResultPacket {
	public long userGroupId = 0;
	public int appId = 0; 
	public int uid = 0;
	public boolean isP2pMode = false;
	public boolean fiveMinCycle = false;
	public long streamId = 0;

	public Map<Integer, Integer> extMap = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> staticsMap = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> nonZeroMap = new HashMap<Integer, Integer>();

	/**
	 * The constructor is package-private, so only code in this package builds it. It sets the code
	 * the dispatcher uses.
	 */
	VideoQuality() {
		this.result = 120;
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
		
		// The maps are cleared before refilling so a reused instance drops old entries. They are
		// read in the fixed order ext, statistics, non-zero.
		this.extMap.clear();
		this.staticsMap.clear();
		this.nonZeroMap.clear();
		
		
		// Each map is a count followed by key and value pairs, so a count of 3 consumes six ints.
		// A duplicate key keeps the last value.
		int extMapSize = this.popInt();
		for (int i = 0; i < extMapSize; i++) {
			int key = popInt();
			int value = popInt();
			this.extMap.put(key, value);
		}
		
		int statiscSize = this.popInt();
		for (int i = 0; i < statiscSize; i++) {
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
