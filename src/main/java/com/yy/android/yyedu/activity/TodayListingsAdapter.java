/*
 * List adapter that draws the activity's items as timeline rows, reading the items list on every
 * call. Rows are recycled through a holder kept in the view tag. Each bound row is styled by
 * status: status 1 gets the live look with a highlighted timeline, and any other status gets the
 * upcoming look with the start time formatted by the activity.
 */
package com.yy.android.yyedu.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.GlideUtil;

class TodayListingsAdapter extends BaseAdapter {

    final TodayListingsActivity activity;

    TodayListingsAdapter(TodayListingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectItem item = activity.items.get(position);
        // Row ids come from the item's own id, not from its position.
        return item.getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TodayListingsViewHolder holder = null;
        // A row is inflated only when the list passes no view to reuse; its seven child lookups
        // are then cached in the holder.
        if (convertView == null) {
            holder = new TodayListingsViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(LayoutIds.item_today_listings, null);
            holder.time = (TextView) convertView.findViewById(ViewIds.item_time);
            holder.title = (TextView) convertView.findViewById(ViewIds.item_title);
            holder.image = (ImageView) convertView.findViewById(ViewIds.item_image);
            holder.ext1 = (TextView) convertView.findViewById(ViewIds.item_text_ext1);
            holder.ext2 = (TextView) convertView.findViewById(ViewIds.item_text_ext2);
            holder.topPanel = convertView.findViewById(ViewIds.item_top_panel);
            holder.timeLine = (ImageView) convertView.findViewById(ViewIds.item_time_line);
            convertView.setTag(holder);
        } else {
            holder = (TodayListingsViewHolder) convertView.getTag();
        }

        RedirectItem item = activity.items.get(position);
        // For a null item nothing is bound, so a reused row keeps its earlier content.
        if (item != null) {
            holder.title.setText(item.getItemName());
            GlideUtil.loadImage(activity.getApplicationContext(), holder.image, item.getImage(),
                    DrawableResources.ic_default_course);
            holder.ext1.setText(item.getText());
            holder.ext2.setText(item.getSummary());
            // Each branch sets the backgrounds, left drawable, time text, title color and timeline
            // image, so a reused row does not keep the other status's look.
            if (item.getStatus() == 1) {
                // 进行中
                holder.time.setBackgroundResource(DrawableResources.bg_on_live_text);
                holder.topPanel
                        .setBackgroundResource(DrawableResources.bg_top_panel_on_live);
                holder.time.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.ic_on_live_text, 0, 0, 0);
                holder.time.setText("正在直播");
                // Converts 5 dp to pixels for the gap between the live icon and the time text.
                holder.time.setCompoundDrawablePadding(DensityUtils.dpToPx(5.0F));
                holder.title.setTextColor(activity.getResources().getColor(
                        ColorResourceIds.white));
                holder.timeLine.setImageResource(DrawableResources.timeline_highlight);
                holder.timeLine.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                // 即将开始
                holder.time.setBackgroundResource(DrawableResources.bg_coming_up_text);
                holder.topPanel
                        .setBackgroundResource(DrawableResources.bg_top_panel_coming_up);
                // Clears the live icon that a reused row may carry; the padding set for live rows
                // is not reset, but with no drawable it has nothing to space.
                holder.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.time.setText(activity.formatTime(item.getStartTime()));
                // Literal ARGB value with full alpha, applied directly rather than taken from a
                // color resource.
                holder.title.setTextColor(0xff5a5a5a);
                holder.timeLine.setImageResource(DrawableResources.timeline_normal);
                holder.timeLine.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }

        return convertView;
    }

}
