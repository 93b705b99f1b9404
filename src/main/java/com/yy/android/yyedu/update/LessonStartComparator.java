/*
 * Orders lessons by start time, latest first, parsing "yyyy-MM-dd HH:mm:ss" strings in the default
 * locale. Lessons whose start cannot be parsed go to the end.
 */
package com.yy.android.yyedu.update;

import com.yy.android.yyedu.data.ProtoLessonInfo;
import com.yy.android.yyedu.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class LessonStartComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		 return compareStartTime((ProtoLessonInfo)o1, (ProtoLessonInfo)o2);
	}

	/**
	 * Example: 10:00 against 11:00 gives 1, so the 10:00 lesson sorts after the 11:00 one; equal
	 * times give 0.
	 */
	public int compareStartTime(ProtoLessonInfo o1, ProtoLessonInfo o2) {
        Date startDate1 = null;
        Date startDate2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        try {
        	startDate1 = sdf.parse(o1.getStartTime());
        } catch (ParseException e) {
            LogUtils.logException("Alarm", e);
        }
        try {
        	startDate2 = sdf.parse(o2.getStartTime());
        } catch (ParseException e) {
            LogUtils.logException("Alarm", e);
        }
        // A start time that doesn't parse sorts after every one that does.
        if (startDate1 == null || startDate2 == null) {
            // Two unparseable times compare as equal.
            return startDate1 != null ? -1 : startDate2 != null ? 1 : 0;
        }
        return startDate1.before(startDate2) ? 1 : (startDate1.after(startDate2) ? -1
                : 0);
	}

}
