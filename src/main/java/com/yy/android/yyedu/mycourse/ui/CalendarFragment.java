/*
 * Shows a month or week calendar above the course list for the selected day, and loads month data
 * in the background. onCreateView measures layout heights, wires the calendar and list gestures,
 * and starts loading the shown month and its neighbours through MonthFetchTask. MonthDataCallback
 * posts the results back to the fragment's handler, which also gets a delayed message 1 five
 * minutes ahead, posted again on each onStart. showPreviousMonth and showNextMonth move the shared
 * calendar field, redraw it and reload. The loading, empty and list states swap the visibility of
 * four views using data from the shared MyCourseDateCache.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DimenResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.YYClassCenterActivity;
import com.yy.android.yyedu.activity.fragment.BaseFragment;
import com.yy.android.yyedu.adapter.ClassIntroductionAdapter;
import com.yy.android.yyedu.calendar.DateSelectListener;
import com.yy.android.yyedu.calendar.MonthCellDescriptor;
import com.yy.android.yyedu.calendar.MonthView;
import com.yy.android.yyedu.calendar.ShowMode;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.mycourse.cache.MonthFetchCallback;
import com.yy.android.yyedu.mycourse.cache.MonthFetchTask;
import com.yy.android.yyedu.mycourse.cache.MyCourseDateCache;
import com.yy.android.yyedu.mycourse.cache.TaskManager;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarFragment extends BaseFragment {

    /**
     * Set in initViews to 25 density-independent pixels converted to pixels (50 px at density
     * 2.0). It is package-visible, like the fling velocities, so other classes in this package can
     * read it.
     */
    int swipeThreshold;
    int minFlingVelocity;
    protected int maxFlingVelocity;
    private int touchSlop;
    YYClassCenterActivity classCenterActivity;

    private View mainView;
    private TextView monthTitle;
    private MonthView calendarView;
    private ListView courseList;
    private View diverView;

    private View dateLayout;
    private View timeLine;

    private ProgressBar loadingBar;
    private ImageView emptyView;
    ClassIntroductionAdapter adapter;

    /**
     * The month or week currently shown. Every navigation, title and load call reads this one
     * instance, and showPreviousMonth and showNextMonth change it in place.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Created in onCreateView and nulled in onDestroy. MonthDataCallback checks it for null, so
     * results that arrive after destruction are dropped.
     */
    MyCourseHandler handler = null;

    /**
     * Pixel heights read from dimension resources and combined in onCreateView and
     * updateViewHeights. All stay 0 until onCreateView runs.
     */
    private int dayCellHeight = 0;
    private int weekLineHeight = 0;
    private int titleMargin = 0;
    private int dateTitleHeight = 0;
    private int oneWeekHeight = 0;
    private int headerHeight = 0;
    private int monthHeight = 0;
    private int totalHeight = 0;

    private boolean stopped = true;

    /**
     * One callback shared by every current-month request. Preload requests pass null instead, so
     * they only fill the cache.
     */
    MonthFetchCallback dataCallback = new MonthDataCallback(this);

    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener = new MyCourseSlidePanelListener(
            this);

    private View.OnClickListener courseClickListener = new CourseButtonClickListener(
            this);

    private DateSelectListener dateSelectListener = new CalendarDateListener(
            this);

    /**
     * Null until onCreateView. CalendarTouchListener dereferences it, so that listener must not
     * receive events before then.
     */
    GestureDetector calendarGesture = null;
    /**
     * Built at construction, unlike calendarGesture. ListTouchListener feeds it only while the
     * list has courses.
     */
    GestureDetector listGesture = new GestureDetector(getAppContext(),
            new SwipeGestureListener(this));

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves classCenterActivity null. initViews uses it for ViewConfiguration,
        // density and the adapter, so this fragment needs a YYClassCenterActivity host.
        if (activity instanceof YYClassCenterActivity) {
            classCenterActivity = (YYClassCenterActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        dateTitleHeight = getAppContext().getResources().getDimensionPixelSize(
                DimenResourceIds.my_course_date_title_height);

        dayCellHeight = getAppContext().getResources().getDimensionPixelSize(
                DimenResourceIds.month_day_cell_height);

        weekLineHeight = getAppContext().getResources().getDimensionPixelSize(
                DimenResourceIds.my_course_week_line_height);
        titleMargin = getAppContext().getResources().getDimensionPixelSize(
                DimenResourceIds.my_course_date_title_margin);

        oneWeekHeight = dayCellHeight + weekLineHeight + titleMargin;
        headerHeight = dateTitleHeight + oneWeekHeight + titleMargin * 2;
        handler = new MyCourseHandler(this);

        View rootView = inflater.inflate(LayoutIds.fragment_my_class, container,
                false);

        // initViews must run before the calendar calls below, because it assigns calendarView.
        initViews(rootView);
        calendarView.setEventCallback(dateSelectListener);

        calendarGesture = new GestureDetector(getAppContext(),
                new SwipeGestureListener(this));
        View.OnTouchListener calendarTouchListener = new CalendarTouchListener(
                this);
        calendarView.setGestureDetector(calendarGesture);

        // Heights depend on the week count of the shown month, so they are computed once the views
        // exist and again on every redraw.
        updateViewHeights();
        initCalendarHeader();

        loadMonthData();

        // Queues message 1 five minutes ahead. scheduleRefresh in onStart removes it and posts it
        // again, so only one copy stays pending.
        if (handler != null) {
            Logger2.verbose(this, "mHandler send message!");
            // 五分钟后重新刷新数据
            handler.sendEmptyMessageDelayed(1,
                    5 * 60 * 1000);

        }

        return rootView;
    }

    private void updateViewHeights() {
        monthHeight = dayCellHeight
                + calendarView.getCurrentMonthWeekSize(calendar)
                * weekLineHeight + titleMargin;
        totalHeight = dateTitleHeight + monthHeight + titleMargin * 2;
    }

    private void initViews(View mainView) {

        dateLayout = mainView.findViewById(ViewIds.current_date_layout);
        diverView = mainView.findViewById(ViewIds.diver_view);

        this.mainView = mainView.findViewById(ViewIds.main_view);
        courseList = (ListView) mainView
                .findViewById(ViewIds.class_introduction_list);
        monthTitle = (TextView) mainView
                .findViewById(ViewIds.current_month_title);
        calendarView = (MonthView) mainView.findViewById(ViewIds.calendar_view);

        timeLine = mainView.findViewById(ViewIds.image_time_line);

        emptyView = (ImageView) mainView.findViewById(ViewIds.class_none);
        loadingBar = (ProgressBar) mainView
                .findViewById(ViewIds.loading_progress_bar);

        // ViewConfiguration scales fling limits to the screen. These values and the swipe
        // distances below are read outside this method.
        ViewConfiguration configuration = ViewConfiguration
                .get(classCenterActivity);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        float density = classCenterActivity.getResources().getDisplayMetrics().density;

        // 25 and 5 density-independent pixels converted to pixels; at density 2.0 these give 50
        // and 10.
        swipeThreshold = (int) (25.0F * density);
        touchSlop = (int) (density * 5.0F);

        adapter = new ClassIntroductionAdapter(classCenterActivity);
        adapter.setCourseViewClickListener(courseClickListener);
        courseList.setAdapter(adapter);

        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) diverView
                .getLayoutParams();

        // The divider inset on each side is one twenty-eighth of the screen width, for example 40
        // px on a 1120 px wide screen.
        layout.leftMargin = DensityUtils.getScreenWidth(classCenterActivity) / 28;
        layout.rightMargin = layout.leftMargin;
        diverView.setLayoutParams(layout);

        View.OnTouchListener listTouchListener = new ListTouchListener(this);
        courseList.setOnTouchListener(listTouchListener);
    }

    @Override
    public void onPause() {
        // Adapter playback stops whenever this fragment pauses, including when MyCourseFragment
        // hides it and calls onPause directly.
        stopPlayback();
        super.onPause();
    }

    @Override
    public void onStart() {
        stopped = false;
        // Coming back to the foreground redraws the list rows and restarts the five-minute timer.
        scheduleRefresh();
        super.onStart();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Drops the pending message 1 so it cannot arrive after the views are gone; the
            // handler itself lives until onDestroy.
            handler.removeMessages(1);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        handler = null;
        super.onDestroy();
    }

    public void initCalendarHeader() {
        // The weekday's full name ("星期一"); the header shows its last character.
        calendarView.initHeaderDateUnitView(new SimpleDateFormat("EEEE",
                Locale.getDefault()), calendar);
        // Draws the first title and month and computes the heights for that month.
        refreshTitleAndCalendar();
    }

    public void showPreviousMonth() {
        // In week mode the arrows step one week, so the shown month changes only when the week
        // crosses into another month.
        if (calendarView.getShowMode() == ShowMode.MONTH) {
            calendar.add(Calendar.MONTH, -1);
        } else {
            calendar.add(Calendar.WEEK_OF_MONTH, -1);
        }
        refreshTitleAndCalendar();

        // Selects the date the calendar moved to, then loads data for that date's month.
        calendarView.setSelectDate(calendar.getTime());
        loadMonthData();

        if (classCenterActivity != null) {
        }

    }

    final void refreshTitleAndCalendar() {

        // Guards on the view fields, which stay null until initViews assigns them.
        if (monthTitle != null) {
            // Calendar.MONTH counts from 0, hence the + 1, so the first month displays as 1.
            final String title = calendar.get(Calendar.YEAR)
                    + ""
                    + (calendar.get(Calendar.MONTH) + 1)
                    + "";
            monthTitle.setText(title);
        }

        if (calendarView != null) {
            calendarView.setDate(calendar);
        }

        // 更新当前视图的高度
        updateViewHeights();
    }

    public void showNextMonth() {
        if (calendarView.getShowMode() == ShowMode.MONTH) {
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.add(Calendar.WEEK_OF_MONTH, 1);
        }
        refreshTitleAndCalendar();
        calendarView.setSelectDate(calendar.getTime());
        loadMonthData();

        if (classCenterActivity == null) {
        }

    }

    public void loadMonthData() {
        // Nothing is requested while offline; the view keeps whatever it was showing.
        if (NetworkUtils2.isNetworkConnected()) {
            // monthFormat keys the month-level update times. A month with no entry has never been
            // fetched, so the spinner shows; otherwise the cached list shows while the request
            // updates it.
            String dateKey = MyCourseDateCache.monthFormat.format(calendar
                    .getTime());
            if (!MyCourseDateCache.getInstance().getMonthUpdateTimes()
                    .containsKey(dateKey)) {
                // 显示加载进度条
                showLoading();
            } else {
                showList();
            }
            // triggerByType 1 goes unchanged to MonthFetchTask, and dataCallback redraws the
            // calendar when the month arrives.
            requestMonthData(calendar.getTime(), 1, dataCallback);

            preloadAdjacentMonths();
        }

    }

    private void preloadAdjacentMonths() {
        // Walks a copy of the calendar through offsets of -1, +1, +2 and -2 months: -1, then +2
        // gives +1, +1 gives +2, and -4 gives -2. The shown calendar is not touched.
        Calendar preloadYearCalendar = Calendar.getInstance();
        preloadYearCalendar.setTime(calendar.getTime());
        preloadYearCalendar.add(Calendar.MONTH, -1);
        Date date = preloadYearCalendar.getTime();
        preloadMonth(date);

        preloadYearCalendar.add(Calendar.MONTH, 2);
        date = preloadYearCalendar.getTime();
        preloadMonth(date);

        preloadYearCalendar.add(Calendar.MONTH, 1);
        date = preloadYearCalendar.getTime();
        preloadMonth(date);

        preloadYearCalendar.add(Calendar.MONTH, -4);
        date = preloadYearCalendar.getTime();
        preloadMonth(date);
    }

    private void preloadMonth(Date date) {
        // Keys by dateFormat, not monthFormat, in the per-day lesson map. A fetch is submitted
        // only when that key has no entry, and it passes a null callback, so it only fills the
        // cache.
        String dateKey = MyCourseDateCache.dateFormat.format(date);
        Map<String, List<Course>> today = MyCourseDateCache.getInstance()
                .getLessonInfoMap();
        if (today.get(dateKey) == null) {
            requestMonthData(date, 1, null);
        }
    }

    void requestMonthData(Date date, int triggerByType,
            MonthFetchCallback dataCallback) {
        // Every fetch goes through the TaskManager singleton; this method returns without waiting
        // for the result.
        MonthFetchTask task = new MonthFetchTask(date, triggerByType,
                dataCallback);
        TaskManager.getInstance().submit(task);
    }

    /**
     * Removing message 1 before posting it again keeps only one five-minute refresh pending,
     * however often this runs.
     */
    public void scheduleRefresh() {
        refreshAdapter();
        if (handler != null) {
            Logger2.verbose(this, "handler send message!");
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1,
                    5 * 60 * 1000);
        }
    }

    public void stopPlayback() {
        // adapter is null before onCreateView, so lifecycle calls made earlier do nothing.
        if (adapter != null) {
            adapter.stopPlaying();
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void showDayCourses(MonthCellDescriptor descriptor) {

        // Clears the list first, so an early return or an empty day leaves no rows from the day
        // selected before.
        if (adapter != null) {
            adapter.setData((List<Course>) null);
        }

        String dateKey = descriptor.getKey();
        // A cell without a key logs a warning and returns; the list is cleared but its visibility
        // is unchanged.
        if (StringUtils2.isEmpty(dateKey)) {
            Logger2.warn("YYClassCenterActivity",
                    "MonthCellDescriptor.key is null");
            return;
        }
        Map<String, List<Course>> today = MyCourseDateCache.getInstance()
                .getLessonInfoMap();
        List<Course> currentLesson = today.get(dateKey);
        // Days missing from the cache and days with zero courses both show the empty image.
        if (currentLesson == null || currentLesson.size() == 0) {
            showEmpty();
        } else {
            adapter.setData(currentLesson);
            // Stops any playback started from the previous day's rows.
            adapter.stopPlaying();
            showList();
        }
    }

    private void showLoading() {
        // loadingBar stands in for all four state views, since initViews finds them together. When
        // it is null, nothing changes.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            timeLine.setVisibility(View.GONE);
            courseList.setVisibility(View.GONE);
        }

    }

    private void showEmpty() {
        if (loadingBar != null) {
            emptyView.setVisibility(View.VISIBLE);
            timeLine.setVisibility(View.GONE);
            courseList.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);

        }

    }

    private void showList() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            // The time line is only switched on here, and only when there are rows. showList never
            // hides it; showLoading and showEmpty do.
            if (adapter.getCount() != 0) {
                timeLine.setVisibility(View.VISIBLE);
            }
            courseList.setVisibility(View.VISIBLE);
        }
    }

    public void reloadCurrentMonth() {
        // Called by MyCourseFragment after login. The spinner shows again only if the month has no
        // update time in the cache.
        loadMonthData();
    }
}
