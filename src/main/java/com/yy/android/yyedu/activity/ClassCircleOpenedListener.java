package com.yy.android.yyedu.activity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Opening the side menu loads the message box.
 */
class ClassCircleOpenedListener implements SlidingMenu.OnOpenedListener {

	final ClassCircleActivity activity;

	ClassCircleOpenedListener(ClassCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpened() {
		activity.messageBoxFragment.load();
	}
}
