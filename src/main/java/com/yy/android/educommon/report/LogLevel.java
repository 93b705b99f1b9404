package com.yy.android.educommon.report;

/**
 * Level of a log line sent to the server (dataCache.writeLog).
 */
public enum LogLevel {
	DEBUG, INFO, WARN, ERROR
}
