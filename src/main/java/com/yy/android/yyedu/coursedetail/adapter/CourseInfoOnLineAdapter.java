/*
 * Lists the live lessons of one chosen class of a course. When the course has more than one class,
 * row 0 is a strip of tabs, one per class, each labelled with the class's start and end dates, and
 * the lesson rows follow it. With a single class there is no strip, and rows map straight to
 * lessons. chosenCourseIndex is shared state: getCount and getView read it, and
 * TimeTabClickListener changes it and calls notifyDataSetChanged so the list redraws for the new
 * class.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.DimenResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.CourseDetail;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.TimeUtils2;

import java.util.List;

/**
 * OnLine课程adapter
 */
public class CourseInfoOnLineAdapter extends AbstractBaseAdapter {
    /**
     * Row type markers kept in the view tag under the adapter_cource_info_time key: TYPE_TIME
     * marks the tab strip and TYPE_LIST marks lesson rows.
     */
    public static final int TYPE_TIME = 0x00;
    public static final int TYPE_LIST = 0x01;
    private CourseDetail courseDetail;//课程详情
    /**
     * This index into the class list must stay within the list, because getCount and getView use
     * it without a range check.
     */
    int chosenCourseIndex = 0;//被选中的班级tab
    OnClassSelectedListener classChangedListener;// 班级改变的监听

    public CourseInfoOnLineAdapter(Context context, CourseDetail courseDetail) {
        this(context, courseDetail, null);
    }

    /**
     * The listener may be null, and TimeTabClickListener checks for null before calling it.
     */
    public CourseInfoOnLineAdapter(Context context, CourseDetail courseDetail, OnClassSelectedListener classChangedListener) {
        super(context);
        this.courseDetail = courseDetail;
        this.classChangedListener = classChangedListener;
    }

