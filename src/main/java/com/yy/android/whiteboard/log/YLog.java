/*
 * Routes log calls to one static, replaceable sink. Each static method forwards the tag, the
 * message and any throwable to the registered ILog. While no sink is registered, the call is
 * dropped without any output.
 */
package com.yy.android.whiteboard.log;

public class YLog {
    private static final boolean openLogcat = false;
    private static ILog iLog;

    /**
     * Replaces any earlier sink. Passing null turns forwarding off again, because every forwarder
     * checks for null before calling.
     */
    public static void registerLog(ILog iLog) {
        YLog.iLog = iLog;
    }

    /**
     * Implementations receive each call unchanged; the two error overloads let a sink log with or
     * without a throwable.
     */
    public interface  ILog {
        void debug(String tag, String msg);
        void info(String tag, String msg);
        void warn(String tag, String msg);
        void error(String tag, String msg);
        void error(String tag, String msg, Throwable e);
    }

    public static void debug(String tag, String msg) {
        if (iLog != null) {
            iLog.debug(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (iLog != null) {
            iLog.info(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (iLog != null) {
            iLog.warn(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (iLog != null) {
            iLog.error(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        if (iLog != null) {
            iLog.error(tag, msg, t);
        }
    }
}
