/*
 * Manages offline downloads on two pager pages, downloaded and downloading, each a list with its
 * own empty view and adapter. onCreate builds the views, creates a UI handler and a handler on a
 * background looper, and posts message 1 to the background handler. It also registers a
 * download-state listener, which onDestroy removes. deleteSelected removes the selected files of
 * one adapter and reports the outcome on the UI thread. refreshFiles syncs the downloaded list
 * with the download manager's active or stored entries and then posts message 1 to the UI handler.
 */
package com.yy.android.yyedu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.adapter.DownloadOfflineAdapter;
import com.yy.android.yyedu.db.dao.DownloadDao;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadManager;
import com.yy.android.yyedu.widget.TitleBar;

import java.util.ArrayList;

public class DownloadOfflineActivity extends BaseActivity {

	/**
	 * Tab order matches the pager: index 0 is downloaded, index 1 is downloading.
	 */
	static final String[] tabTitles = { "已下载", "下载中" };

	TitleBar titleBar;
	View bottomBar;
	TextView deleteText;
	ViewPager pager;
	RadioGroup tabGroup;
	private RadioButton downloadedTab;
	private RadioButton downloadingTab;

	private PagerAdapter pagerAdapter = new DownloadOfflinePagerAdapter(this);

	/** 第一、二个Page的ListView布局 */
	View downloadedPanel;
	View downloadingPanel;

	View downloadedEmptyView;
	View downloadingEmptyView;
	ListView downloadedList;
	ListView downloadingList;
	DownloadOfflineAdapter downloadedAdapter;
	DownloadOfflineAdapter downloadingAdapter;

	/** 已下载课程 */
	ArrayList<DownloadFile2> downloadedFiles;
	/** 下载中课程 */
	ArrayList<DownloadFile2> downloadingFiles;

	private AdapterView.OnItemClickListener downloadedItemListener = new DownloadOfflineItemClickListener(
			this);
	private AdapterView.OnItemClickListener downloadingItemListener = new EditModeItemClickListener(
			this);
	private ViewPager.OnPageChangeListener pageChangeListener = new DownloadOfflinePageChangeListener(
			this);
	private View.OnClickListener deleteClickListener = new DeleteClickListener(this);

	private DownloadStateListener downloadListener; // 必持有对象。

	// 为处理UI事件
	ActivityRefHandler uiHandler;
	// 为处理后台事件
	DownloadOfflineHandler backgroundHandler;

