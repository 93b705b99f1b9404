/*
 * Click handler that delegates to the activity's onBackAction rather than finishing directly.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ObjectiveItemNextClickListener implements View.OnClickListener {
	final ObjectivelyItemActivity activity;
	
	ObjectiveItemNextClickListener(ObjectivelyItemActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackAction();
	}
}
