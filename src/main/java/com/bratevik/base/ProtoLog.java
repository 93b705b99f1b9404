package com.bratevik.base;

import com.duowan.mobile.utils.YLog;

/**
 * Log lines written by the native SDK.
 */
public class ProtoLog {
    public static void info(String msg) {
        YLog.info("YYSDK", msg);
    }
}
