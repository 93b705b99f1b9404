/*
 * Backs a pop-up course picker whose rows show a course name, with the currently chosen course
 * highlighted. The chosen course is not held here: getView compares each row's course id with
 * SessionCache's USER_SELECTED_COURSEID on each bind, so updating that value and refreshing the
 * list moves the highlight.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.ProtoCourseHasAssignment;
import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class CourseSelectAdapter extends BaseAdapter {
    private Context context;
    private List<ProtoCourseHasAssignment> courses;
    private LayoutInflater inflater;

    public CourseSelectAdapter(Context context,
                               List<ProtoCourseHasAssignment> courses) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (courses == null)
            courses = new ArrayList<ProtoCourseHasAssignment>();
        this.context = context;
        this.courses = courses;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder holder;
        if (convertView == null) {
            holder = new SimpleViewHolder();
            convertView = inflater.inflate(LayoutIds.popview_course_item,
                    null);
            holder.root = convertView.findViewById(ViewIds.course_name);
            holder.label = (TextView) convertView
                    .findViewById(ViewIds.course_name_text);
            convertView.setTag(holder);
        } else {
            holder = (SimpleViewHolder) convertView.getTag();
        }

        ProtoCourseHasAssignment course = courses.get(position);
        if (course != null) {
            holder.label.setText(course.getCourseName());
            // Both branches set text and background colours. A recycled row that was highlighted
            // before is therefore always reset to gray text on a transparent background when it no
            // longer matches.
            if (course.getCourseId() == SessionCache.instance().USER_SELECTED_COURSEID) {
                holder.label.setTextColor(context.getResources().getColor(
                        ColorResourceIds.title_bg_green));
                holder.label.setBackgroundColor(context.getResources().getColor(
                        ColorResourceIds.black));
            } else {
                holder.label.setTextColor(context.getResources().getColor(
                        ColorResourceIds.course_pop_text_gray));
                holder.label.setBackgroundColor(context.getResources().getColor(
                        ColorResourceIds.transparent));
            }
        }

        return convertView;
    }
}
