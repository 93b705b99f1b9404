/*
 * Lists plain text answer options, one TextView per string, with positions serving as item ids. A
 * null list is replaced by an empty one, so the adapter shows no rows.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;

import java.util.ArrayList;

public class ObjectivelyQuestionTextAdapter extends BaseAdapter {
    private ArrayList<String> texts;
    private LayoutInflater inflater;

    public ObjectivelyQuestionTextAdapter(ArrayList<String> texts,
                                          Context context) {
        this.texts = texts;
        if (this.texts == null)
            this.texts = new ArrayList<String>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        if (convertView == null) {
            holder = new TextViewHolder();
            convertView = inflater.inflate(LayoutIds.layout_framed_text_item,
                    null);
            holder.label = (TextView) convertView
                    .findViewById(ViewIds.text_item);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        // Every bind sets the text, so recycled rows never show an earlier string.
        String text = texts.get(position);
        holder.label.setText(text);
        return convertView;
    }
}
