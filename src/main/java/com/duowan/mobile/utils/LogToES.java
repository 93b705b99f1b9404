package com.duowan.mobile.utils;

/**
 * Where the SDK's log files go on external storage.
 */
public class LogToES {
    private static final String LOG_PATH = "/yysdk/logs";

    /** The log folder, relative to the external storage root. */
    public static String getLogPath() {
        return LOG_PATH;
    }
}