	/**
	 * Example: a count of 3 gives "删除 (3)"; the span starts at index 2, after the two-character
	 * label, so " (3)" is drawn in #FFF84B4B. Zero or negative counts show the bare label.
	 */
	void updateDeleteLabel(int count) {
		if (count > 0) {
			String text = "删除 (" + count + ")";
			SpannableString string = new SpannableString(text);

			string.setSpan(
					new ForegroundColorSpan(Color.parseColor("#FFF84B4B")), 2,
					text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			deleteText.setText(string);
		} else {
			deleteText.setText("删除");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Set before super.onCreate so that the theme applies to the views created afterwards.
		setTheme(StyleRes.Theme_PageIndicatorDefaults);

		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_download_offline);
		initViews();

		uiHandler = new ActivityRefHandler(this);
		backgroundHandler = new DownloadOfflineHandler(this,
				getBackgroundLooper());
		// The same message that deleteSelected sends after a successful delete.
		backgroundHandler
				.sendEmptyMessage(1);

		// 下载状态监听
		downloadListener = new DownloadStateListener(this);
		DownloadManager.getInstance().addDownloadListener(downloadListener); // 设置下载状态监听器

		// Opens on the downloading page, so the initial delete label reflects that adapter's
		// selection.
		pager.setCurrentItem(1);
		tabGroup.check(ViewIds.select_tab2);

		// 设置默认文案数量
		updateDeleteLabel(downloadingAdapter.getSelectedSize());
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(ViewIds.title_bar);
		titleBar.setRightVisibility(View.INVISIBLE);
		titleBar.setOnRightClickListener(new DownloadOfflineRightClickListener(this));

		pager = (ViewPager) findViewById(ViewIds.pager);
		pager.setAdapter(pagerAdapter);

		tabGroup = (RadioGroup) findViewById(ViewIds.select_group);
		tabGroup.setOnCheckedChangeListener(new DownloadOfflineTabListener(
				this));

		downloadedTab = (RadioButton) findViewById(ViewIds.select_tab1);
		downloadingTab = (RadioButton) findViewById(ViewIds.select_tab2);
		bottomBar = findViewById(ViewIds.download_offline_bottom_bar);
		deleteText = (TextView) findViewById(ViewIds.delete_text);
		pager.setOnPageChangeListener(pageChangeListener);
		deleteText.setOnClickListener(deleteClickListener);

		// Both panels are inflated from the same layout and differ only in empty text and adapter
		// mode (2 for downloaded, 1 for downloading).
		downloadedPanel = LayoutInflater.from(this).inflate(
				LayoutIds.layout_download_listview, null);
		downloadedEmptyView = downloadedPanel
				.findViewById(ViewIds.no_content_layout);
		downloadedList = (ListView) downloadedPanel
				.findViewById(ViewIds.list_view);
		TextView text = (TextView) downloadedPanel
				.findViewById(ViewIds.no_content_text);
		text.setText("暂无已下载课程");
		downloadedAdapter = new DownloadOfflineAdapter(this, 2);
		downloadedList.setAdapter(downloadedAdapter);
		downloadedList.setOnItemClickListener(downloadedItemListener);

		downloadingPanel = LayoutInflater.from(this).inflate(
				LayoutIds.layout_download_listview, null);
		downloadingEmptyView = downloadingPanel
				.findViewById(ViewIds.no_content_layout);
		downloadingList = (ListView) downloadingPanel
				.findViewById(ViewIds.list_view);
		text = (TextView) downloadingPanel
				.findViewById(ViewIds.no_content_text);
		text.setText("暂无下载中课程");
		downloadingAdapter = new DownloadOfflineAdapter(this, 1);
		downloadingList.setAdapter(downloadingAdapter);
		downloadingList.setOnItemClickListener(downloadingItemListener);
	}

	/**
	 * Works on whichever adapter is passed. On success the selection is cleared, message 1 is
	 * posted to the background handler and the success runnable runs on the UI thread. On failure
	 * the selection is kept and only the failure runnable runs.
	 */
	void deleteSelected(DownloadOfflineAdapter adapter) {
		DownloadFile2[] files = adapter.getSelectedDownloadFile();
		boolean result = DownloadManager.getInstance().deleteFiles(files);
		if (result) {
			adapter.clearSelectedList();
			backgroundHandler
					.sendEmptyMessage(1);
			runOnUiThread(new DeleteSuccessRunnable(this, adapter));
		} else {
			runOnUiThread(new DeleteFailureRunnable(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DownloadManager.getInstance().removeDownloadListener(downloadListener); // 移除下载状态监听器。
	}

	/**
	 * 加载已下载文件列表
	 */
	final ArrayList<DownloadFile2> loadDownloaded() {
		// A null or empty query result becomes a new empty list, so callers never receive null.
		ArrayList<DownloadFile2> list = DownloadDao.queryDownloaded();
		if (list == null || list.size() <= 0) {
			return new ArrayList<DownloadFile2>();
		}
		return list;
	}

	/**
	 * 加载下载中文件列表
	 */
	final ArrayList<DownloadFile2> loadDownloading() {
		ArrayList<DownloadFile2> list = DownloadDao.queryDownloading();
		if (list == null || list.size() <= 0) {
			return new ArrayList<DownloadFile2>();
		}
		return list;
	}

	/**
	 * 刷新已下载的文件列表
	 */
	final void refreshFiles() {
		// Requires downloadedFiles to be set. For each file, an active entry in the download
		// manager supplies state, read progress and size. Otherwise a stored entry supplies only
		// the state, and with neither the file is left unchanged.
		for (DownloadFile2 file : downloadedFiles) {
			DownloadFile2 df = DownloadManager.getInstance().getActiveFile(file.getDownloadId());
			if (df != null) {
				file.setState(df.getState());
				file.setHaveRead(df.getHaveRead());
				file.setFileSize(df.getFileSize());
			} else {
				df = DownloadManager.getInstance().getStoredFile(file.getDownloadId());
				if (df != null) {
					file.setState(df.getState());
				}
			}
		}
		// Posted only after every file has been updated.
		uiHandler.sendEmptyMessage(1);
	}
}
