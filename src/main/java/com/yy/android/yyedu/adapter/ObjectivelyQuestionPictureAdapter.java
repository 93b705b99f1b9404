/*
 * Shows locally stored question pictures, decoded to fit a maximum width. getView decodes each
 * file at bind time, scaled by BitmapDecoder to maxWidth. Only images that decoded get a position
 * tag and the shared click listener. getPicturePathArrayList gives the paths of pictures whose
 * files still exist.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.android.yyedu.bean.ImageWidthHeight;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.util.BitmapDecoder;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.educommon.log.Logger2;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ObjectivelyQuestionPictureAdapter extends BaseAdapter {

    Context context;
    private ArrayList<PicInfo> pictures;
    private int maxWidth;
    private LayoutInflater inflater;

    public ObjectivelyQuestionPictureAdapter(ArrayList<PicInfo> pictures,
                                             Context context, int maxWidth) {
        this.context = context;
        this.maxWidth = maxWidth;
        this.pictures = pictures;
        // A null list becomes empty, so the adapter shows no rows.
        if (this.pictures == null)
            this.pictures = new ArrayList<PicInfo>();

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One listener serves all rows; it learns which picture was tapped from the image's Integer
     * position tag.
     */
    private View.OnClickListener clickListener = new PictureClickListener(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureViewHolder holder;
        if (convertView == null) {
            holder = new PictureViewHolder();
            convertView = inflater.inflate(LayoutIds.layout_framed_pic_item,
                    null);
            holder.image = (ImageView) convertView
                    .findViewById(ViewIds.image_item);
            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }

        // Clears the drawable, tag and listener first, so a reused row whose decode fails shows
        // nothing and cannot be clicked as the earlier picture.
        holder.image.setImageDrawable(null);
        holder.image.setTag(null);
        holder.image.setOnClickListener(null);
        String path = pictures.get(position).getUrl();
        if (!StringUtils2.isEmpty(path)) {
            Bitmap bitmap = null;
            try {
                // Decoding runs synchronously during bind. A missing file is logged and leaves
                // bitmap null.
                ImageWidthHeight iwh = BitmapDecoder.getScaledSize(path,
                        maxWidth, context);
                bitmap = BitmapDecoder.decodeSampled(path, iwh.getWidth(),
                        iwh.getHeight());
            } catch (FileNotFoundException e) {
                Logger2.logError(this, e);
            }

            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
                holder.image.setTag(Integer.valueOf(position));
                holder.image.setOnClickListener(clickListener);
            }
        }
        return convertView;
    }


    /**
     * Returns null, not an empty list, when there are no pictures. Files that no longer exist are
     * skipped, so an index in the result may not match the adapter position.
     */
    public ArrayList<String> getPicturePathArrayList() {
        ArrayList<String> result = null;
        if (pictures != null && !pictures.isEmpty()) {
            int count = pictures.size();
            result = new ArrayList<String>(count);
            PicInfo picInfo = null;
            for (int i = 0; i < count; ++i) {
                picInfo = pictures.get(i);
                if (FileUtils2.isFileExists(picInfo.getUrl()))
                    result.add(picInfo.getUrl());
            }
        }

        return result;
    }

}
