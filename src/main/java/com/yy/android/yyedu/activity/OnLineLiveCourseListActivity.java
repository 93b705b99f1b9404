/*
 * Shows the live courses of one channel in a pull-to-refresh list, switching among loading, list,
 * load-failed and empty views. The title, channel id and scan flag come from the extras written by
 * launchFromScan. Work is sent as messages to a handler on a background looper, and a main-thread
 * handler is created alongside it; both receive this activity. enterChannel opens the live class
 * and needs a positive channel id and sub-channel.
 */
package com.yy.android.yyedu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.adapter.OnLineLiveCourseListAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.GetChannelResChannel;
import com.yy.android.yyedu.data.res.GetChannelRes;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.stat.StatReporter;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.PullToRefreshListView;
import com.yy.android.yyedu.widget.TitleBar;

/**
 * 在线直播课程列表
 */
public class OnLineLiveCourseListActivity extends BaseActivity {

	/**
	 * 启动课程列表
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param channelId
	 *            频道id
	 */
	public static void launch(Context context, String title, long channelId) {
		// Same as launchFromScan with isFromScan false.
		launchFromScan(context, title, channelId, false);
	}
	
	/**
	 * 启动课程列表
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param channelId
	 *            频道id
	 * @param isFromScan 是否来自于扫描二维码，true：是；false：否
	 */
	public static void launchFromScan(Context context, String title, long channelId, boolean isFromScan) {
		Intent intent = new Intent(context,
				OnLineLiveCourseListActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("channelId", channelId);
		intent.putExtra("isFromScan", isFromScan);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_online_live_course_list);

		// Defaults to -1 when absent, which makes enterChannel refuse to enter.
		channelId = getIntent().getLongExtra("channelId", -1);
		isFromScan = getIntent().getBooleanExtra("isFromScan", false);

		initViews();

		// Handlers are created after initViews, and message 1 goes to the background handler only
		// after the loading view is shown.
		mainHandler = new OnLineLiveCourseDataHandler(this);
		backgroundHandler = new OnLineLiveCourseSubscribeHandler(this, getBackgroundLooper());

		showLoading();
		
		backgroundHandler.sendEmptyMessage(1);
		// A value of 2 in extra_from_key is reported here and again in onNewIntent, so a reused
		// instance counts the click too.
		int from = getIntent().getIntExtra("extra_from_key", 0);
		if (from == 2) {
			StatReporter.reportClickPushMsg(5);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		int from = intent.getIntExtra("extra_from_key", 0);
		if (from == 2) {
			StatReporter.reportClickPushMsg(5);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	TitleBar	titleBar;
	PullToRefreshListView listView;
	private LoadingLayout loadingLayout;

	OnLineLiveCourseListAdapter listAdapter;

	private View emptyView;

	private int fromSource;

	GetChannelResChannel channel;

	GetChannelRes channelRes = null;

	long channelId = -1;

	@SuppressLint("WrongViewCast")
	private void initViews() {
		// "from" is a separate extra from "extra_from_key"; any value other than -1 is reported as
		// a barcode scan source.
		fromSource = getIntent().getIntExtra("from", -1);
		if (fromSource != -1) {
			StatReporter.reportScanBarCode(fromSource);
		}
		titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		String title = getIntent().getStringExtra("title");
		if(!TextUtils.isEmpty(title)){
			titleBar.setTitle(title);
		}

		listView = (PullToRefreshListView) findViewById(ViewIds.list_view);
		listView.setOnRefreshListener(new OnLineLiveRefreshListener(this));

		loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_view);
		loadingLayout.setLoadingLayoutListener(new OnLineLiveCourseReloadListener(this));

		emptyView = findViewById(ViewIds.empty_view);

		listAdapter = new OnLineLiveCourseListAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new OnLineLiveCourseItemClickListener(this));

		findViewById(ViewIds.finish_text).setOnClickListener(new OnLineLiveCourseSwitchClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 999:
				// Only request 999 returning RESULT_OK is handled, and loading resumes only if the
				// user is now logged in.
				if (LoginController.isLoggedIn()) { //重新检查登录状态
					dispatchLoad();
				}
				break;
			}
		}
	}

	private void dispatchLoad() {
		// loadState 2 with pendingLoad set shows a progress dialog and sends message 2 to the
		// background handler; loadState 1 enters the channel; any other state does nothing.
		if (loadState == 2) {
			if (pendingLoad) {
				showProgressDialog();
				backgroundHandler.sendEmptyMessage(2);
			}
		} else if (loadState == 1) {
			enterChannel();
		}
	}
	
	/**
	 * With the defaults false and 0, dispatchLoad does nothing.
	 */
	boolean pendingLoad = false;

	int loadState = 0;

	OnLineLiveCourseSubscribeHandler backgroundHandler;
	OnLineLiveCourseDataHandler mainHandler;



	final void enterChannel() {
		// Needs channelId > 0 and a channel with a positive sub-channel, otherwise a toast is
		// shown. Both ids are narrowed to int for enterClass, so values above Integer.MAX_VALUE
		// wrap.
		if (channelId>0&&channel != null
				&& channel.getSubChannel() > 0) {
			long channelId = this.channelId;
			long subId = channel.getSubChannel();
			String uname = YYEduApplication.getNick();
			if (!StringUtils2.isEmpty(YYEduApplication.getNick())) {
				uname = YYEduApplication.getNick();
			}
			if (channelId > 0 && subId > 0) {
				ChannelActivity.enterClass(this, (int) channelId, (int) subId, 0, 0,
						channel.getClassName(), channel.getTeacherNick(), YYEduApplication.getNick());
				return;
			}
		}
		UiUtils.showToast(OnLineLiveCourseListActivity.this, "没有课程在直播，请把具体情况反馈给我们");
	}
	
	final void showLoading() {
		// After each of the four show methods exactly one of the loading layout, the list and the
		// empty view is visible.
		loadingLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		loadingLayout.setState(1);
		emptyView.setVisibility(View.GONE);
	}
	
	final void showList() {
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
	}

	final void showLoadFailed() {
		loadingLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		loadingLayout.setState(2);
		emptyView.setVisibility(View.GONE);
	}
	
	final void showEmpty() {
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	boolean isFromScan = false;
}
