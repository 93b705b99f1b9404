/*
 * Static helper that inflates the given layout into a full-screen, focusable popup with a
 * transparent background, shows it centred, and returns it so the caller can also dismiss it. The
 * anchor serves only to reach its window; the popup is centred whatever the anchor's position.
 */
package com.yy.android.yyedu.course.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A one-off guide picture laid over the screen; a touch anywhere closes it.
 */
public class GuideWindow {

	public static PopupWindow show(Activity activity, View anchor, int layoutId) {
		View view = LayoutInflater.from(activity).inflate(layoutId, null);
		final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		window.setBackgroundDrawable(new ColorDrawable(0));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		return window;
	}
}
