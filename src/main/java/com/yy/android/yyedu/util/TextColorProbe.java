/*
 * Finds the default notification text color by building a sample notification, inflating its
 * content view into a throwaway LinearLayout, and searching the view tree for the TextView showing
 * the sample title. The constructor runs this probe at once; the color lands in textColor, which
 * stays null when nothing matches or any step throws.
 */
package com.yy.android.yyedu.util;

import android.app.Notification;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextColorProbe {
	
	private final String sampleText = "SOME_SAMPLE_TEXT";
	protected Integer textColor = null;
	protected Context context;

	private boolean findSampleTextColor(ViewGroup rootLayout) {
		boolean ret = false;
		for (int j = 0; j < rootLayout.getChildCount(); ++j) {
			View nextChild = rootLayout.getChildAt(j);
			if (nextChild instanceof TextView) {
				TextView tv = (TextView) nextChild;
				// A match is stored in textColor as a side effect; a match inside a nested group
				// does not change the returned flag, so the field, not the result, shows success.
				if (sampleText.equals(tv.getText().toString())) {
					textColor = Integer.valueOf(tv.getTextColors()
							.getDefaultColor());
					DisplayMetrics metrics = new DisplayMetrics();
					WindowManager wm = (WindowManager) context
							.getSystemService(Context.WINDOW_SERVICE);
					wm.getDefaultDisplay().getMetrics(metrics);
					return true;
				}
			}
			if (nextChild instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) rootLayout.getChildAt(j);
				findSampleTextColor(vg);
			}
		}
		return ret;
	}

	public TextColorProbe(Context ctx) {
		this.context = ctx;
		detectTextColor();
	}

	// 展开一条示例通知，从中读取系统通知文字的默认颜色
	private void detectTextColor() {
		if (textColor == null) {
			try {
				Notification ntf = new Notification();
				ntf.setLatestEventInfo(context, sampleText, "Utest", null);
				LinearLayout layoutMatcherLayout = new LinearLayout(context);
				ViewGroup expanded = (ViewGroup) ntf.contentView.apply(context,
						layoutMatcherLayout);
				findSampleTextColor(expanded);
				layoutMatcherLayout.removeAllViews();
			} catch (Exception ex) {
				textColor = null;
			}
		}
	}
}
