/*
 * Pages through images given either as file paths or as urls, with a title bar showing the current
 * position out of the total. onCreate reads the lists, finishes if both are empty, builds the
 * pager and adapter, and opens at the requested index. Message 1 is posted to hideHandler 2000 ms
 * later, and showTitleBar shows the bar again with an animation and reschedules the message.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.AnimationResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.widget.TitleBar;

import java.util.ArrayList;

/**
 * input: List<String> filePaths|List<String> urls, int index as extra
 */
public class MultipleImageShowerActivity extends BaseFragmentActivity {
	TitleBar titleBar;
	private ViewPager viewPager;
	private MultiImagePagerAdapter pagerAdapter;
	ArrayList<String> filePaths = new ArrayList<String>(0);
	ArrayList<String> urls = new ArrayList<String>(0);
	int sourceType = 0;
	int totalCount = 0;
	private Handler hideHandler = new MultiImageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// File paths win: when that extra exists the urls extra is not read, even if the path list
		// is null. sourceType is 1 for files and 2 for urls.
		if (intent.hasExtra("extra_file_paths")) {
			ArrayList<String> strs = intent
					.getStringArrayListExtra("extra_file_paths");
			if (strs != null) {
				filePaths.addAll(strs);
				totalCount = filePaths.size();
				sourceType = 1;
			}
		} else if (intent.hasExtra("extra_urls")) {
			ArrayList<String> strs = intent
					.getStringArrayListExtra("extra_urls");
			if (strs != null) {
				urls.addAll(strs);
				totalCount = urls.size();
				sourceType = 2;
			}
		}
		// With no images the screen finishes before its layout is set.
		if (filePaths.isEmpty() && urls.isEmpty()) {
			Logger2.error( this, "filepath is empty , urls is empty too!");
			finish();
			return;
		}
		int index = intent.getIntExtra("extra_index", 0);
		setContentView(LayoutIds.activity_multiple_image_shower);
		titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		// The title shows a 1-based position, e.g. index 0 of 5 images gives 1 and 5.
		titleBar.setLeftText(getString(StringRes.multiple_picture_count, index + 1, totalCount));
		viewPager = (ViewPager) findViewById(ViewIds.viewpager);
		viewPager.setOnPageChangeListener(new MultiImagePageChangeListener(this));
		pagerAdapter = new MultiImagePagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Removing first keeps only one message 1 queued, delivered after 2000 ms.
		hideHandler.removeMessages(1);
		hideHandler.sendEmptyMessageDelayed(1, 2000);
		// Index 0 is already the pager's first page, and an index outside the list is ignored.
		if (index > 0 && index < totalCount) {
			viewPager.setCurrentItem(index);
		}
	}

	public void showTitleBar() {
		// With a single image this call closes the screen instead of showing the title bar.
		if (totalCount > 1) {
			if (!titleBar.isShown()) {
				Animation anim = AnimationUtils.loadAnimation(this,
						AnimationResourceIds.push_down_in);
				titleBar.setAnimation(anim);
				titleBar.setVisibility(View.VISIBLE);
				hideHandler.removeMessages(1);
				hideHandler.sendEmptyMessageDelayed(1, 2000);
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Pending messages are dropped before the handler is released, so none arrives after
		// destruction.
		hideHandler.removeMessages(1);
		hideHandler = null;
		super.onDestroy();
	}
	
}
