package com.yy.android.yyedu.activity.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.req.CourseMarketReq;
import com.yy.android.yyedu.data.res.CourseMarketRes;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.protocol.ServerProtocol;
import com.yy.android.yyedu.widget.LoadingLayout;

/**
 * Loads the market of the fragment's course type; the server caches the reply under the type.
 */
class CourseMarketLoadTask extends AsyncTask<Void, Void, CourseMarketRes> {

    final CourseMarketFragment fragment;
    /** The course type asked for, read when the request goes out. */
    private volatile int courseType;

    CourseMarketLoadTask(CourseMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        // The first load starts from the type switch inside onCreateView, before the views are
        // found; the loading layout then shows its loading state by itself.
        if (fragment.courseMarket == null && fragment.loadingLayout != null) {
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            fragment.loadingLayout.setState(LoadingLayout.STATE_LOADING);
        }
    }

    @Override
    protected CourseMarketRes doInBackground(Void... params) {
        courseType = fragment.courseType;
        CourseMarketReq req = new CourseMarketReq();
        req.categoryId = courseType;
        try {
            return new ServerProtocol().queryCourseMarket(req);
        } catch (ApiException e) {
            Logger2.error("CourseMarketFragment", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(CourseMarketRes res) {
        fragment.loadTask = null;
        fragment.marketListView.onRefreshComplete();
        // A reply for a type the user has switched away from is dropped and the shown type loaded.
        if (courseType != fragment.courseType) {
            fragment.setAlive(true);
            return;
        }
        if (res != null) {
            fragment.courseMarket = res;
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.bindCourseMarket(res);
        } else if (fragment.courseMarket == null) {
            fragment.loadingLayout.setState(LoadingLayout.STATE_NETWORK_ERROR);
        }
    }
}
