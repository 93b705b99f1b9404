/*
 * For each selected page, only the matching one of the three radio buttons is checked, and only
 * its indicator image and triangle are visible. The other two sets are unchecked and hidden.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the tab buttons and their indicators in step with the selected page.
 */
class CorrectPageListener implements ViewPager.OnPageChangeListener {

	final CorrectActivity activity;
	
	CorrectPageListener(CorrectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Each case sets all nine views explicitly, so the result does not depend on which page
		// was shown before. Positions outside 0 to 2 leave every view as it was.
		switch (position) {
		case 0:
			activity.radioButton1.setChecked(true);
			activity.radioButton2.setChecked(false);
			activity.radioButton3.setChecked(false);
			activity.imageView1.setVisibility(View.VISIBLE);
			activity.imageView2.setVisibility(View.GONE);
			activity.imageView3.setVisibility(View.GONE);
			activity.triangleImage1.setVisibility(View.VISIBLE);
			activity.triangleImage2.setVisibility(View.GONE);
			activity.triangleImage3.setVisibility(View.GONE);
			break;
		case 1:
			activity.radioButton1.setChecked(false);
			activity.radioButton2.setChecked(true);
			activity.radioButton3.setChecked(false);
			activity.imageView1.setVisibility(View.GONE);
			activity.imageView2.setVisibility(View.VISIBLE);
			activity.imageView3.setVisibility(View.GONE);
			activity.triangleImage1.setVisibility(View.GONE);
			activity.triangleImage2.setVisibility(View.VISIBLE);
			activity.triangleImage3.setVisibility(View.GONE);
			break;
		case 2:
			activity.radioButton1.setChecked(false);
			activity.radioButton2.setChecked(false);
			activity.radioButton3.setChecked(true);
			activity.imageView1.setVisibility(View.GONE);
			activity.imageView2.setVisibility(View.GONE);
			activity.imageView3.setVisibility(View.VISIBLE);
			activity.triangleImage1.setVisibility(View.GONE);
			activity.triangleImage2.setVisibility(View.GONE);
			activity.triangleImage3.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Scroll callbacks are not used; only the final selection changes the tabs.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

}
