/*
 * Keeps the two tab controls in step with the pager when the user swipes. Page 0 checks the first
 * tab, shows its image and triangle, hides the second pair and shows the go-back button. Page 1
 * does the reverse and hides go-back. Other positions change nothing. ObjectiveTabClickListener
 * sets the same views on clicks, so the two must change together.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ObjectivePageChangeListener implements ViewPager.OnPageChangeListener {
	final ObjectivelyItemActivity activity;
	
	ObjectivePageChangeListener(ObjectivelyItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0:
			activity.optionButton1.setChecked(true);
			activity.optionImage1.setVisibility(View.VISIBLE);
			activity.optionTriangle1.setVisibility(View.VISIBLE);
			activity.optionImage2.setVisibility(View.GONE);
			activity.optionTriangle2.setVisibility(View.GONE);
			activity.gobackButton.setVisibility(View.VISIBLE);
			// Selecting page 0 also hides the soft keyboard, but only when a focused view with a
			// window token exists, because hideSoftInputFromWindow needs that token.
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if(activity.getCurrentFocus()!=null && activity.getCurrentFocus().getWindowToken()!=null) {
			  imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		case 1:
			activity.optionButton2.setChecked(true);
			activity.optionImage1.setVisibility(View.GONE);
			activity.optionTriangle1.setVisibility(View.GONE);
			activity.optionImage2.setVisibility(View.VISIBLE);
			activity.optionTriangle2.setVisibility(View.VISIBLE);
			activity.gobackButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
}
