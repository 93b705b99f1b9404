package com.yy.android.educommon.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger: each line goes to logcat and to the day's log file in the app folder
 * (the files the feedback screen zips, named by getLogFileName).
 * The tag may be a String or the calling object (its class name is used).
 */
public class Logger2 {

	private static final String LOG_DIR = "/demo_app";

	public static String getLogFileName(Date date) {
		return "log-" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + ".txt";
	}

	public static void verbose(Object tag, String fmt, Object... args) {
		write(Log.VERBOSE, tag, format(fmt, args), null);
	}

	public static void debug(Object tag, String fmt, Object... args) {
		write(Log.DEBUG, tag, format(fmt, args), null);
	}

	public static void d(Object tag, String fmt, Object... args) {
		write(Log.DEBUG, tag, format(fmt, args), null);
	}

	public static void info(Object tag, String fmt, Object... args) {
		write(Log.INFO, tag, format(fmt, args), null);
	}

	public static void log(Object tag, String fmt, Object... args) {
		write(Log.INFO, tag, format(fmt, args), null);
	}

	public static void logFormat(Object tag, String fmt, Object... args) {
		write(Log.INFO, tag, format(fmt, args), null);
	}

	public static void logMessage(Object tag, String fmt, Object... args) {
		write(Log.INFO, tag, format(fmt, args), null);
	}

	public static void logFor(Object tag, String fmt, Object... args) {
		write(Log.INFO, tag, format(fmt, args), null);
	}

	public static void warn(Object tag, String fmt, Object... args) {
		write(Log.WARN, tag, format(fmt, args), null);
	}

	public static void w(Object tag, String fmt, Object... args) {
		write(Log.WARN, tag, format(fmt, args), null);
	}

	public static void error(Object tag, String fmt, Object... args) {
		write(Log.ERROR, tag, format(fmt, args), null);
	}

	public static void errorFormat(Object tag, String fmt, Object... args) {
		write(Log.ERROR, tag, format(fmt, args), null);
	}

	public static void error(Object tag, Throwable t) {
		write(Log.ERROR, tag, "", t);
	}

	public static void error(Object tag, String msg, Throwable t) {
		write(Log.ERROR, tag, msg, t);
	}

	public static void e(Object tag, Throwable t) {
		write(Log.ERROR, tag, "", t);
	}

	public static void exception(Object tag, Throwable t) {
		write(Log.ERROR, tag, "", t);
	}

	public static void logException(Object tag, Throwable t) {
		write(Log.ERROR, tag, "", t);
	}

	public static void logThrowable(Object tag, Throwable t) {
		write(Log.ERROR, tag, "", t);
	}

	public static void logError(Object tag, Throwable t) {
		write(Log.ERROR, tag, "", t);
	}

	public static void logError(Object tag, String msg, Throwable t) {
		write(Log.ERROR, tag, msg, t);
	}

	public static void logError(Object tag, String fmt, Object... args) {
		error(tag, fmt, args);
	}

	public static void writeLogWithStack(Object tag, Throwable t) {
		write(Log.ERROR, tag, "", t);
	}

	public static void writeLogWithStack(Object tag, String msg, Throwable t) {
		write(Log.ERROR, tag, msg, t);
	}

	private static String format(String fmt, Object... args) {
		if (fmt == null) {
			return "null";
		}
		if (args == null || args.length == 0) {
			return fmt;
		}
		try {
			return String.format(Locale.US, fmt, args);
		} catch (RuntimeException e) {
			return fmt;
		}
	}

	private static String tagOf(Object tag) {
		if (tag == null) {
			return "";
		}
		return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
	}

	private static void write(int priority, Object tag, String msg, Throwable t) {
		String tagName = tagOf(tag);
		String line = msg;
		if (t != null) {
			StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			line = msg + "\n" + sw;
		}
		Log.println(priority, tagName, line);
		writeFile(priority, tagName, line);
	}

	private static synchronized void writeFile(int priority, String tag, String line) {
		try {
			File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + LOG_DIR);
			if (!dir.exists() && !dir.mkdirs()) {
				return;
			}
			Date now = new Date();
			FileWriter out = new FileWriter(new File(dir, getLogFileName(now)), true);
			try {
				out.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " "
						+ "VDIWEA".charAt(Math.max(0, priority - Log.VERBOSE)) + "/" + tag + ": " + line + "\n");
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// no storage: logcat only
		}
	}
}
