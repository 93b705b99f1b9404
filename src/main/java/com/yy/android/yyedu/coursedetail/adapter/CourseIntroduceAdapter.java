/*
 * Shows a course's introduction page as a single list row that holds a WebView and a
 * LoadingLayout. On first inflation it sets up the WebView and starts loading the page.
 * IntroduceChromeClient switches the row to content through showContent, and ReloadListener starts
 * a retry through showLoading. Every switch tells the optional ShowViewListener whether content is
 * now visible.
 */
package com.yy.android.yyedu.coursedetail.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.data.CourseDetail;
import com.yy.android.yyedu.widget.LoadingLayout;

/**
 * 课程介绍页面的Adapter
 */
public class CourseIntroduceAdapter extends AbstractBaseAdapter {
    private ShowViewListener showViewListener;
    CourseDetail courseDetail;
    /**
     * Set by getView. showLoading, showError, showContent and ReloadListener all reach the views
     * through it, so they are valid only after the first getView.
     */
    IntroduceViewHolder viewHolder = null;
    /**
     * IntroduceChromeClient sets this to true when the first page title arrives, so content is
     * switched on only once.
     */
    boolean pageLoaded; // 是否加载完毕

    public CourseIntroduceAdapter(Context context, CourseDetail courseDetail) {
        super(context);
        this.courseDetail = courseDetail;
    }

    @Override
    public int getCount() {
        // The list always has exactly one row, the introduction page.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The WebView is set up and the page requested only when the row is first inflated. A
        // recycled row keeps the page it has already loaded.
        if (convertView == null) {
            viewHolder = new IntroduceViewHolder(this);
            convertView = inflater.inflate(LayoutIds.adapter_course_introduce, null);
            viewHolder.webView = (WebView) convertView.findViewById(ViewIds.introduce_webview);
            viewHolder.loadingLayout = (LoadingLayout) convertView.findViewById(ViewIds.loading_view);
            viewHolder.loadingLayout.setLoadingLayoutListener(new ReloadListener(this));// 缺省页重新加载的Listener
            WebSettings webSettings = viewHolder.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
            viewHolder.webView.setWebViewClient(new IntroduceWebViewClient(this) );// 构造webViewClient 加载完成,或者失败的Listener
            // The cast requires that the context given to the constructor is an Activity.
            viewHolder.webView.setWebChromeClient(new IntroduceChromeClient(this, (Activity) context));
            // This runs after the holder fields are set, because showLoading uses them.
            showLoading();// 初始加载,显示Loading
            viewHolder.webView.loadUrl(AppConfig.getCourseIntroUrl() + "id=" + courseDetail.getCourseId() + "&isDetail=1");// 课程介绍的Url
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IntroduceViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Shows the loading layout in state 1, hides the WebView and reports false to the listener.
     */
    protected void showLoading() {
        viewHolder.loadingLayout.setVisibility(View.VISIBLE);
        viewHolder.loadingLayout.setState(1);
        viewHolder.webView.setVisibility(View.GONE);
        if (showViewListener != null) {
            showViewListener.onShowChanged(false);
        }
    }

    /**
     * Like showLoading, but it puts the loading layout into state 2.
     */
    protected void showError() {
        viewHolder.loadingLayout.setVisibility(View.VISIBLE);
        viewHolder.loadingLayout.setState(2);
        viewHolder.webView.setVisibility(View.GONE);
        if (showViewListener != null) {
            showViewListener.onShowChanged(false);
        }
    }

    /**
     * Reports true so the listener knows the page content is now visible.
     */
    protected void showContent() {
        viewHolder.loadingLayout.setVisibility(View.GONE);
        viewHolder.webView.setVisibility(View.VISIBLE);
        if (showViewListener != null) {
            showViewListener.onShowChanged(true);
        }
    }

    public void setShowViewListener(ShowViewListener showViewListener) {
        this.showViewListener = showViewListener;
    }

}
