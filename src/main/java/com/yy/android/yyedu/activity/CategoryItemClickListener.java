/*
 * Opens the redirect for a clicked view, using the RedirectItem stored in the view's tag under the
 * view's own id, as the load task sets for banner images. A view without that tag hands null to
 * RedirectItemHandler.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.util.RedirectItemHandler;

class CategoryItemClickListener implements View.OnClickListener {
	
	final CategoryDetailActivity activity;
	
	CategoryItemClickListener(CategoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RedirectItem item = (RedirectItem) v.getTag(v.getId());
		RedirectItemHandler.openRedirect(activity, item);
	}
}
