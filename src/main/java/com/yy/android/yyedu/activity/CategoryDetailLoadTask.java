/*
 * Loads one page of category detail in the background and merges it into the activity's list on
 * the UI thread. doInBackground builds a request from the activity's categoryId and page, at 10
 * records per page, and keeps the response in a field that onPostExecute later reads. A page-1
 * load clears the items and rebuilds the banner images before the content is appended, and every
 * non-null result advances activity.page. When the task finishes or is cancelled it sets
 * activity.loadTask to null.
 */
package com.yy.android.yyedu.activity;

import android.os.AsyncTask;
import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.data.req.CategoryDetailReq;
import com.yy.android.yyedu.data.res.CategoryDetailRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.util.GlideUtil;

import java.util.List;

class CategoryDetailLoadTask extends AsyncTask<Void, Void, Boolean> {

	private CategoryDetailRes detailResult;
	final CategoryDetailActivity activity;

	CategoryDetailLoadTask(CategoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleResult(result);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadDetail();
	}

	/**
	 * Returns false only when the data cache throws ApiException. A null response still returns
	 * true, and handleResult then changes no list data.
	 */
	protected Boolean loadDetail() {
		CategoryDetailReq req = new CategoryDetailReq();
		req.setCategoryId(activity.categoryId);
		req.setPageNo(activity.page);
		req.setPageRec(10);

		try {
			detailResult = YYEduApplication.dataCache.getCategoryDetail(req);
		} catch (ApiException e) {
			Logger2.error(this, e);
			return false;
		}

		return true;
	}

	protected void handleResult(Boolean result) {
		// On success the loading layout is set to state 3, on failure to state 2; in both cases
		// the list's refresh indicator is completed below.
		if (result) {
			if (activity.loadingLayout != null) {
				activity.loadingLayout.setState(3);
			}

			if (detailResult != null) {
				// Only the first page resets the items and the banner area; later pages just
				// append.
				if (activity.page == 1) {
					activity.items.clear();
					List<RedirectItem> list = detailResult.getBanner();

					if (list != null && list.size() > 0) {
						// A single banner uses image3 alone. Two or more banners fill image1 and
						// image2 and stop after the second. For example, with three banners i=0
						// fills image1, i=1 fills image2 and breaks, and the third is never shown.
						// Each image stores its item under its own id as the tag key, and
						// CategoryItemClickListener reads it back from there.
						if (list.size() == 1) {
							activity.image1.setVisibility(View.GONE);
							activity.image2.setVisibility(View.GONE);
							activity.image3.setVisibility(View.VISIBLE);
							RedirectItem item = list.get(0);
							activity.image3.setTag(activity.image3.getId(), item);
							GlideUtil.loadImage(activity.getApplicationContext(), activity.image3,
									item.getImage(), DrawableResources.ic_default_course);
						} else {
							activity.image3.setVisibility(View.GONE);
							for (int i = 0; i < list.size(); i++) {
								RedirectItem item = list.get(i);
								Logger2.debug(this, "Banner : %s ", item.toString());
								if (i == 0) {
									activity.image1.setTag(activity.image1.getId(), item);
									activity.image1.setVisibility(View.VISIBLE);
									GlideUtil.loadImage(activity.getApplicationContext(),
											activity.image1, item.getImage(),
											DrawableResources.ic_default_course);
								} else if (i == 1) {
									activity.image2.setTag(activity.image2.getId(), item);
									activity.image2.setVisibility(View.VISIBLE);
									GlideUtil.loadImage(activity.getApplicationContext(),
											activity.image2, item.getImage(),
											DrawableResources.ic_default_course);
									break;
								}
							}
						}
					} else {
						// With no banners, all three images are hidden so stale ones from an
						// earlier load do not remain.
						activity.image1.setVisibility(View.GONE);
						activity.image2.setVisibility(View.GONE);
						activity.image3.setVisibility(View.GONE);
					}
				}

				// The page advances before the content is appended. After the first load, for
				// example, page goes from 1 to 2, so the next pull-up requests page 2.
				activity.page++;
				activity.items.addAll(detailResult.getContent());
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			if (activity.loadingLayout != null) {
				activity.loadingLayout.setState(2);
			}
		}

		if (activity.listView != null) {
			activity.listView.onRefreshComplete();
		}

		super.onPostExecute(result);
		// Drops the activity's reference to this task once the result has been applied.
		activity.loadTask = null;
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancelled task also clears the reference, without touching the list.
		activity.loadTask = null;
	}
}
