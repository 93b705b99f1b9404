/*
 * Shows a calendar grid as either a whole month of up to six week rows or a single week, marking
 * days that have lessons and the selected day. setDate builds rows of MonthCellDescriptor that
 * start at the first day of the week containing the 1st of the month (or containing the given date
 * in week mode). It then binds those rows onto pre-inflated row views that are reused on every
 * call. Binding reads and may set selectDate, tags the views with their descriptors and installs
 * DayClickListener, which updates selectDate and notifies eventCallback. Call setShowMode before
 * setDate, because setDate picks both the row builder and the layout from the current mode.
 */
package com.yy.android.yyedu.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DimenResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.mycourse.cache.MyCourseDateCache;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.widget.drawable.CircleShapeDrawable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthView extends LinearLayout {
    // 当前显示模式
    private ShowMode showMode = ShowMode.MONTH;
    // 选中的数据的背景
    private CircleShapeDrawable cellBackground = null;
    // 白色圆点数据
    private CircleShapeDrawable whiteCircleDrawable = null;
    // 橙色的背景
    private CircleShapeDrawable orangeCircleDrawable = null;

    /**
     * Inflated grid whose child 0 is the weekday header row; it also holds the six-row month
     * layout and the one-row week layout.
     */
    private LinearLayout gridLayout;
    /**
     * When set, it decides touch interception for the whole grid.
     */
    private GestureDetector gestureDetector = null;

    // 选中日期
    Date selectDate;

    /**
     * Package-private so DayClickListener can notify it after a tap.
     */
    DateSelectListener eventCallback = null;

    /**
     * Inflates the month layout into this view and prepares three round drawables: white and
     * orange dots whose radius is half the lesson-icon size, and a white circle whose radius is
     * half the cell height, used behind the selected day. The value -1 is the same int as
     * Color.WHITE.
     */
    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.layout_month, this);
        gridLayout = (LinearLayout) findViewById(ViewIds.calendar_grid);
        // 白色圆点
        whiteCircleDrawable = new CircleShapeDrawable(-1,
                context.getResources().getDimensionPixelSize(DimenResourceIds.my_course_day_have_lesson_icon_size) / 2);
        // 橙色圆点
        orangeCircleDrawable = new CircleShapeDrawable(getResources().getColor(ColorResourceIds.orange_90),
                context.getResources().getDimensionPixelSize(DimenResourceIds.my_course_day_have_lesson_icon_size) / 2);
        // 选中的背景
        cellBackground = new CircleShapeDrawable(-1,
                context.getResources().getDimensionPixelSize(DimenResourceIds.my_course_day_cell_height) / 2);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        getMeasuredHeight();
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Labels the seven header cells, starting at the locale's first day of the week.
     */
    public void initHeaderDateUnitView(DateFormat formatWeek, Calendar monthCalendar) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthCalendar.getTime());

        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        LinearLayout headerRow = (LinearLayout) gridLayout.getChildAt(0);
        for (int i = 0; i < 7; i++) {
            final TextView textView;
            // Values past SATURDAY (7) roll into the next week because Calendar is lenient; with
            // MONDAY (2) first and i = 6, the value 8 lands on a Sunday. Only the weekday name is
            // used, not the date.
            calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + i);
            textView = (TextView) headerRow.getChildAt(i);
            // 设置显示周几，这里只需要显示一，二，三，四，五，六，七几个汉字
            // 取出最后一个字，用于显示
            String str = formatWeek.format(calendar.getTime());
            // Keeps only the last character, so a full Chinese weekday name such as 星期一 is shown
            // as 一.
            String subStr = str.substring(str.length() - 1, str.length());
            textView.setText(subStr);

        }
    }

    /**
     * Week mode: a single row of seven days starting at the week start on or before the given
     * date.
     */
    private List<List<MonthCellDescriptor>> buildWeekRows(Calendar month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(month.getTime());
        List<List<MonthCellDescriptor>> weekRows = new ArrayList<List<MonthCellDescriptor>>();
        moveToWeekStart(calendar);
        weekRows.add(buildWeekDays(calendar, month));
        return weekRows;
    }

    /**
     * Moves the calendar in place back to the first day of its week, by 0 to 6 days; a null
     * calendar is left alone.
     */
    private void moveToWeekStart(Calendar calendar) {
        if (calendar != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = formatter.format(calendar.getTime());
            // 当前是星期几
            int calendarWeekEnd = calendar.get(Calendar.DAY_OF_WEEK);
            // 一周的第一天
            int monthWeekDayStart = calendar.getFirstDayOfWeek();
            // 一周的第一天与当前星期几之差
            int difWeekDay = monthWeekDayStart - calendarWeekEnd;
            // 差值为正时退回到上一周
            if (difWeekDay > 0) {
                // A positive difference would move forward, so a week is subtracted: with MONDAY
                // (2) as first day and a Sunday (1), 2 - 1 = 1 becomes -6, six days back to
                // Monday. With SUNDAY (1) first and a Wednesday (4), the difference is -3 and is
                // used as it is.
                difWeekDay = difWeekDay - 7;
            }
            calendar.add(Calendar.DAY_OF_MONTH, difWeekDay);
            date = formatter.format(calendar.getTime());
        }

    }

    /**
     * Month mode: consecutive week rows, because each buildWeekDays call leaves the shared
     * calendar seven days further on.
     */
    private List<List<MonthCellDescriptor>> buildMonthRows(Calendar month) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(month.getTime());
        List<List<MonthCellDescriptor>> weekRows = new ArrayList<List<MonthCellDescriptor>>();
        // 获得本月最大周数
        int maximumWeeksNumber = getCurrentMonthWeekSize(month);

        // Goes to day 1 first, so the grid starts with the week that holds the 1st even when the
        // given date is later in the month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        moveToWeekStart(calendar);
        while (weekRows.size() < maximumWeeksNumber) {
            weekRows.add(buildWeekDays(calendar, month));
        }

        return weekRows;
    }

    /**
     * 获取当月的最大周数
     * 
     * @param calendar
     *            calendar对象
     * @return 最大周数
     */
    public int getCurrentMonthWeekSize(Calendar calendar) {
        // Counts the week rows the month spans: the last week number minus the 1st's week number,
        // plus one. For a 31-day month starting on a Saturday with Sunday-first weeks, the 1st is
        // in week 1 and the 31st in week 6, giving 6. A clone is used so the caller's calendar
        // keeps its day.
        Calendar firstDay = (Calendar) calendar.clone();
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) - firstDay.get(Calendar.WEEK_OF_MONTH) + 1;
    }

    /**
     * Builds seven consecutive day descriptors from the calendar's current day and leaves the
     * calendar one week later. Days outside the displayed month get isCurrentMonth and
     * isSelectable set to false.
     */
    private List<MonthCellDescriptor> buildWeekDays(Calendar calendar, Calendar month) {
        List<MonthCellDescriptor> weekCells = new ArrayList<MonthCellDescriptor>();

        for (int i = 0; i < 7; i++) {
            Date date = calendar.getTime();
            boolean isCurrentMonth = isSameMonth(calendar, month);
            // A fresh Calendar.getInstance() is read for each day, so "today" means the current
            // date when the rows are built.
            boolean isToday = isSameDay(calendar, Calendar.getInstance());
            int value = calendar.get(Calendar.DAY_OF_MONTH);
            boolean hashLesson = false;
            // This string is both the lookup key in MyCourseDateCache's lesson map and the
            // descriptor's key, so it has to use that cache's own dateFormat.
            String key = MyCourseDateCache.dateFormat.format(calendar.getTime());
            if (MyCourseDateCache.getInstance().getLessonInfoMap().get(key) != null) {
                hashLesson = true;
            }

            RangeState rangeState = RangeState.NONE;

            weekCells.add(new MonthCellDescriptor(date, isCurrentMonth, isCurrentMonth, false, isToday, hashLesson, value,
                    rangeState, key));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weekCells;
    }

    private boolean isSameMonth(Calendar cal, Calendar selectedDate) {
        return cal.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
                && cal.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR);
    }

    /**
     * Compares year, month and day only, so times within the same day still match.
     */
    private static boolean isSameDay(Calendar cal, Calendar selectedDate) {
        return cal.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
                && cal.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Does nothing for null. Otherwise it rebuilds the descriptors for the current mode and binds
     * them onto the fixed row views.
     */
    public void setDate(Calendar monthToDisplay) {
        if (monthToDisplay != null) {
            SimpleDateFormat dayFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // 格式化后的日期，这里没有用到
            String date = dayFormatter.format(monthToDisplay.getTime());

            List<List<MonthCellDescriptor>> cells;
            // 判断显示模式，本月？本周？
            if (this.showMode == ShowMode.MONTH)
                cells = buildMonthRows(monthToDisplay);
            else
                cells = buildWeekRows(monthToDisplay);

            // rowPos stays 0, so cell row 0 goes to the first row view.
            int rowPos = 0;
            int weeks = 0;

            LinearLayout layout = (LinearLayout) gridLayout.findViewById(ViewIds.layout_six_weeks);
            LinearLayout weekLayout = (LinearLayout) gridLayout.findViewById(ViewIds.layout_one_week);

            // 如果是显示月
            if (this.showMode == ShowMode.MONTH) {
                layout.setVisibility(VISIBLE);
                weekLayout.setVisibility(GONE);
                // 获取本月最大周数
                weeks = getCurrentMonthWeekSize(monthToDisplay);

                // The month layout has six row views; rows past the month's week count are hidden,
                // so a five-week month hides row index 5.
                for (int i = 0; i < 6; i++) {

                    final LinearLayout row = (LinearLayout) layout.getChildAt(i);
                    if (i < weeks) {
                        row.setVisibility(VISIBLE);
                    } else
                        row.setVisibility(GONE);

                }
                for (int i = rowPos; i < rowPos + weeks; i++) {
                    final LinearLayout row = (LinearLayout) layout.getChildAt(i - rowPos);
                    bindWeekRow(cells.get(i), row);
                }
            } else {
                layout.setVisibility(GONE);
                weekLayout.setVisibility(VISIBLE);
                weeks = 1;
                // Week mode binds the one built row to the first child of the week layout.
                final LinearLayout row = (LinearLayout) weekLayout.getChildAt(rowPos - (rowPos));
                bindWeekRow(cells.get(rowPos), row);
            }

        }
    }

    /**
     * Pairs the i-th descriptor with the i-th cell view of the row, so the row needs at least
     * seven children.
     */
    private void bindWeekRow(List<MonthCellDescriptor> week, LinearLayout row) {
        for (int i = 0; i < week.size(); i++) {
            final MonthCellDescriptor cell = week.get(i);
            final RelativeLayout cellView = (RelativeLayout) row.getChildAt(i);
            bindDayCell(cell, cellView);
        }
    }

    /**
     * Each cell view holds a day layout whose child 0 is the number text and child 1 is the lesson
     * dot. Every visual property is set on every call, because the views are reused between
     * setDate calls.
     */
    private void bindDayCell(MonthCellDescriptor cell, RelativeLayout cellLayout) {
        RelativeLayout dayLayout = (RelativeLayout) cellLayout.getChildAt(0);
        TextView dayView = (TextView) dayLayout.getChildAt(0);
        ImageView bubbleView = (ImageView) dayLayout.getChildAt(1);

        dayView.setText(Integer.toString(cell.getValue()));
        dayView.setSelected(false);
        // 每天的View，设置它的Tag是一个MonthCellDescriptor
        dayView.setTag(cell);
        // 每一个cell设置它的Tag
        cellLayout.setTag(cell);

        // 判断此cell是否是今天，如果是，设置全局的selectDate属性
        if (cell.isToday() && selectDate == null) {
            // This runs before the selected-style check below, so today's cell is drawn as
            // selected in this same pass.
            setSelectDate(cell.getDate());
        }

        // 设置日期区域是否可见
        if (this.showMode == ShowMode.MONTH) {
            // Other-month days become INVISIBLE rather than GONE, so they keep their space and the
            // seven columns stay aligned.
            if (cell.isCurrentMonth())
                dayLayout.setVisibility(VISIBLE);
            else
                dayLayout.setVisibility(INVISIBLE);
        } else {
            dayLayout.setVisibility(VISIBLE);
        }

        // 点亮Cell白色圆点
        if (cell.isHighlighted() && (cell.isCurrentMonth() || this.showMode != ShowMode.MONTH)) {
            // The lesson dot shows for days in the displayed month, or for any day in week mode.
            bubbleView.setVisibility(VISIBLE);
        } else {
            bubbleView.setVisibility(INVISIBLE);
        }
        // 选中日期的样式，忽略时间部分
        if (selectDate != null && TimeUtils2.compareDay(cell.getDate(), selectDate) == 0
                && (cell.isCurrentMonth() || this.showMode != ShowMode.MONTH)) {
            // Selected style is orange text and an orange dot on a white circle.
            // onDateCellSelected fires for the matching cell on every bind, so the listener hears
            // it on each setDate and not only on taps.
            dayView.setSelected(true);
            dayView.setTextColor(getResources().getColor(ColorResourceIds.orange_90));
            bubbleView.setBackgroundDrawable(orangeCircleDrawable);
            dayLayout.setBackgroundDrawable(cellBackground);
            // 选中状态回调
            if (eventCallback != null) {
                eventCallback.onDateCellSelected(cell);
            }
        } else {

            // In month mode, days from other months get the inactive text colour; all other days
            // get white.
            if (this.showMode == ShowMode.MONTH) {
                if (!cell.isCurrentMonth())
                    dayView.setTextColor(getContext().getResources().getColor(ColorResourceIds.calendar_text_inactive));
                else
                    dayView.setTextColor(Color.WHITE);
            } else
                dayView.setTextColor(Color.WHITE);

            // Cleared because a reused view may still carry the selected background from an
            // earlier bind.
            dayLayout.setBackgroundDrawable(null);
            bubbleView.setBackgroundDrawable(whiteCircleDrawable);

        }

        // A new listener is set on each bind, replacing any earlier one on the reused view.
        cellLayout.setOnClickListener(new DayClickListener(this));

    }

    /**
     * 设置显示模式
     */
    public void setShowMode(ShowMode mode) {
        // Takes effect on the next setDate; this call does not redraw anything.
        this.showMode = mode;
    }

    public ShowMode getShowMode() {
        return this.showMode;
    }

    public void setEventCallback(DateSelectListener listener) {
        this.eventCallback = listener;

    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the detector returns true for an event, this view takes the gesture away from the
        // day cells.
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);

        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * Does not rebind the grid; the selected style moves on the next setDate.
     */
    public void setSelectDate(Date date) {
        this.selectDate = date;
    }

    public Date getSelectDate() {
        return this.selectDate;
    }

    /**
     * Returns null when no date is selected, otherwise a new Calendar set to that date.
     */
    public Calendar getSelectCalendar() {
        Calendar calendar = null;
        if (selectDate != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(selectDate);
        }
        return calendar;
    }

}
