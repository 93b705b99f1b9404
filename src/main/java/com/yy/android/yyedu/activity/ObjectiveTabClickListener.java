/*
 * Handles clicks on the two tab buttons: it applies the same visibility pattern as the page change
 * listener and moves the pager to the matching page. Clicks from any other view do nothing.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ObjectiveTabClickListener implements View.OnClickListener {
	final ObjectivelyItemActivity activity;
	
	ObjectiveTabClickListener(ObjectivelyItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(activity.optionButton1)){
			activity.optionButton1.setChecked(true);
			activity.optionImage1.setVisibility(View.VISIBLE);
			activity.optionTriangle1.setVisibility(View.VISIBLE);
			activity.optionImage2.setVisibility(View.GONE);
			activity.optionTriangle2.setVisibility(View.GONE);
			// When the page actually changes, setCurrentItem also fires onPageSelected, which
			// repeats these view changes, so both handlers must set identical states.
			activity.viewPager.setCurrentItem(0);
			activity.gobackButton.setVisibility(View.VISIBLE);
		} else if (v.equals(activity.optionButton2)) {
			activity.optionButton2.setChecked(true);
			activity.optionImage1.setVisibility(View.GONE);
			activity.optionTriangle1.setVisibility(View.GONE);
			activity.optionImage2.setVisibility(View.VISIBLE);
			activity.optionTriangle2.setVisibility(View.VISIBLE);
			activity.viewPager.setCurrentItem(1);
			activity.gobackButton.setVisibility(View.GONE);
		}
	}
}
