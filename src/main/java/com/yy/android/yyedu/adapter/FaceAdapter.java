/*
 * Fills a grid of smiley images from a fixed list, one ImageView per item. Each view carries its
 * Smiley as a tag, so a click handler can recover the chosen smiley from the view.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.android.yyedu.course.models.Smiley;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
    /**
     * Captured once in the constructor, so items added to or removed from the list later do not
     * change getCount. A null list throws a NullPointerException in the constructor.
     */
    private int count = 0;
    private List<Smiley> smileys;
    private LayoutInflater inflater;

    public FaceAdapter(Context context, List<Smiley> smileys) {
        inflater = LayoutInflater.from(context);
        this.smileys = smileys;
        count = smileys.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return smileys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Smiley smiley = smileys.get(position);

        FaceViewHolder holder;
        if (convertView == null) {
            holder = new FaceViewHolder(this);
            convertView = inflater.inflate(LayoutIds.item_face, null);
            holder.image = (ImageView) convertView
                    .findViewById(ViewIds.item_iv_face);
            convertView.setTag(holder);
        } else {
            holder = (FaceViewHolder) convertView.getTag();
        }
        // Tagging the image with its Smiley lets the click handler read the selection straight
        // from the view.
        holder.image.setTag(smiley);
        holder.image.setImageResource(smiley.getResId());
        return convertView;
    }
}
