/*
 * Lists the recorded lessons of the course's first class. Row 0 is a header with the lesson count
 * and a download button, and each later row shows one lesson's progress icon, its title and its
 * length in minutes. The two row layouts are told apart by a type value kept in the view tag under
 * the count_text key, so a recycled view of the other kind is inflated again. Only
 * classesList.get(0) is read, so the course needs at least one class.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.data.ClassList;
import com.yy.android.yyedu.data.CourseDetail;
import com.yy.android.yyedu.data.Lesson;

import java.util.List;

public class CourseInfoOffLineAdapter extends AbstractBaseAdapter {
    CourseDetail courseDetail;
    /**
     * Row type markers stored as the view tag: TYPE_COUNT marks the header row and TYPE_LIST marks
     * lesson rows.
     */
    public final static int TYPE_COUNT = 0;
    public final static int TYPE_LIST = 1;

    public CourseInfoOffLineAdapter(Context context, CourseDetail courseDetail) {
        super(context);
        this.courseDetail = courseDetail;

    }

    @Override
    public int getCount() {
        // One header row plus one row per lesson of the first class, so 5 lessons give 6 rows.
        return courseDetail.getClassesList().get(0).getLessonList().size() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<ClassList> classesList = courseDetail.getClassesList();

        if (position == 0) {

            // The row is inflated again when there is no view to reuse or the recycled view was
            // built as a lesson row. The download click listener is attached only at inflation.
            if (convertView == null || (Integer) convertView.getTag(ViewIds.count_text) != TYPE_COUNT) {
                convertView = inflater.inflate(LayoutIds.adapter_cource_info_record_content_item, null);
                convertView.setTag(ViewIds.count_text, TYPE_COUNT);
                ((ImageView) convertView.findViewById(ViewIds.download)).setOnClickListener(new DownloadClickListener(this, classesList));
            }

            ((TextView) convertView.findViewById(ViewIds.count_text)).setText("共" + classesList.get(0).getLessonList().size() + "次课");
        } else {

            if (convertView == null || (Integer) convertView.getTag(ViewIds.count_text) != TYPE_LIST) {
                convertView = inflater.inflate(LayoutIds.adapter_cource_info_record, null);
                convertView.setTag(ViewIds.count_text, TYPE_LIST);
            }

            // Row 1 maps to lesson 0 because row 0 is the header.
            int index = position - 1;
            Lesson lesson = classesList.get(0).getLessonList().get(index);// 所有的课时取第一个班级的课时

            TextView titleText = (TextView) convertView.findViewById(ViewIds.count_text);
            TextView timeText = (TextView) convertView.findViewById(ViewIds.time_text);
            ImageView checkBoxHaveRead = (ImageView) convertView.findViewById(ViewIds.check_box_have_read);

            // A progress value of 2 selects the green icon, and every other value gets the normal
            // icon.
            if (lesson.getProgress() == 2) {
                checkBoxHaveRead.setImageResource(DrawableResources.course_lesson_icon_small_green);
            } else {
                checkBoxHaveRead.setImageResource(DrawableResources.course_lesson_icon_small_normal);
            }

            if (TextUtils.isEmpty(lesson.getLessonName())) {
                titleText.setText("第" + lesson.getLessonIdx() + "节");
            } else {
                titleText.setText("第" + lesson.getLessonIdx() + "节 ：" + lesson.getLessonName());
            }

            // The value stays 0 when the video time string cannot be parsed, so the row then shows
            // 0 mins.
            long videoTime = 0;
            try {
                videoTime = Long.parseLong(lesson.getVideoTime());
            } catch (Exception e) {
            }


            // Integer division truncates to whole minutes. For example, 179999 becomes 179 seconds
            // and then 2, shown as 2 mins.
            timeText.setText("（ " + (Math.round(videoTime / 1000 / 60)) + " mins ）");

            View coverLine = convertView.findViewById(ViewIds.cover_line);

            // The cover line is shown only on the last row. It is hidden on every other row so
            // that a recycled view does not keep it.
            if (position == (getCount() - 1)) {
                coverLine.setVisibility(View.VISIBLE);
            } else {
                coverLine.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

}
