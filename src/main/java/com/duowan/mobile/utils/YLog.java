/*
 * Every level method reads the registered logger once and builds the tag and the message. It then
 * sends them either to that ILog or to the matching android.util.Log level; registering null sends
 * output back to logcat.
 */
package com.duowan.mobile.utils;

import android.util.Log;

import com.bratevik.report.ILog;

/**
 * Log facade of the SDK and media layers. The tag is a string or the calling object (its class
 * name is used); the message is a format when arguments follow. Lines go to the registered ILog,
 * or to logcat while none is registered.
 */
public class YLog {
    private static volatile ILog sLogger;

    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            return "YLog";
        }
        // A String is the tag itself; any other object gives its simple class name, for example
        // "MainActivity" for an instance of that class, while an anonymous class gives an empty
        // tag.
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    private static String msgOf(String fmt, Object... args) {
        if (fmt == null) {
            return "";
        }
        // Without arguments fmt is returned unformatted, so a literal % in a plain message is
        // logged as written.
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            // A mismatched format, such as "%d" with a String argument, throws a RuntimeException,
            // and the raw format is logged instead.
            return fmt;
        }
    }

    public static void verbose(Object tag, String fmt, Object... args) {
        // Read once into a local so a concurrent registerLogger can't null it between the check
        // and the call.
        ILog l = sLogger;
        if (l != null) {
            l.verbose(tagOf(tag), msgOf(fmt, args));
        } else {
            Log.v(tagOf(tag), msgOf(fmt, args));
        }
    }

    public static void debug(Object tag, String fmt, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.debug(tagOf(tag), msgOf(fmt, args));
        } else {
            Log.d(tagOf(tag), msgOf(fmt, args));
        }
    }

    public static void info(Object tag, String fmt, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.info(tagOf(tag), msgOf(fmt, args));
        } else {
            Log.i(tagOf(tag), msgOf(fmt, args));
        }
    }

    public static void warn(Object tag, String fmt, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.warn(tagOf(tag), msgOf(fmt, args));
        } else {
            Log.w(tagOf(tag), msgOf(fmt, args));
        }
    }

    public static void error(Object tag, String fmt, Object... args) {
        ILog l = sLogger;
        if (l != null) {
            l.error(tagOf(tag), msgOf(fmt, args));
        } else {
            Log.e(tagOf(tag), msgOf(fmt, args));
        }
    }

    public static void error(Object tag, String msg, Throwable t) {
        ILog l = sLogger;
        if (l != null) {
            l.error(tagOf(tag), msg, t);
        } else {
            Log.e(tagOf(tag), msg, t);
        }
    }

    public static void error(Object tag, Throwable t) {
        // The message is the throwable's toString, or "null" for a null throwable.
        error(tag, String.valueOf(t), t);
    }
}
