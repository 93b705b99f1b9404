package com.yy.android.yyedu.app;

/**
 * Told by the application when the system runs low on memory.
 */
public interface LowMemoryListener {
	void onLowMemoryReceived();
}
