/*
 * Adapts the whiteboard library's YLog.ILog interface to the app's LogUtils, forwarding each level
 * unchanged. The three-argument error joins tag and message with a hyphen, so ("Board", "load") is
 * logged as "Board-load" together with the throwable.
 */
package com.yy.android.yyedu.course.utils;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.yyedu.util.LogUtils;

public class WhiteBoardLog implements YLog.ILog {
    @Override
    public void debug(String tag, String message) {
        LogUtils.debug(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        LogUtils.info(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        LogUtils.warn(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        LogUtils.error(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        LogUtils.logException(tag + "-" + message, throwable);
    }
}
