/*
 * Orders lessons by start time with the latest first. Each comparison parses both start times with
 * yyyy-MM-dd HH:mm:ss in the default locale. AlarmScheduler.sortByStartTime sorts with it.
 */
package com.yy.android.yyedu.support;

import com.yy.android.yyedu.data.ProtoLessonInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import com.yy.android.educommon.log.Logger2;

/**
 * Comparator to sort start Time.
 *
 * 1. latest ones come first.
 * 2. earliest ones come last.
 */
public class LessonStartTimeComparator implements Comparator{

    @Override
    public int compare(Object lhs, Object rhs) {
        // Because the Comparator is raw, an element that is not a ProtoLessonInfo throws
        // ClassCastException here.
        return compareStartTime((ProtoLessonInfo)lhs, (ProtoLessonInfo)rhs);
    }


    public int compareStartTime(ProtoLessonInfo first, ProtoLessonInfo second){
        Date firstDate = null;
        Date secondDate = null;
        // A new formatter on each call means no formatter state is shared between callers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            firstDate = sdf.parse(first.getStartTime());
        } catch (ParseException e) {
            Logger2.error("Alarm", e);
        }
        try {
            secondDate = sdf.parse(second.getStartTime());
        } catch (ParseException e) {
            Logger2.error("Alarm", e);
        }
        // A start time that doesn't parse sorts after every one that does.
        if (firstDate == null || secondDate == null) {
            return firstDate != null ? -1 : secondDate != null ? 1 : 0;
        }
        // Example: 10:00 against 09:00 gives -1, so the 10:00 lesson sorts ahead of the 09:00 one.
        return firstDate.before(secondDate) ? 1 : firstDate.after(secondDate) ? -1 : 0;
    }

}
