/*
 * Lists oral-question pictures, each backed by a PicInfo that holds a file path and a cached
 * bitmap. getView decodes a picture only when its PicInfo has no bitmap, scales it from the view
 * width given at construction, and stores the result back in the PicInfo. Rows with a path get a
 * click listener that reports their position to the PicItemListener. getPicturePathArrayList
 * returns the paths whose files exist.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.bean.ImageWidthHeight;
import com.yy.android.yyedu.util.BitmapDecoder;
import com.yy.android.yyedu.util.FileUtils2;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 口语题目的图片适配器
 * 
 */
public class OralQuestionPicAdapter extends BaseAdapter {

	public final static String TAG = "OralQuestionPicAdapter";
	
	LayoutInflater inflater = null;
	Context context;
	PicItemListener listener;
	List<PicInfo> items;
	
	int viewWidth = 0;

	public OralQuestionPicAdapter(Context context, List<PicInfo> items, 
			int viewWidth, PicItemListener listener) {

		this.context = context;
		this.items = items;
		this.listener = listener;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.viewWidth = viewWidth;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position ) {
		return position ;
	}
		
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Only new rows are inflated and recycled rows come back as they were, so every path below
		// must set the image and the listener again.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.layout_framed_pic_item, null);
		}
		
		ImageView image = (ImageView)convertView.findViewById(ViewIds.image_item);
		
		Bitmap bm = items.get(position).getBitmap();
		
		if (bm == null) {
			String fpath = items.get(position).getUrl();
			if(fpath == null || fpath.length() == 0) {
				Logger2.d(this, "can't load file into listview, fpath is empty!");
				// Clears the image and the click listener before returning.
				image.setImageBitmap(null);
				convertView.setOnClickListener(null);
				return convertView;
			} else {
				// If the file is missing, the error is logged and bm stays null. The row then
				// shows no image but still gets a click listener.
				try {
					ImageWidthHeight whRatio = 
							BitmapDecoder.getScaledSize(fpath, viewWidth, context);
					bm = BitmapDecoder.decodeSampled(fpath, whRatio.getWidth(), whRatio.getHeight());
				} catch (FileNotFoundException e) {
					Logger2.error(this, e);
				}
			}
			// A decoded bitmap cached here is reused by later calls for this position. A null is
			// cached too, so decoding is tried again next time.
			items.get(position).setBitmap(bm);

			Log.d(TAG, "view width is :" + viewWidth);
		}
		image.setImageBitmap(bm);
		
		// A new listener is made on each call, because a recycled view may now stand for a
		// different position.
		convertView.setOnClickListener(new OralPicClickListener(this, convertView, position));
		
		return convertView;
	}
	
	/**
	 * get file list
	 * 
	 * @return
	 */
	public ArrayList<String> getPicturePathArrayList(){
		// Returns null, not an empty list, when items is null or empty. Paths of missing files are
		// skipped, so with three items whose second file is missing the result holds two paths and
		// its indexes no longer match item positions.
		ArrayList<String> pictureFilePathArrayList = null;
		if (items != null && !items.isEmpty()) {
			int filePathListSize = items.size();
			pictureFilePathArrayList = new ArrayList<String>(
					filePathListSize);
			for (int i = 0; i < filePathListSize; i++) {
				PicInfo item = items.get(i);
				if(FileUtils2.isFileExists(item.getUrl())){
					pictureFilePathArrayList.add(item.getUrl());
				}
			}
		}

		return pictureFilePathArrayList;
	}

}
