/*
 * Shows handwritten-answer pictures as square grid cells, each backed by a PicInfo that caches its
 * bitmap. Sizes are fixed at construction from the given view width. getView loads a bitmap only
 * when the PicInfo has none, stores it back, and attaches click and long-click listeners built
 * with this adapter, the cell and its position. getPicturePathArrayList returns the paths whose
 * files exist.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写答案图片适配器
 * 
 */
public class WritingAnswerPicAdapter extends BaseAdapter {

	public final static String TAG = "WritingAnswerPicAdapter";
	
	LayoutInflater inflater = null;
	Context context;
	PicItemListener listener;
	List<PicInfo> items;
	
	int viewWidth = 0;
	/**
	 * cellSize, a quarter of viewWidth, bounds bitmap loading. itemSize, which is smaller because
	 * spacing and padding are subtracted first, sets the on-screen square.
	 */
	int cellSize = 0;
	int itemSize = 0;

	public WritingAnswerPicAdapter(Context context, List<PicInfo> items, 
			int viewWidth, PicItemListener listener) {

		this.context = context;
		this.items = items;
		this.listener = listener;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.viewWidth = viewWidth;
		this.cellSize = this.viewWidth / 4;
		this.itemSize = computeItemSize();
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
	
	private int computeItemSize() {

		/* 宽度减去 2 个 7dp 和 2 个 16dp 后四等分 */
		int itemHSpace = DensityUtils.dpToPx(7.0F);
		int gridPadding = DensityUtils.dpToPx(16.0F);
		// For example, where dpToPx turns 7dp into 14px and 16dp into 32px, a 720px width gives
		// (720 - 28 - 64) / 4 = 157px, while cellSize is 180.
		int size = (viewWidth - (itemHSpace * 2) - (gridPadding * 2)) / 4;
		return size;
	}	
		
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.layout_framed_pic_item2, null);
			// Only newly inflated cells get these params; recycled cells keep the square size they
			// already have.
			convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
		}
		
		ImageView image = (ImageView)convertView.findViewById(ViewIds.image_item);
		
		Bitmap bm = items.get(position).getBitmap();
		
		if (bm == null) {
			String fpath = items.get(position).getUrl();
			if(fpath == null || fpath.length() == 0) {
				Logger2.d(this, "can't load file into listview, fpath is empty!");
				// Both listeners are cleared too, since a recycled cell may still carry those of
				// an earlier picture.
				image.setImageBitmap(null);
				convertView.setOnClickListener(null);
				convertView.setOnLongClickListener(null);
				return convertView;
			} else {
				// Loading targets a cellSize square, so the bitmap is sized for a quarter of the
				// width rather than the smaller itemSize.
				bm = ImageUtils.loadBitmapBySize(fpath, 
						cellSize,
						cellSize,
						1);
			}
			// A null result is cached as well, which means the next getView for this position
			// tries loading again.
			items.get(position).setBitmap(bm);

			Log.d(TAG, "view width is :" + viewWidth);
		}
		image.setImageBitmap(bm);
		
		convertView.setOnClickListener(new AnswerPicClickListener(this, convertView, position));
		convertView.setOnLongClickListener(new AnswerPicLongClickListener(this, convertView, position));
		
		return convertView;
	}
	
	/**
	 * get file list
	 * 
	 * @return
	 */
	public ArrayList<String> getPicturePathArrayList(){
		// Returns null for null or empty items. Files that don't exist are skipped, so result
		// indexes can fall behind item positions.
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
