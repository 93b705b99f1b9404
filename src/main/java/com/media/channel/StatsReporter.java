package com.media.channel;

import com.duowan.mobile.utils.YLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the media quality packets into named values (StatKeys) and hands them to the Hiido
 * reporter of the MediaVideoImp. Reports go out only while both allowed (set once the libraries
 * were tried) and collecting (set by a successful login).
 */
public class StatsReporter {
	private final MediaVideoImp videoImp;
	private boolean allowed = false;
	private boolean collecting = false;
	private int deviceInfo = 0;

	public StatsReporter(MediaVideoImp videoImp) {
		this.videoImp = videoImp;
	}

	public synchronized void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}

	public synchronized void setCollecting(boolean collecting) {
		this.collecting = collecting;
	}

	/**
	 * The library load result: 0 when loaded, otherwise the code MediaVideoImp.init reports.
	 */
	public synchronized void enableDeviceInfo(int code) {
		this.deviceInfo = code;
		YLog.info(this, "[stats] device info %d", code);
	}

	public synchronized int getDeviceInfo() {
		return deviceInfo;
	}

	public void reportStreamId(String info) {
		Map<String, Integer> values = new HashMap<String, Integer>();
		values.put("deviceInfo", getDeviceInfo());
		send("mediaError:" + info, values);
	}

	public void report(VideoQuality q) {
		send("videoQuality", named(q.staticsMap, StatKeys.videoStatNames));
	}

	public void report(AudioQuality q) {
		send("audioQuality", named(q.staticsMap, StatKeys.videoStatNames));
	}

	public void report(VideoUploadQuality q) {
		send("videoUploadQuality", named(q.staticsMap, StatKeys.videoStatNames));
	}

	public void report(AudioUploadQuality q) {
		send("audioUploadQuality", named(q.staticsMap, StatKeys.videoStatNames));
	}

	public void report(FirstPlayQuality q) {
		Map<String, Integer> values = named(q.baseStaticsMap, StatKeys.baseStatNames);
		values.putAll(named(q.firstMediaStaticsMap, StatKeys.sessionStatNames));
		send("firstPlayQuality", values);
	}

	public void report(FirstVideoPlayQuality q) {
		Map<String, Integer> values = named(q.baseStaticsMap, StatKeys.baseStatNames);
		values.putAll(named(q.firstMediaStaticsMap, StatKeys.sessionStatNames));
		values.putAll(named(q.appFirstVideoStaticsMap, StatKeys.sessionStatNames));
		send("firstVideoPlayQuality", values);
	}

	public void report(Kpi5minQuality q) {
		send("kpi5minQuality", named(q.staticsMap, StatKeys.akpiStatNames));
	}

	/**
	 * Ids without a name in the map are dropped.
	 */
	private static Map<String, Integer> named(Map<Integer, Integer> stats, Map<Integer, String> names) {
		Map<String, Integer> values = new HashMap<String, Integer>();
		for (Map.Entry<Integer, Integer> e : stats.entrySet()) {
			String name = names.get(e.getKey());
			if (name != null) {
				values.put(name, e.getValue());
			}
		}
		return values;
	}

	private void send(String act, Map<String, Integer> values) {
		synchronized (this) {
			if (!allowed || !collecting) {
				return;
			}
		}
		HiidoStatsReporter hiido = videoImp.getHiidoReporter();
		if (hiido != null) {
			hiido.report(act, values);
		}
	}
}
