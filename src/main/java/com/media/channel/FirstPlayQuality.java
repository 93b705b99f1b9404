/*
 * Decodes the code 122 statistics packet into session identifiers, an opaque payload and two
 * integer-to-integer statistic maps. MediaCallback builds one per packet, calls unmarshall once,
 * hands it to the stat reporter and then logs toString.
 */
package com.media.channel;

import java.util.HashMap;
import java.util.Map;

public class FirstPlayQuality extends ResultPacket {
	public int uid = 0;
	public int sid = 0;
	public int subSid = 0;
	public int reportSeqnum = 0;
	public byte[] payload = null;

	public Map<Integer, Integer> baseStaticsMap = new HashMap<Integer, Integer>();
	public Map<Integer, Integer> firstMediaStaticsMap = new HashMap<Integer, Integer>();

	/**
	 * Sets the same code the dispatcher in MediaCallback switches on for this packet.
	 */
	FirstPlayQuality() {
		this.result = 122;
	}

	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		
		this.uid = popInt();
		this.sid = popInt();
		this.subSid = popInt();
		this.reportSeqnum = popInt();
		this.payload = popBytes32();
		
		// The maps are cleared before refilling so a reused instance keeps no entries from an
		// earlier packet. A repeated key overwrites, so the last pair read wins.
		baseStaticsMap.clear();
		firstMediaStaticsMap.clear();
		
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
	}

	@Override
	public String toString() {
		return "uid: " + uid + " sid: " + sid + " subSid: " + subSid + " reportSeqnum: " + reportSeqnum + " m_mapBaseStaticsList: " + baseStaticsMap.size() + " m_mapFirstMediaStatics: " + firstMediaStaticsMap.size();
	}
}
