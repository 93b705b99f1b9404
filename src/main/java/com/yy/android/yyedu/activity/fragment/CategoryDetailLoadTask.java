/*
 * Fetches one page of a category's courses in the background and merges it into
 * CategoryDetailFragment. doInBackground builds a request from the fragment's categoryId and page
 * and reads it through the application data cache. onPostExecute then fills up to two header
 * banners, appends the content to items and notifies the adapter. The fragment's page counter goes
 * up after each successful load, and fragment.loadTask is cleared on both the finish path and the
 * cancel path.
 */
package com.yy.android.yyedu.activity.fragment;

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

/**
 * Loads category course list
 */
class CategoryDetailLoadTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * The response stored by the background step and read by onDetailLoaded; it stays null if the
     * request threw.
     */
    private CategoryDetailRes result;

    final CategoryDetailFragment fragment;

    CategoryDetailLoadTask(CategoryDetailFragment detailFragment) {
        fragment = detailFragment;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadDetail(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onDetailLoaded(result);
    }

    protected Boolean loadDetail(Void... params) {
        // Returns false only when the cache throws ApiException. A null response still returns
        // true, and onDetailLoaded then skips it.
        boolean res = true;
        CategoryDetailReq req = new CategoryDetailReq();
        req.setCategoryId(fragment.categoryId);
        req.setPageNo(fragment.page);
        try {
            result = YYEduApplication.dataCache.getCategoryDetail(req);
        } catch (ApiException e) {
            Logger2.error(this, e);
            res = false;
        }
        return res;
    }

    protected void onDetailLoaded(Boolean result) {
        if (result && this.result != null) {
            // Page 1 is a fresh load, so old items are dropped before the new ones are added;
            // later pages are appended.
            if (fragment.page == 1) {
                fragment.items.clear();
            }
            fragment.page++;
            List<RedirectItem> banners = this.result.getBanner();
            if (banners != null && banners.size() > 0) {
                // Only the first two banners are used. Index 0 goes to headerImage1 and index 1 to
                // headerImage2, then the loop stops. Each banner is stored as a tag keyed by its
                // view's id, and with a single banner headerImage2 is left as it was.
                for (int i = 0; i < banners.size(); i++) {
                    RedirectItem banner = banners.get(i);
                    if (i == 0) {
                        fragment.headerImage1.setTag(fragment.headerImage1.getId(), banner);
                        fragment.headerImage1.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(fragment.getAppContext(),
                                fragment.headerImage1, banner.getImage(), DrawableResources.ic_default_course);
                    } else if (i == 1) {
                        fragment.headerImage2.setTag(fragment.headerImage2.getId(), banner);
                        fragment.headerImage2.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(fragment.getAppContext(),
                                fragment.headerImage2, banner.getImage(), DrawableResources.ic_default_course);
                        break;
                    }
                }
            }
            fragment.items.addAll(this.result.getContent());
            fragment.adapter.notifyDataSetChanged();
        }
        super.onPostExecute(result);
        fragment.loadTask = null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        fragment.loadTask = null;
    }
}
