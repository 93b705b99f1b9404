/*
 * Loads the whole category list in the background and shows it in CategoryListFragment.
 * onPreExecute sets the loading layout to state 1. On success the categories are copied into
 * categoryLists, the sections are rebuilt and the adapter is notified. A failure sets state 2, and
 * a null or empty result sets state 3.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.res.CategoryListRes;
import com.yy.android.yyedu.exception.ApiException;

/**
 * Loads the category list.
 */
class CategoryListLoadTask extends AsyncTask<Void, Void, Boolean> {

    private CategoryListRes result;

    final CategoryListFragment fragment;

    CategoryListLoadTask(CategoryListFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadCategories(params);
    }

    @Override
    protected void onPostExecute(Boolean res) {
        onCategoriesLoaded(res);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.loadingLayout.setState(1);
    }

    protected Boolean loadCategories(Void... params) {

        boolean res = false;
        // Makes up to three attempts and stops at the first non-null result. res reflects only the
        // last attempt: a throw followed by a success gives true, three null responses give true
        // with result still null, and a throw on the third try gives false.
        for (int i = 0; i < 3; i++) {
            res = true;
            try {
                result = YYEduApplication.dataCache.getCategoryList();
                if (result != null) {
                    break;
                }
            } catch (ApiException e) {
                Logger2.error(this, e);
                res = false;
            }
        }
        return res;
    }

    protected void onCategoriesLoaded(Boolean res) {
        super.onPostExecute(res);
        if (res) {
            if (result != null && result.getCategory().size() > 0) {
                fragment.categoryLists.clear();
                fragment.categoryLists.addAll(result.getCategory());
                fragment.buildSections();
                fragment.adapter.notifyDataSetChanged();
                // expand the first category by default
                if (fragment.initialized) {
                    fragment.listView.expandGroup(0);
                    fragment.initialized = false;
                }
            } else if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setState(3);
            }
        } else {
            if (fragment.loadingLayout != null) {
                fragment.loadingLayout.setState(2);
            }
        }
        // Cleared on both the finish path and the cancel path.
        fragment.loadTask = null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        fragment.loadTask = null;
    }
}
