/*
 * Date and time helpers: parsing "yyyy-MM-dd HH:mm:ss" text, comparing calendar days, deciding a
 * live course's state, and formatting timestamps as relative text, dates or durations. Units
 * differ by method. formatRelativeTime takes seconds. The Calendar formatters, isToday and
 * getCourseLiveState take milliseconds. formatTimestamp and formatTimestampShort take digit
 * strings that normalizeTimestamp pads or cuts to 13 digits. formatDuration reuses one static
 * StringBuilder, Formatter and argument array across calls, and all methods use the device default
 * time zone.
 */
package com.yy.android.yyedu.util;

import android.content.Context;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.bean.enums.CourseLiveStateEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils2 {
	/**
	 * formatDuration clears this buffer with setLength(0) before each use, so the returned text
	 * holds only that call's output.
	 */
	private static StringBuilder formatBuilder = new StringBuilder();
	private static Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
	/**
	 * Five positional slots for formatDuration's pattern, refilled on each call.
	 */
	private static final Object[] formatArgs = new Object[5];

	public static Date parseDate(String dateStr) {
		Date date = null;
		if (!StringUtils2.isEmpty(dateStr)) {
			// Returns null for null or empty text, and also when parsing fails; that failure is
			// logged.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			try {
				date = formatter.parse(dateStr);
			} catch (ParseException e) {
				Logger2.error("ParseException", e);
			}
		}
		return date;
	}

	public static int compareDay(Date d1, Date d2) {
		int result = 0;
		// The deprecated Date getters give local-time fields. The year is an offset from 1900, but
		// both dates share it, so the order still holds. Time of day is ignored: 08:00 and 23:00
		// on the same day compare as 0.
		int year1 = d1.getYear();
		int month1 = d1.getMonth();
		int date1 = d1.getDate();

		int year2 = d2.getYear();
		int month2 = d2.getMonth();
		int date2 = d2.getDate();

		if (year1 < year2)
			return -1;
		else if (year1 > year2)
			return 1;
		else if (month1 < month2)
			return -1;
		else if (month1 > month2)
			return 1;
		else if (date1 < date2)
			return -1;
		else if (date1 > date2)
			return 1;
		return result;
	}

	/**
	 * @param timestamp time in seconds since 1970 UTC
	 * @return
	 */
	public static String formatRelativeTime(long timestamp) {
		// Example: a timestamp 150 seconds old gives elapsed 150, which falls in the second branch
		// and prints 150/60 = 2 before its suffix. A future timestamp gives a negative elapsed
		// value and lands in the first branch.
		long elapsed = System.currentTimeMillis() / 1000 - timestamp;
		String result = "";

		if (elapsed < 60L) {
			result = "\u521a\u521a";
		} else if (elapsed >= 60L && elapsed < 3600L) {
			result = elapsed / 60 + "\u5206\u949f\u524d";
		} else if (elapsed >= 3600L && elapsed < 86400L) {
			result = elapsed / 3600 + "\u5c0f\u65f6\u524d";
		} else if (elapsed >= 86400L && elapsed < 172800L) {
			// Any age from 24 to 48 hours gets this fixed text, whatever the calendar day.
			result = "\u6628\u5929";
		} else {
			// Older than 48 hours prints the plain date, with the seconds value converted to
			// milliseconds.
			SimpleDateFormat dc = new SimpleDateFormat("yyyy-MM-dd");
			result = dc.format(new Date(timestamp * 1000));
		}
		return result;
	}

	public static String formatDateYmd(long timeStamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeStamp);
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added: the 5th of January prints as "Y/1/5", with
		// no zero padding.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		String dateString = String.format("%d/%d/%d", year, month, day);

		return dateString;
	}

	public static String formatMonthDayHourMinute(long timeStamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeStamp);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// Only hour and minute are zero-padded, so January 5th at 9:03 prints as "1/5 09:03".
		String dateString = String.format("%d/%d %02d:%02d", month, day, hour, minute);

		return dateString;

	}

	public static String formatHourMinute(long timeStamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeStamp);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		String dateString = String.format("%02d:%02d", hour, minute);

		return dateString;

	}

	public static String formatDateTime(long timeStamp) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeStamp);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		String dateString = String.format("%d/%d/%d %02d:%02d", year, month, day, hour, minute);

		return dateString;
	}

	public static CourseLiveStateEnum getCourseLiveState(long startTime, long endTime) {
		long currentTime = System.currentTimeMillis();

		// The end is checked first, so now >= endTime is COMPLETED even when start equals end. Now
		// exactly at startTime is NOTSTARTED, and only a time strictly between the two is ONLIVE.
		if (currentTime >= endTime) {
			return CourseLiveStateEnum.COMPLETED;
		}
		if (currentTime <= startTime) {
			return CourseLiveStateEnum.NOTSTARTED;
		}
		return CourseLiveStateEnum.ONLIVE;
	}

	/**
	 * Formats a timestamp relative to now.
	 * @param tim_s
	 * @param format pattern for dates before yesterday, or empty for the default
	 * @return
	 */
	public static String formatTimestamp(String tim_s, String format) {
		String res = "";
		if (tim_s == null || "".equals(tim_s)) {
			return res;
		}
		try {
			// Seconds input is scaled to milliseconds by padding, so "1400000000" becomes
			// 1400000000000. Non-digit text throws NumberFormatException, which the catch below
			// turns into "".
			long timestamp = Long.parseLong(normalizeTimestamp(tim_s));
			long currentTimeMillis = System.currentTimeMillis();

			// Example: a difference of 150000 ms gives 150000/1000/60 = 2 minutes. A future
			// timestamp has a negative difference and takes the first branch.
			if (currentTimeMillis - timestamp < 60 * 1000L) {
				res = "\u521a\u521a";
			} else if (currentTimeMillis - timestamp < 60 * 60 * 1000L) {
				res = (currentTimeMillis - timestamp) / 1000L / 60 + "\u5206\u949f\u524d";
			} else {
				final Calendar today = Calendar.getInstance();
				final Calendar dateTime = Calendar.getInstance();
				dateTime.setTimeInMillis(timestamp);
				final Calendar yesterday = Calendar.getInstance();
				// Yesterday is today moved back one day by Calendar, so month and year boundaries
				// are handled.
				yesterday.add(Calendar.DAY_OF_MONTH, -1);

				if (dateTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)
						&& dateTime.get(Calendar.MONTH) == today.get(Calendar.MONTH)
						&& dateTime.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
					SimpleDateFormat dc = new SimpleDateFormat("\u4eca\u5929 HH:mm");
					res = dc.format(dateTime.getTime());
				} else if (dateTime.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
						&& dateTime.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
						&& dateTime.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)) {
					SimpleDateFormat dc = new SimpleDateFormat("\u6628\u5929 HH:mm");
					res = dc.format(dateTime.getTime());
				} else if (dateTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
					SimpleDateFormat dc;
					// The caller's format applies only to dates before yesterday; today and
					// yesterday always use their fixed patterns.
					if (format != null && !format.equalsIgnoreCase("")) {
						dc = new SimpleDateFormat(format);
					} else {
						dc = new SimpleDateFormat("M\u6708d\u65e5 HH:mm:ss");
					}
					res = dc.format(dateTime.getTime());
				} else {
					SimpleDateFormat dc;
					if (format != null && !format.equalsIgnoreCase("")) {
						dc = new SimpleDateFormat(format);
					} else {
						dc = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5 HH:mm:ss");
					}
					res = dc.format(dateTime.getTime());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = "";
		}
		return res;
	}

	/**
	 * Formats a timestamp as the time of day if it is today, else as the full date and time.
	 * @param tim_s
	 * @return
	 */
	public static String formatTimestampShort(String tim_s) {
		String res = "";
		if (tim_s == null || "".equals(tim_s)) {
			return res;
		}
		try {
			// Unlike formatTimestamp, this method has no minutes-ago branch; only the calendar day
			// decides the output.
			long timestamp = Long.parseLong(normalizeTimestamp(tim_s));
			long currentTimeMillis = System.currentTimeMillis();
			final Calendar today = Calendar.getInstance();
			final Calendar dateTime = Calendar.getInstance();
			dateTime.setTimeInMillis(timestamp);

			// Only today differs: it prints HH:mm, and every other branch formats with yyyy-MM-dd
			// HH:mm.
			if (dateTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& dateTime.get(Calendar.MONTH) == today.get(Calendar.MONTH)
					&& dateTime.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
				SimpleDateFormat dc = new SimpleDateFormat("HH:mm");
				res = dc.format(dateTime.getTime());
			} else if (dateTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)
					&& dateTime.get(Calendar.MONTH) == today.get(Calendar.MONTH)
					&& dateTime.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) - 1) {
				SimpleDateFormat dc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				res = dc.format(dateTime.getTime());
			} else if (dateTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
				SimpleDateFormat dc;
				dc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				res = dc.format(dateTime.getTime());
			} else {
				SimpleDateFormat dc;
				dc = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				res = dc.format(dateTime.getTime());
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = "";
		}
		return res;
	}

	/**
	 * Pads or cuts a timestamp string to 13 digits (milliseconds).
	 * @param src
	 * @return
	 */
	public static String normalizeTimestamp(String src) {
		String result = "";
		if (src != null && !"".equals(src)) {
			// Appends 14 zeros, then keeps the first 13 characters. A 10-digit seconds value gains
			// three zeros, and a 16-digit value is cut to its first 13. Even one digit reaches 13
			// characters, so substring can't go out of range. Null or empty input returns "".
			result = src + "00000000000000";
			StringBuffer sb = new StringBuffer(result);
			result = sb.substring(0, 13);
		}
		return result;
	}

	/**
	 * @param ts
	 * @return true if the timestamp falls on the current day
	 */	
	public static boolean isToday(long ts) {
		boolean ret = false;
		Date targetDay = new Date(ts);
		Date curDay = new Date();

		if (targetDay != null) {
			// Two instants count as the same day when their yyyy-MM-dd texts match in the default
			// time zone.
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
			String cur = formater.format(curDay);
			String target = formater.format(targetDay);
			if (cur.equals(target)) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Formats a duration with the short or long duration pattern.
	 * @param context
	 * @param durationMs duration in seconds
	 * @return
	 */
	public static String formatDuration(Context context, long durationMs) {
		long duration = durationMs;
		// Below 3600 seconds the short pattern is chosen, otherwise the long one.
		String durationformat = context.getString(duration < 3600
				? StringRes.durationformatshort
						: StringRes.durationformatlong);

		formatBuilder.setLength(0);
		// Slots hold hours, total minutes, minutes within the hour, total seconds and seconds
		// within the minute, and each pattern picks its slots by position. Example: 3725 gives 1,
		// 62, 2, 3725, 5.
		formatArgs[0] = duration / 3600;
		formatArgs[1] = duration / 60;
		formatArgs[2] = (duration / 60) % 60;
		formatArgs[3] = duration;
		formatArgs[4] = duration % 60;

		// The Formatter writes into formatBuilder, and toString returns that buffer's text.
		return formatter.format(durationformat, formatArgs).toString();
	}

}
