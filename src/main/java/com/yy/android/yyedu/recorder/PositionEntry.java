/*
 * Holds one position trigger: the listener, the elapsed time in ms at which it fires, the value it
 * receives, and whether it is dropped after firing once.
 */
package com.yy.android.yyedu.recorder;

class PositionEntry {
    final OralRecorder owner;
	public PositionListener listener;
	public long positionMs;
	public int callbackValue;
	public boolean oneShot;

	public PositionEntry(OralRecorder oralRecorder,PositionListener listener, long positionMs,
			int callbackValue, boolean oneShot) {
	    owner = oralRecorder;
		this.listener = null;
		this.positionMs = 0;
		this.callbackValue = 0;
		this.oneShot = true;
		this.listener = listener;
		this.positionMs = positionMs;
		this.callbackValue = callbackValue;
		this.oneShot = oneShot;
	}
}
