/*
 * Shows a list of RedirectItem course entries, each with cover image, name, start time, an
 * optional live marker and a price. getView reuses CourseViewHolder instances stored in the row
 * tag. It loads the cover through GlideUtil with the default course icon as placeholder, and shows
 * or hides the price and status views by redirect type and status. The subtitle's original colours
 * are kept in its own tag at inflation, so a row that was recoloured green for a free item can
 * return to normal when reused for a paid one.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.util.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CourseAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RedirectItem> items;

    public CourseAdapter(Context context, ArrayList<RedirectItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The items list is used as passed in; a null list makes this throw a
        // NullPointerException.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the item itself rather than its position.
        return items.get(position).getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder;
        if (convertView == null) {
            holder = new CourseViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    LayoutIds.item_category_detail, null);
            holder.cover = (ImageView) convertView
                    .findViewById(ViewIds.course_image);
            holder.title = (TextView) convertView
                    .findViewById(ViewIds.course_tv_name);
            holder.subtitle = (TextView) convertView
                    .findViewById(ViewIds.course_tv_cost);
            // Stores the subtitle's original colours in its tag so paid rows can restore them
            // after a free row set green.
            holder.subtitle.setTag(holder.subtitle.getTextColors());
            holder.price = (TextView) convertView
                    .findViewById(ViewIds.course_tv_live);
            holder.status = (TextView) convertView
                    .findViewById(ViewIds.course_tv_sign_count);

            convertView.setTag(holder);
        } else {
            holder = (CourseViewHolder) convertView.getTag();
        }
        RedirectItem redirectItem = items.get(position);
        // A null entry leaves the reused view showing whatever it held before.
        if (redirectItem != null) {
            int itemType = redirectItem.getRedirectType();
            GlideUtil.loadImage(context, holder.cover,
                    redirectItem.getImage(),
                    DrawableResources.ic_default_course);
            holder.title.setText(redirectItem.getItemName());

            holder.status.setText(formatStartTime(redirectItem.getStartTime()));
            // Redirect type 4 hides both the live marker and the start time, although the start
            // text is still set beforehand.
            if (itemType == 4) {
                holder.price.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
            } else {
                // The marker in the price slot shows only when the item's status is 1.
                holder.price
                        .setVisibility(redirectItem.getStatus() == 1 ? View.VISIBLE
                                : View.GONE);
                holder.status.setVisibility(View.VISIBLE);
            }

            // An amount of 0 shows the free label in green. Any other amount is put into the price
            // string resource and parsed as HTML, so the resource may carry markup.
            if (redirectItem.getAmt() == 0) {
                holder.subtitle.setText(StringRes.free);
                holder.subtitle.setTextColor(0xFF31B066);
            } else {
                String tip = context.getString(StringRes.price,
                        redirectItem.getAmt());
                holder.subtitle.setText(Html.fromHtml(tip));
                holder.subtitle.setTextColor((ColorStateList) holder.subtitle.getTag());
            }
        }
        return convertView;
    }

    private String formatStartTime(long start) {
        // Builds a new formatter with the default locale on every call. Month and day are
        // zero-padded, and the hour uses the 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm 开课");
        Date date = new Date(start);
        return sdf.format(date);

    }
}