    @Override
    public int getCount() {
        List<ClassList> classesList = courseDetail.getClassesList();// 该课程的班级列表
        // Example: two classes with 8 lessons in the chosen one give 9 rows, while a single class
        // with 8 lessons gives 8.
        if (classesList.size() > 1) { // 此页有几个tab
            return classesList.get(chosenCourseIndex).getLessonList().size() + 1; // + 1是时间展示
        } else {
            return classesList.get(chosenCourseIndex).getLessonList().size();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<ClassList> classesList = courseDetail.getClassesList();// 该课程的班级列表
        int index;
        if (classesList.size() > 1 && position == 0) { // 有多个班级, 而且是第一行
            // The tab strip is built only at inflation, one tab per class, so a reused strip keeps
            // its tabs and only their highlight is refreshed below.
            if (convertView == null || (Integer) convertView.getTag(LayoutIds.adapter_cource_info_time) != TYPE_TIME) {

                // Each tab's minimum width is half of what remains after taking the doubled side
                // padding and the right margin off the screen width. The shift by 1 doubles the
                // padding. Example: a 1080 px screen with 30 px padding and a 20 px margin gives
                // (1080 - 60 - 20) / 2 = 500 px.
                int tabWidth = (DensityUtils.getScreenWidth(context) - (context.getResources().getDimensionPixelSize(DimenResourceIds.download_activity_padding) << 1)
                        - context.getResources().getDimensionPixelSize(DimenResourceIds.course_select_view_margin_right)) / 2;

                convertView = inflater.inflate(LayoutIds.adapter_cource_info_time, null);
                convertView.setTag(LayoutIds.adapter_cource_info_time, TYPE_TIME);
                // 班级tab row init
                LinearLayout teachNameLayout = (LinearLayout) convertView.findViewById(ViewIds.course_time_view);
                for (int i = 0; i < classesList.size(); i++) { // 每个班级
                    ClassList classList = classesList.get(i);
                    LinearLayout layoutTeachName = (LinearLayout) inflater.inflate(LayoutIds.layout_teach_name, null);
                    TextView teachNameView = (TextView) layoutTeachName.findViewById(ViewIds.teacher_name);
                    teachNameView.setMinWidth(tabWidth);
                    teachNameView.setText(TimeUtils2.formatDateYmd(classList.getStartTime()) + '-' + TimeUtils2.formatDateYmd(classList.getEndTime()));
                    // The tab's class index is stored in its tag under the teacher_name key.
                    // TimeTabClickListener and the highlight loop below read it back.
                    layoutTeachName.setTag(ViewIds.teacher_name, i);
                    teachNameLayout.addView(layoutTeachName);
                    layoutTeachName.setOnClickListener(new TimeTabClickListener(this));
                }
            }
            LinearLayout teachNameLayout = (LinearLayout) convertView.findViewById(ViewIds.course_time_view);
            // 班级tab 展示
            for (int i = 0; i < teachNameLayout.getChildCount(); i++) {
                // This loop runs on every bind, so a change of selection redraws the highlight on
                // a reused strip.
                View view = teachNameLayout.getChildAt(i);
                TextView teachNameView = (TextView) view.findViewById(ViewIds.teacher_name);
                int teachIndex = (Integer) view.getTag(ViewIds.teacher_name);

                if (teachIndex == chosenCourseIndex) {// 被选中,展示背景
                    teachNameView.setBackgroundResource(DrawableResources.course_time_bg_pressed);
                    teachNameView.setTextColor(Color.parseColor("#0F0F0F"));
                } else {
                    teachNameView.setBackgroundResource(DrawableResources.course_time_bg_normal);
                    teachNameView.setTextColor(Color.parseColor("#898989"));
                }
            }
        } else {
            if (classesList.size() > 1) {// 处理index ,如果有多个班,需要去除展示时间的一行
                index = position - 1;
            } else {
                index = position;
            }
            // Valid only while index is within the chosen class's lessons, which the row count
            // from getCount ensures.
            Lesson lesson = classesList.get(chosenCourseIndex).getLessonList().get(index); // 选中的Index班得课时

            // A recycled view is reused only if its tag marks it as a lesson row. A tab strip view
            // is replaced with a newly inflated lesson layout.
            if (convertView == null || (Integer) convertView.getTag(LayoutIds.adapter_cource_info_time) != TYPE_LIST) {
                convertView = inflater.inflate(LayoutIds.adapter_cource_info, null);
                convertView.setTag(LayoutIds.adapter_cource_info_time, TYPE_LIST);
            }
            TextView titleText = (TextView) convertView.findViewById(ViewIds.course_title);

            if (TextUtils.isEmpty(lesson.getLessonName())) {
                titleText.setText("第" + lesson.getLessonIdx() + "节");
            } else {
                titleText.setText("第" + lesson.getLessonIdx() + "节 ：" + lesson.getLessonName());
            }
            TextView timeText = ((TextView) convertView.findViewById(ViewIds.course_time));
            // Shows the month, day and start time, followed by the end time as hours and minutes
            // only.
            timeText.setText("时间：" + TimeUtils2.formatMonthDayHourMinute(lesson.getStartTime()) + '-' + TimeUtils2.formatHourMinute(lesson.getEndTime()));

            TextView teacherText = ((TextView) convertView.findViewById(ViewIds.course_teacher));
            teacherText.setText("老师：" + lesson.getTeacher());

            // 缺勤标志
            ImageView noGoIcon = (ImageView) convertView.findViewById(ViewIds.no_go_class_icon);
            boolean hideNoGo = lesson.getAttendFlag() == 0; // 0 为未上课, 展示icon
            // The icon's visibility is set in both branches because rows are recycled.
            if (hideNoGo) {
                noGoIcon.setVisibility(View.VISIBLE);
            } else {
                noGoIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Lets callers learn which class's lessons are currently listed.
     */
    public int getChosenCourseIndex() {
        return chosenCourseIndex;
    }

    public void setOnClassChangedListener(OnClassSelectedListener listener) {
        this.classChangedListener = listener;
    }

}
