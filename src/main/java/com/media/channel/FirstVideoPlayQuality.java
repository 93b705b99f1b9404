/*
 * Decodes the code 123 statistics packet. It follows the code 122 layout, adds an app id after the
 * sequence number and reads a third statistic map last. MediaCallback unmarshalls it once and
 * passes it to the stat reporter.
 */
package com.media.channel;

import java.util.HashMap;
import java.util.Map;

public class FirstVideoPlayQuality extends ResultPacket {
	public int uid = 0;
	public int sid = 0;
	public int subSid = 0;
	public int reportSeqnum = 0;
	public int appId = 0;
	public byte[] payload = null;

	public Map<Integer, Integer> baseStaticsMap = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> firstMediaStaticsMap = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> appFirstVideoStaticsMap = new HashMap<Integer, Integer>();

	FirstVideoPlayQuality() {
		this.result = 123;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.uid = popInt();
		this.sid = popInt();
		this.subSid = popInt();
		this.reportSeqnum = popInt();
		this.appId = popInt();
		// The payload sits before the three counted maps, so any change in field order here breaks
		// every later read.
		this.payload = popBytes32();

		baseStaticsMap.clear();
		firstMediaStaticsMap.clear();
		appFirstVideoStaticsMap.clear();
		
		// Each map is a count followed by that many key and value ints, so a count of 2 reads four
		// ints. A count of 0 or less runs no iterations and leaves the map empty.
		int baseStaticsSize = popInt();
		for (int i = 0; i < baseStaticsSize; i++) {
			int key = popInt();
			int value = popInt();
			baseStaticsMap.put(key, value);
		}

		int mediaStaticsSize = popInt();
		for (int i = 0; i < mediaStaticsSize; i++) {
			int key = popInt();
			int value = popInt();
			firstMediaStaticsMap.put(key, value);
		}

		int appFirstVideoStaticsSize = popInt();
		for (int i = 0; i < appFirstVideoStaticsSize; i++) {
			int key = popInt();
			int value = popInt();
			appFirstVideoStaticsMap.put(key, value);
		}
	}

	@Override
	public String toString() {
		return "uid: " + uid + " sid: " + sid + " subSid: " + subSid + " reportSeqnum: " + reportSeqnum + " uAppid: " + appId + " m_mapBaseStaticsList: " + baseStaticsMap.size() + " m_mapFirstMediaStatics: " + firstMediaStaticsMap.size() + "m_mapAppFirstVideoStatics" + appFirstVideoStaticsMap.size();
	}
}
