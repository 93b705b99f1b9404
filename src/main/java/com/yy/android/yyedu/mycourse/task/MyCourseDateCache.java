/*
 * Process-wide store of course schedules keyed by day and filled from month results. update merges
 * each month's day lists into lessonInfoMap under "month-DD" keys and stamps the month in
 * monthUpdateTimes. The getters hand out the live maps, and clear empties both maps. The two
 * static formats give shared patterns for day and month strings.
 */
package com.yy.android.yyedu.mycourse.task;

import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.data.CourseDayList;
import com.yy.android.yyedu.data.res.MyCourseByMonth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MyCourseDateCache {

    public static final SimpleDateFormat dayFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat monthFormat =
            new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * Holds only the last value passed to update, including null, and is read only by toString.
     */
    private MyCourseByMonth myCourseByMonth = new MyCourseByMonth();
    /**
     * Maps the month string from getMonth to the wall-clock milliseconds of its latest update, so
     * a caller can judge how old a loaded month is.
     */
    private HashMap<String, Long> monthUpdateTimes = new HashMap<String, Long>();
    private HashMap<String, List<Course>> lessonInfoMap = new HashMap<String, List<Course>>();

    private static MyCourseDateCache instance;

    /**
     * Created lazily on first call, and every caller then shares the same maps.
     */
    public static MyCourseDateCache getInstance() {
        if (instance == null) {
            instance = new MyCourseDateCache();
        }
        return instance;
    }

    /**
     * Merges one month into the day map. A course already stored for that day with the same course
     * id, class id and lesson id is replaced, so reloading a month does not duplicate it. Courses
     * missing from the new data are kept.
     */
    public void update(MyCourseByMonth courses) {
        // Assigned before the null check, so update(null) clears this field but leaves both maps
        // as they were.
        myCourseByMonth = courses;
        if (myCourseByMonth != null) {
            String month = myCourseByMonth.getMonth();

            monthUpdateTimes.put(month, System.currentTimeMillis());

            List<CourseDayList> dateLessons = myCourseByMonth.getCourseDayList();
            for (CourseDayList dayLesson : dateLessons) {
                String day1 = "" + dayLesson.getDay();
                // Pads single-digit days, so day 7 becomes "07" and day 12 stays "12", giving keys
                // of the form month + "-" + two digits.
                String day2 = day1.length() < 2 ? "0" + day1 : day1;
                for (Course course : dayLesson.getCourseList()) {
                    String myLessonTime = month + "-" + day2;
                    List<Course> courseList = lessonInfoMap.get(myLessonTime);
                    // The first course for a day starts a fresh list, which the put below then
                    // stores.
                    if (courseList == null) {
                        courseList = new ArrayList<Course>();
                    }

                    Iterator<Course> it = courseList.iterator();
                    while (it.hasNext()) {
                        Course filterCourse = it.next();
                        if (filterCourse.getCourseId() == course.getCourseId()
                                && filterCourse.getClassesId() == course.getClassesId()
                                && filterCourse.getLessonId() == course.getLessonId()) {
                            it.remove();
                        }
                    }
                    // Whether or not a match was removed, the new course goes to the end of the
                    // day's list.
                    courseList.add(course);

                    // Needed for a newly created list; for an existing list this stores the same
                    // list again.
                    lessonInfoMap.put(myLessonTime, courseList);
                }

            }
        }
    }

    /**
     * Returns the field itself, so changes made by the caller alter the cache.
     */
    public HashMap<String, Long> getMonthUpdateTimes() {
        return monthUpdateTimes;
    }

    public HashMap<String, List<Course>> getLessonInfoMap() {
        return lessonInfoMap;
    }

    /**
     * myCourseByMonth is not reset here, so toString still shows the last month.
     */
    public void clear() {
        monthUpdateTimes.clear();
        lessonInfoMap.clear();
    }

    @Override
    public String toString() {
        return "MyCourseDateCache [DATE_FORMAT=" + dayFormat + ", myCourseByMonth=" + myCourseByMonth
                + ", myLessonInfoMap=" + lessonInfoMap + "]";
    }
}
