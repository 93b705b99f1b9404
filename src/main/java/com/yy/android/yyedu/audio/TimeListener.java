package com.yy.android.yyedu.audio;

/**
 * Receives the running recording time, sent once per buffer that encodes successfully.
 */
public interface TimeListener {
	/**
	 * 录音已录时间
	 * 
	 * @param time 已录时长(ms)
	 */
	public void onTime(long time);
}
