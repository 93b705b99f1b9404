/*
 * Declares four log overloads: message alone, with priority, with exception, or with tag.
 */
package com.yy.android.yyedu.log;

public interface Logger2 {
	void log(String log);
	void log(String log, int priority);
	void log(String log, Exception e);
	void log(String tag, String log);
}
