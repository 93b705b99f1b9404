package com.media.channel;

import java.util.List;

/**
 * Event 106: the code rate levels of an app.
 */
public class IdListHolder {
	public int appId;
	public List<Integer> codeRates;

	public IdListHolder(int appId, List<Integer> codeRates) {
		this.appId = appId;
		this.codeRates = codeRates;
	}
}
