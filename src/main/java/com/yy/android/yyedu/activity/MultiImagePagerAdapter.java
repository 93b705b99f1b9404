/*
 * Builds one image fragment per page for the multi-image viewer and reads its source list from the
 * activity. A sourceType of 1 selects local file paths; any other value selects urls. getItem and
 * getCount apply the same rule, so they must stay consistent.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yy.android.yyedu.activity.fragment.ImageShowerFragment;

class MultiImagePagerAdapter extends FragmentPagerAdapter {
	final MultipleImageShowerActivity activity;

	public MultiImagePagerAdapter(MultipleImageShowerActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Each call builds a new fragment whose single argument is the path or url at that index.
		Fragment fragment = new ImageShowerFragment();
		Bundle bundle = new Bundle(1);
		// source type 1 shows local files, otherwise urls
		if (activity.sourceType == 1) {
			bundle.putString("extra_filePath", 
					activity.filePaths.get(position));
		} else {
			bundle.putString("extra_url", 
					activity.urls.get(position));
		}
		
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		// For example, sourceType 1 with 3 paths gives 3 pages, whatever the length of urls.
		return activity.sourceType == 1 ? activity.filePaths.size() 
				: activity.urls.size();
	}
}
