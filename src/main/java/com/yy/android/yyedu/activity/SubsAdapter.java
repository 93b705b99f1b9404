/*
 * List adapter that draws the activity's shared channels list as rows of picture, class name and
 * student count. It reads that list on every call, so changes made by the activity show after
 * notifyDataSetChanged. Rows are recycled: a row is inflated only when no view is passed in, and
 * its child views are looked up once and kept in a holder stored as the view's tag.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.GetChannelResChannel;
import com.yy.android.yyedu.util.GlideUtil;

class SubsAdapter extends BaseAdapter {

    final SubsActivity activity;

    SubsAdapter(SubsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.channels.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        GetChannelResChannel channel = activity.channels.get(position);
        // Row ids are the channel's sub-channel number, not the position.
        return channel.getSubChannel();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubsViewHolder holder = null;
        if (convertView == null) {
            holder = new SubsViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(LayoutIds.subs_list_item, null);
            holder.picture = (ImageView) convertView.findViewById(ViewIds.subs_item_image);
            holder.name = (TextView) convertView.findViewById(ViewIds.subs_item_name);
            holder.applyCount = (TextView) convertView.findViewById(ViewIds.subs_item_apply_count);
            convertView.setTag(holder);
        } else {
            holder = (SubsViewHolder) convertView.getTag();
        }

        GetChannelResChannel channel = activity.channels.get(position);
        // For a null entry nothing is bound, so a reused row keeps the content it showed before.
        if (channel != null) {
            GlideUtil.loadImage(activity.getApplicationContext(), holder.picture, channel.getClassPicture());
            holder.name.setText(channel.getClassName());
            // The count is joined to the 人 suffix before valueOf; for example, 42 gives the text
            // 42人.
            holder.applyCount.setText(String.valueOf(channel.getStudentCount() + "人"));
        }

        return convertView;
    }

}
