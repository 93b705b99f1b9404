/*
 * Jumps the fragment's currentListView to its first row when the Runnable runs.
 */
package com.yy.android.yyedu.activity.fragment;

class ScrollToTopRunnable implements Runnable {

	final ClassCircleFragment fragment;

	ScrollToTopRunnable(ClassCircleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.currentListView.setSelection(0);
	}
}
