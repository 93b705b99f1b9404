/*
 * Plain holder for one download row's views, including cover, selection checkbox, progress bar,
 * text fields and status images, tied to the DownloadOfflineAdapter given at construction.
 */
package com.yy.android.yyedu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class DownloadViewHolder {
	
	final DownloadOfflineAdapter adapter;
	
	DownloadViewHolder(DownloadOfflineAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView cover;
	CheckBox checkBox;
	ProgressBar progressBar;
	TextView title;
	TextView size;
	
	View container;
	View selectionOverlay;
	
	ImageView badge;
	ImageView icon;
	TextView statusText;
}
