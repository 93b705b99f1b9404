/*
 * Binds Course items from AbstractBaseAdapter to listitem_course rows and picks a live or a
 * recorded layout by course type. A live course is shown in one of three states: a go-live button
 * with a cover over the picture, an enter-classroom button while the current lesson runs, or the
 * lesson start time. Both listeners must be set before rows are inflated, because each is attached
 * only when a row is first created. Both buttons carry the row position as a tag for those
 * listeners.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的课程Adapter
 */

public class MyCourseListAdapter extends AbstractBaseAdapter<Course> {

    /**
     * The handler for the go-live button, read only when a new row is inflated.
     */
    private View.OnClickListener clickListener;
    /**
     * The handler for the start-time button, which also serves as the enter-classroom button.
     */
    private View.OnClickListener courseItemListener;
    /**
     * Used only to size the picture, while GlideUtil.load uses the inherited context, and when
     * this is null the image keeps its layout height.
     */
    private Context context2;
    /**
     * Static and shared, and SimpleDateFormat keeps internal state, so it should be used from one
     * thread only.
     */
    private static final SimpleDateFormat fullDateFormat =
            new SimpleDateFormat("M月dd日 HH:mm", Locale.getDefault());
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("M月dd日", Locale.getDefault());



    public MyCourseListAdapter(Context context2) {
        super(context2);
        this.context2 = context2;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnCourseItemListener(View.OnClickListener courseItemListener) {
        this.courseItemListener = courseItemListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCourseHolder holder;
        // A null item from the base adapter returns convertView untouched.
        Course course = getItem(position);
        if (course == null) {
            return convertView;
        }
        if (convertView == null) {
            holder = new MyCourseHolder();
            convertView = inflater.inflate(LayoutIds.listitem_course, null);
            holder.paddingTop = convertView.findViewById(ViewIds.padding_top_item);
            holder.image = (ImageView) convertView.findViewById(ViewIds.course_pic);
            //我的课程课程图片高度的调整
            if (context2 != null) {
                // 设置图片的高度
                int width = DensityUtils.getScreenWidth(context2);
                ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
                // The height is three quarters of the screen width DensityUtils reports, so a
                // width of 1080 gives 1080 * 3 / 4 = 810.
                layoutParams.height = width * 3 / 4;
                holder.image.setLayoutParams(layoutParams);
            }

            holder.coverView = convertView.findViewById(ViewIds.view_onpic); // 直播戴盖板
            holder.recordText = (TextView) convertView.findViewById(ViewIds.txt_record); // 录播课程标识

            holder.startTimeButton = (Button) convertView.findViewById(ViewIds.btn_startCourseTime); // 开课时间
            holder.liveButton = (Button) convertView.findViewById(ViewIds.btn_live_tv); // 去直播按钮
            holder.courseName = (TextView) convertView.findViewById(ViewIds.course_name); // 课程名字
            holder.className = (TextView) convertView.findViewById(ViewIds.course_classname); // 课程班级
            holder.money = (TextView) convertView.findViewById(ViewIds.courseMoney); // 课程的金额
            holder.lessonCount = (TextView) convertView.findViewById(ViewIds.lesson_count); // 课节数
            holder.lessonDuration = (TextView) convertView.findViewById(ViewIds.lesson_duration); // 课程时长
            // Because the listeners are bound only here, a listener set later reaches only rows
            // created after that.
            holder.liveButton.setOnClickListener(clickListener); // 设置点击事件

            holder.startTimeButton.setOnClickListener(courseItemListener);
            convertView.setTag(holder);
        } else {
            holder = (MyCourseHolder) convertView.getTag();
        }
        // Set in both branches because a recycled view can move between the first position and
        // later ones.
        if (position == 0) {
            holder.paddingTop.setVisibility(View.VISIBLE);
        } else {
            holder.paddingTop.setVisibility(View.GONE);
        }
        int isLive = course.getIsLive();  // 这里区分isLive的状态。
        // The clock is read once per bind, so the enter-classroom state changes only when the row
        // is bound again.
        long currentTimeMillis = System.currentTimeMillis();
        long lessonStartTime = course.getLessonStartTime();
        long lessonEndTime = course.getLessonEndTime();
        // 直播课程
        if (course.getCourseType() == 1) {
            holder.recordText.setVisibility(View.GONE); // 隐藏录播课程标示
            holder.className.setVisibility(View.VISIBLE); // 显示班级名称
            holder.lessonCount.setVisibility(View.INVISIBLE); // 隐藏课节数
            holder.lessonDuration.setVisibility(View.INVISIBLE); // 隐藏课程时长
            // isLive 2 wins over the time window: the cover and the go-live button replace the
            // start-time button.
            if (isLive == 2) {
                holder.liveButton.setVisibility(View.VISIBLE);
                holder.coverView.setVisibility(View.VISIBLE);
                holder.startTimeButton.setVisibility(View.GONE);
            } else if (lessonStartTime <= currentTimeMillis && lessonEndTime >= currentTimeMillis && isLive == 1) {
                holder.liveButton.setVisibility(View.GONE);
                holder.coverView.setVisibility(View.GONE);
                holder.startTimeButton.setVisibility(View.VISIBLE);
                holder.startTimeButton.setText("进入课堂");
            } else {
                holder.liveButton.setVisibility(View.GONE);
                holder.coverView.setVisibility(View.GONE);
                holder.startTimeButton.setVisibility(View.VISIBLE);
                holder.startTimeButton.setText(formatStartTime(course.getLessonStartTime()));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.courseName.getLayoutParams();
            if (layoutParams != null) {
                // Passing 0 removes CENTER_VERTICAL, undoing the rule a recycled recorded-course
                // row may have added.
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                holder.courseName.setLayoutParams(layoutParams);
            }
        } else if (course.getCourseType() == 2) { // 录播课程
            holder.lessonDuration.setVisibility(View.GONE); //隐藏课程时长
            holder.className.setVisibility(View.GONE); // 隐藏班级名称
            holder.startTimeButton.setVisibility(View.INVISIBLE); // 隐藏开课时间
            holder.liveButton.setVisibility(View.GONE); // 隐藏直播按钮
            holder.coverView.setVisibility(View.GONE); // 隐藏直播戴盖板状态
            holder.recordText.setVisibility(View.VISIBLE); // 显示录播课程标识
            holder.lessonCount.setVisibility(View.GONE); // 隐藏课节数

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.courseName.getLayoutParams();
            if (layoutParams != null) {
                // Centres the name in the space left by the hidden class name and buttons.
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                holder.courseName.setLayoutParams(layoutParams);
            }
        }
        // 课程标题
        holder.courseName.setText(course.getCourseName());
        // 课程班级名字
        holder.className.setText(course.getClsName() + "");
        // 课程的金额

        if (course.getPrice() == 0) {
            holder.money.setText("免费");
        } else {
            holder.money.setText("￥" + course.getPrice());
        }
        GlideUtil.load(context, holder.image, course.getPic(), DrawableResources.ic_default_course);
        // Both position tags are reset on every bind so the listeners see the current row even
        // after recycling.
        holder.liveButton.setTag(position);
        holder.startTimeButton.setTag(position);
        return convertView;
    }

    /**
     * 格式化开课时间
     */
    private String formatStartTime(long startTime) {
        Date date = new Date(startTime);
        // A time that formats as 3月05日 14:30 becomes "3月05日 14:30开课".
        return fullDateFormat.format(date) + "开课";
    }
}
