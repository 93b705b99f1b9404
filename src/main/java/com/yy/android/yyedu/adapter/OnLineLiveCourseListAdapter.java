/*
 * Lists online live-course channels with class picture, class name and student count. Items come
 * from the base adapter. Views are reused through ImageTextViewHolder, and each bind resets all
 * three fields from the channel.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.data.GetChannelResChannel;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.util.GlideUtil;

public class OnLineLiveCourseListAdapter extends
        AbstractBaseAdapter<GetChannelResChannel> {
    public OnLineLiveCourseListAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetChannelResChannel channel = getItem(position);
        ImageTextViewHolder holder;

        if (convertView == null) {
            holder = new ImageTextViewHolder();
            convertView = inflater.inflate(LayoutIds.item_online_live_course,
                    null);
            holder.icon = (ImageView) convertView
                    .findViewById(ViewIds.live_course_pic);
            holder.title = (TextView) convertView
                    .findViewById(ViewIds.live_course_name);
            holder.subtitle = (TextView) convertView
                    .findViewById(ViewIds.live_lesson_time);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextViewHolder) convertView.getTag();
        }
        holder.title.setText(channel.getClassName());
        // The count is followed by the people suffix, so 25 students shows as "25人".
        holder.subtitle.setText(channel.getStudentCount() + "人");

        // Loads the channel picture through GlideUtil, with the sub-channel icon as fallback.
        GlideUtil.loadImageWithFallback(context, holder.icon,
                channel.getClassPicture(),
                DrawableResources.ic_yy_sub_channel);
        return convertView;
    }
}
