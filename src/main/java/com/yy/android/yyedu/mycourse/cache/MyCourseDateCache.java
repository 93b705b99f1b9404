/*
 * Process-wide cache of course days. cacheMonth takes one month record, stamps the month with the
 * time it was cached, and merges its courses into per-day lists keyed by the month string plus a
 * two-digit day. MonthFetchTask calls cacheMonth from pool threads; readers use the getters, which
 * hand out the live maps.
 */
package com.yy.android.yyedu.mycourse.cache;

import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.data.CourseDayList;
import com.yy.android.yyedu.data.res.MyCourseByMonth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * caching the my course day information.
 * 
 */
public class MyCourseDateCache
{
	private static MyCourseDateCache instance = null;

    /**
     * The "yyyy-MM-dd" pattern gives keys shaped like the lessonInfoMap keys when the record's
     * month string follows monthFormat.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    private MyCourseByMonth myCourseByMonth = new MyCourseByMonth();
    /**
     * Month string to the System.currentTimeMillis value of its last cacheMonth call.
     */
    private HashMap<String, Long> monthUpdateTimes = new HashMap<String, Long>();
    /**
     * Key is month + "-" + zero-padded day; each value holds at most one entry per courseId,
     * classesId and lessonId combination.
     */
    private HashMap<String, List<Course>> lessonInfoMap = new HashMap<String, List<Course>>();

    /**
     * Lazy singleton; synchronized so concurrent first calls from pool threads share one instance.
     */
    public static synchronized MyCourseDateCache getInstance() {
        if (instance == null) {
            instance = new MyCourseDateCache();
        }
        return instance;
    }
    public synchronized void cacheMonth(MyCourseByMonth myCourseByMonth)
    {
        // Overwritten even when the argument is null, in which case the maps stay untouched.
        this.myCourseByMonth = myCourseByMonth;
        if (myCourseByMonth != null)
        {
            String month = myCourseByMonth.getMonth();
            monthUpdateTimes.put(month, System.currentTimeMillis());
            
            List<CourseDayList> courseDayLists = myCourseByMonth.getCourseDayList();
            String strDay;
            for (CourseDayList courseDayList: courseDayLists) {
                
                // Days below 10 get a leading zero, e.g. day 5 becomes "05", so keys sort and
                // match like the dateFormat output.
                strDay = courseDayList.getDay() + "";
                if (strDay.length() < 2)
                {
                    strDay = "0" + strDay;
                }
                for (Course course: courseDayList.getCourseList()) {
                    String dateKey = month + "-" + strDay;
                    List<Course> courseList = lessonInfoMap.get(dateKey);
                    if (courseList == null) {
                        courseList =  new ArrayList<Course>();
                    }
                    // Removes any stored entry with the same courseId, classesId and lessonId
                    // before appending, so caching a month again replaces lessons instead of
                    // duplicating them. Courses missing from the newer record are not removed.
                    Iterator<Course> iterator = courseList.iterator();
                    while (iterator.hasNext()) {
                        Course currentCourse = iterator.next();
                        if (currentCourse.getCourseId() == course.getCourseId()  && currentCourse.getClassesId()
                                == course.getClassesId() && currentCourse.getLessonId() == course.getLessonId()) {
                            iterator.remove();
                        }
                    }
                    courseList.add(course);
                    // Needed for a newly created list; for an existing one it puts back the same
                    // list.
                    lessonInfoMap.put(dateKey, courseList);
                }
            }
        }
    }

    /**
     * Returns the live map, not a copy; callers see later updates.
     */
    public HashMap<String, Long> getMonthUpdateTimes() {
        return monthUpdateTimes;
    }

    public HashMap<String, List<com.yy.android.yyedu.data.Course>> getLessonInfoMap()
    {
        return lessonInfoMap;
    }

    /**
     * clear the date cache.
     */
    public void clear()
    {
        // Empties both maps but leaves the last cached myCourseByMonth in place.
        monthUpdateTimes.clear();
        lessonInfoMap.clear();
    }

    @Override
	public String toString() {
		return "MyCourseDateCache [DATE_FORMAT=" + dateFormat + ", myCourseByMonth=" + myCourseByMonth + ", myLessonInfoMap="
				+ lessonInfoMap + "]";
	}



}
