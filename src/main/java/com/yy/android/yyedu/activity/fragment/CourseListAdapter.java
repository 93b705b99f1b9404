/*
 * List adapter over CategoryCourseFragment's courses list, reading the list and courseType from
 * the fragment on every call so it always shows what the fragment currently holds. Rows are
 * recycled through a CourseViewHolder stored as the row view's tag. Each bind loads the picture,
 * then sets the name, either the applicant count or the live badge, and the price text.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.util.GlideUtil;

class CourseListAdapter extends BaseAdapter {
    final CategoryCourseFragment fragment;

    CourseListAdapter(CategoryCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.courses.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.courses.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the course id, not from the position.
        return fragment.courses.get(position).getCourseId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder;

        if (convertView == null) {
            holder = new CourseViewHolder(this);
            convertView = fragment.activity.getLayoutInflater().inflate(LayoutIds.category_coursr_list_item, null);
            holder.image = (ImageView) convertView.findViewById(ViewIds.course_image);
            holder.name = (TextView) convertView.findViewById(ViewIds.course_tv_name);
            holder.cost = (TextView) convertView.findViewById(ViewIds.course_tv_cost);
            // The cost view's original text colors are kept in its tag, so a recycled row that
            // showed a free course in green can get its normal colors back for a paid course.
            holder.cost.setTag(holder.cost.getTextColors());
            holder.live = (TextView) convertView.findViewById(ViewIds.course_tv_live);
            holder.signCount = (TextView) convertView.findViewById(ViewIds.course_tv_sign_count);
            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }

        Course course = fragment.courses.get(position);
        // A null entry skips binding, so the row keeps the content it was last given.
        if (course != null) {
            final String logoUrl = course.getPic();
            GlideUtil.loadImage(fragment.getAppContext(), holder.image, logoUrl, DrawableResources.ic_default_course);
            holder.name.setText(course.getCourseName());
            // courseType 1 picks the count_of_apple string and any other type count_of_favorite;
            // both are formatted with the apply count.
            holder.signCount.setText(fragment.getString(fragment.courseType == 1 ? StringRes.count_of_apple : StringRes.count_of_favorite, course.getApplyCount()));

            // The live badge replaces the count only for courseType 1 with isLive 1; for example
            // type 1 with isLive 0 still shows the count.
            if (fragment.courseType == 1 && course.getIsLive() == 1) {
                holder.live.setVisibility(View.VISIBLE);
                holder.signCount.setVisibility(View.GONE);
            } else {
                holder.live.setVisibility(View.GONE);
                holder.signCount.setVisibility(View.VISIBLE);
            }

            if (course.getPrice() == 0) {
                holder.cost.setText(StringRes.free);
                holder.cost.setTextColor(fragment.getResources().getColor(ColorResourceIds.back_ground_green));
            } else {
                String price = fragment.getString(StringRes.price, course.getPrice());
                holder.cost.setText(Html.fromHtml(price));
                holder.cost.setTextColor((ColorStateList) holder.cost.getTag());
            }
        }

        return convertView;
    }
}
