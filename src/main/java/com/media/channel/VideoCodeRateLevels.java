/*
 * Decodes the code 114 packet: an app id, then a count, then that many code rate ints collected
 * into a new list.
 */
package com.media.channel;

import java.util.ArrayList;
import java.util.List;

public class VideoCodeRateLevels extends ResultPacket {
	public int appId = 0;
	List<Integer> codeRates;
	
	public VideoCodeRateLevels() {
		this.result = 114;
	}
	
	@Override
	public void unmarshall(byte[] data) {
		super.unmarshall(data);
		this.appId = this.popInt();
		// A fresh list per call leaves no stale rates. codeRates stays null until unmarshall runs,
		// so toString needs unmarshall called first. A count of 0 or less yields an empty list.
		codeRates = new ArrayList<Integer>();
		int codeRateSize = this.popInt();
		for (int i = 0; i < codeRateSize; i++) {
			int rate = this.popInt();	
			codeRates.add(Integer.valueOf(rate));
		}
	}
	
	@Override
	public String toString() {
		return "appId: " + appId + " codeRateSize " + codeRates.size();
	}
}
