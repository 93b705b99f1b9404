/*
 * Draws each entry of the detail fragment's items list as a course row showing an image, name,
 * start time, live badge and cost. Every adapter method reads fragment.items directly, so after
 * the list changes the fragment must call notifyDataSetChanged, as CategoryDetailLoadTask does.
 * Rows are recycled, and each row keeps a ViewHolder2 in its tag.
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
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.util.GlideUtil;

class CategoryDetailAdapter extends BaseAdapter {

    final CategoryDetailFragment fragment;

    CategoryDetailAdapter(CategoryDetailFragment categoryDetailfragment) {
        fragment = categoryDetailfragment;
    }

    @Override
    public int getCount() {
        return fragment.items.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the item's own id, not from its position.
        return fragment.items.get(position).getItemId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // Only a new row is inflated and has its child views looked up. A recycled row reuses the
        // holder stored in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder2(this);
            convertView = fragment.activity.getLayoutInflater().inflate(
                    LayoutIds.item_category_detail, null);
            holder.image = (ImageView) convertView.findViewById(ViewIds.course_image);
            holder.name = (TextView) convertView.findViewById(ViewIds.course_tv_name);
            holder.cost = (TextView) convertView.findViewById(ViewIds.course_tv_cost);
            // Keeps the layout's original cost colors in the tag. A recycled row that was turned
            // green for a free item can then be set back to those colors for a paid one.
            holder.cost.setTag(holder.cost.getTextColors());
            holder.live = (TextView) convertView.findViewById(ViewIds.course_tv_live);
            holder.signCount = (TextView) convertView.findViewById(ViewIds.course_tv_sign_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        RedirectItem item = fragment.items.get(position);
        // A null item leaves the row's views unchanged.
        if (item != null) {
            int type = item.getRedirectType();
            GlideUtil.loadImage(fragment.getAppContext(), holder.image, item.getImage(), DrawableResources.ic_default_course);
            holder.name.setText(item.getItemName());
            // The sign-count view shows the start time, turned into text by concatenating it with
            // an empty string.
            holder.signCount.setText(item.getStartTime() + "");
            // set live info.
            if (type == 4) {
                holder.live.setVisibility(View.GONE);
                holder.signCount.setVisibility(View.GONE);
            } else {
                holder.live.setVisibility(
                        item.getStatus() == 1 ? View.VISIBLE : View.GONE);
                holder.signCount.setVisibility(View.VISIBLE);
            }
            // set cost info.
            if (item.getAmt() == 0) {
                holder.cost.setText(StringRes.free);
                holder.cost.setTextColor(fragment.getResources().getColor(
                        ColorResourceIds.back_ground_green));
            } else {
                String priceStr = fragment.getString(StringRes.price, item.getAmt());
                holder.cost.setText(Html.fromHtml(priceStr));
                holder.cost.setTextColor((ColorStateList) holder.cost.getTag());
            }
        }
        return convertView;
    }
}
