/*
 * Puts the fragment's title arrow back to the down-pointing image whenever the course popup it is
 * attached to is dismissed, by any path.
 */
package com.yy.android.yyedu.activity.fragment;

import android.widget.PopupWindow;

import com.yy.android.yyedu.DrawableResources;

class ArrowResetDismissListener implements PopupWindow.OnDismissListener {
	
	final HomeworkFragment fragment;

	ArrowResetDismissListener(HomeworkFragment f) {
		fragment = f;
	}

	@Override
	public void onDismiss() {
		fragment.titleArrow.setImageDrawable(fragment.getResources()
				.getDrawable(DrawableResources.ic_arrow_down));

	}

}
