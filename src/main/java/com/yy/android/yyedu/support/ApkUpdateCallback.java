/*
 * Receives a download's outcome; it gets false only on failure.
 */
package com.yy.android.yyedu.support;

public interface ApkUpdateCallback {

	public void onResult(boolean success);
}
