/*
 * Backs a grid with the fragment's classEntranceItems, read live on every call, so each change to
 * that list needs a following notifyDataSetChanged. Rows are inflated once and then reused through
 * convertView. Each bind looks up the image and name views, loads the item's image through
 * GlideUtil with the default course drawable, and sets the item name.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.util.GlideUtil;

/**
 * Grid of the fragment's classEntranceItems: an image and a name each.
 */
class ClassEntranceAdapter extends BaseAdapter {

    final CourseMarketFragment fragment;

    ClassEntranceAdapter(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.classEntranceItems.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.classEntranceItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_market_course_grid, parent, false);
        }
        RedirectItem item = fragment.classEntranceItems.get(position);
        // Both views are looked up again on every bind, since no holder is cached.
        ImageView image = (ImageView) convertView.findViewById(ViewIds.item_image);
        TextView name = (TextView) convertView.findViewById(ViewIds.course_tv_name);
        GlideUtil.loadImage(parent.getContext(), image, item.getImage(), DrawableResources.ic_default_course);
        name.setText(item.getItemName());
        return convertView;
    }
}
