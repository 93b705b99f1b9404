package com.media.channel;

import android.content.Context;

import com.duowan.mobile.utils.YLog;

import java.util.Map;

/**
 * Hands media statistics to the Hiido statistics service. That service can't be had here, so the
 * reports are only logged once initStatsApi has run.
 */
public class HiidoStatsReporter {
	private Context context = null;

	public void initStatsApi(Context context) {
		this.context = context;
	}

	public void report(String act, Map<String, Integer> values) {
		if (context == null) {
			return;
		}
		YLog.info(this, "[stats] %s %s", act, values.toString());
	}
}
