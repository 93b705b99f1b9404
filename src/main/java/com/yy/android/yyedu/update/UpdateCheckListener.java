/*
 * Result of an update check: whether a newer version exists and whether it is forced, or else an
 * error message.
 */
package com.yy.android.yyedu.update;

public interface UpdateCheckListener {

	void onResult(boolean hasUpdate, boolean isForce);
	
	void onError(String errorMsg);
}
