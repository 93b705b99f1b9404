/*
 * Lists the channels the user has added by scanning course QR codes, but only after login.
 * onCreate sets the layout, then initViews finds the views and calls setupList to wire the list,
 * its empty view and its listeners. It then either shows the content and starts a load, or shows
 * the login panel. Every load goes through loadChannelsIfOnline, which starts a
 * ScanChannelLoadTask only when none is held and the network is up. A successful login result
 * reaches onLoginSucceeded, which switches to the loading view and tries the load again.
 */
package com.yy.android.yyedu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.android.yyedu.data.SubChannelRespChannel;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.mycourse.adapter.YYEduLiveCourseListAdapter;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import java.util.List;

/**
 * 扫码频道列表
 */
public class ScanChannelActivity extends BaseActivity {

    /**
     * The content view
     */
    private View contentView;

    /**
     * The loading layout
     */
    private LoadingLayout loadingLayout;

    /**
     * The login panel
     */
    private View loginPanel;

    /**
     * The ListView
     */
    PullToRefreshListView listView;
    /**
     * Built in setupList from the channels field as it stands at that moment, then set on
     * listView.
     */
    YYEduLiveCourseListAdapter adapter;

    /**
     * Package-visible, like listView, adapter, emptyLayout and loadTask, so the listener and task
     * classes built with this activity can reach it.
     */
    List<SubChannelRespChannel> channels;

    /**
     * The empty layout
     */
    LoadingLayout emptyLayout;

    /**
     * The login hint
     */
    private TextView loginHint;

    /**
     * The load task
     */
    ScanChannelLoadTask loadTask;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, ScanChannelActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_scan_channel);
        initViews();
        // Reported only after initViews returns, so it fires on every creation whether or not the
        // user is logged in.
        StatReporter.reportGoScanList();
    }

    /**
     * Initializes sub views
     */
    private void initViews() {
        contentView = findViewById(ViewIds.content_view);
        loginHint = (TextView) findViewById(ViewIds.my_course_need_login);
        loginPanel = findViewById(ViewIds.my_course_need_login_panel);
        loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_view);
        // The login hint is the tap target on the logged-out panel; its handler receives this
        // activity.
        loginHint.setOnClickListener(new ScanButtonClickListener(this));

        // Runs before the login branch, so the list, its empty view and its listeners exist in
        // both the logged-in and logged-out states.
        setupList();
        if (LoginController.isLoggedIn()) {
            showContent();
            loadChannels();
        } else {
            // When logged out, only the content and login panel are toggled; the loading layout
            // keeps whatever visibility the layout file gives it.
            contentView.setVisibility(View.GONE);
            loginPanel.setVisibility(View.VISIBLE);
        }
    }

    private void loadChannels() {
        loadChannelsIfOnline();
    }

    /**
     * Shows the loading page
     */
    private void showLoading() {
        // The null check lets the page work when the layout has no loading view; setState(1) is
        // the same state given to the empty layout in setupList.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.setState(1);
        }
        // Hides both other panels so that only the loading view is shown.
        contentView.setVisibility(View.GONE);
        loginPanel.setVisibility(View.GONE);
    }

    /**
     * Shows the real content
     */
    final void showContent() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        contentView.setVisibility(View.VISIBLE);
        loginPanel.setVisibility(View.GONE);
    }

    /**
     * Initializes the list
     */
    private void setupList() {
        // The empty layout is shown by the list whenever the adapter has no items, and doubles as
        // the reload trigger through its listener.
        emptyLayout = (LoadingLayout) findViewById(ViewIds.empty);
        emptyLayout.setState(1);
        listView = (PullToRefreshListView) findViewById(ViewIds.list);
        listView.setEmptyView(emptyLayout);
        emptyLayout.setEmptyText("暂无扫码频道，可通过二维码扫描课程添加");
        emptyLayout.setLoadingLayoutListener(new ScanChannelReloadListener(this));
        listView.setOnRefreshListener(new ScanChannelRefreshListener(this));
        adapter = new YYEduLiveCourseListAdapter(this, channels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ScanChannelItemClickListener(this));
    }

    /**
     * While loadTask is non-null, every call does nothing, so refresh, reload and login cannot
     * start a second task. When offline, a toast is shown and loadTask stays null.
     */
    final void loadChannelsIfOnline() {
        if (loadTask == null) {
            if (!NetworkUtils2.isNetworkConnected()) {
                UiUtils.showToastResource(this, StringRes.network_invalid);
            } else {
                loadTask = new ScanChannelLoadTask(this);
                loadTask.execute();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code passed to the login activity
        final int YYEDU_REQUEST_LOGIN = 999;
        // 999 must match the request code used when the login screen is opened; the login state is
        // checked again because RESULT_OK alone is not taken as proof.
        if (requestCode == YYEDU_REQUEST_LOGIN && resultCode == RESULT_OK) {
            // Login successfully
            if (LoginController.isLoggedIn()) {
                onLoginSucceeded();
            }
        }
    }

    /**
     * Shows loading, then tries to load. If no task could start (for example, offline), loadTask
     * is still null, so showContent runs at once and the spinner is not left up. If a task is
     * already held, the loading view stays until other code changes it.
     */
    public void onLoginSucceeded() {
        if (loginPanel != null) {
            loginPanel.setVisibility(View.GONE);
            showLoading();
            loadChannels();
            if (loadTask == null) {
                showContent();
            }
        }
    }
}
