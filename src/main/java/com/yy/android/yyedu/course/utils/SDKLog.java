/*
 * Forwards each ILog call to the static Logger2 method of the same level, passing tag, message and
 * any throwable unchanged.
 */
package com.yy.android.yyedu.course.utils;

import com.yy.android.educommon.log.Logger2;
import com.bratevik.report.ILog;

/**
 * logger wrapper，使sdk的logger和app的logger可以共用
 * 
 */
public class SDKLog implements ILog {
	@Override
	public void verbose(String tag, String msg) {
        // Verbose messages are written at info level, not at a separate verbose level.
        Logger2.info(tag, msg);
	}

	@Override
	public void debug(String tag, String msg) {
        Logger2.debug(tag, msg);
	}

	@Override
	public void info(String tag, String msg) {
        Logger2.info(tag, msg);
	}

	@Override
	public void warn(String tag, String msg) {
        Logger2.warn(tag, msg);
	}

	@Override
	public void error(String tag, String msg) {
        Logger2.error(tag, msg);
	}

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        Logger2.error(tag, msg, throwable);
    }
}
