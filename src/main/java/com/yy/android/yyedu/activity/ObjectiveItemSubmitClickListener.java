/*
 * Click handler that delegates to the activity's exitPage to leave the item page.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class ObjectiveItemSubmitClickListener implements View.OnClickListener {
	final ObjectivelyItemActivity activity;
	
	ObjectiveItemSubmitClickListener(ObjectivelyItemActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.exitPage();
	}
}
