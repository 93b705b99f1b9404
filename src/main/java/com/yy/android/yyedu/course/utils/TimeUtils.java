package com.yy.android.yyedu.course.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Formats a duration in milliseconds as m:ss, or h:mm:ss from one hour on (the podium timer).
     */
    public static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
