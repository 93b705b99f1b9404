package com.yy.android.yyedu.listener;

/**
 * Progress of an upload or download: a plain message, a percentage, the end (with an internal error
 * text, null when none) or a failure.
 */
public interface ProgressListener {

	void log(String message);

	void log(String message, int progress);

	void log(String message, String internalError);

	void log(String message, Exception error);
}
