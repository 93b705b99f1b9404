/*
 * Serves as the base for the course detail tabs. Each subclass supplies view ids and a tab index,
 * initTab binds those views from the activity, and setChecked switches tabs through the shared
 * activity.tabs array and activity.currentTab. Loading is split into hooks: requestData queues
 * message 1 with a running count to a TabHandler on the activity's background looper, and
 * subclasses override prepareRequest, loadPage, onLoadMore and isNoMoreData. initTab must run
 * before setChecked or requestData, because it creates the handler.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

public abstract class BaseTab extends ScrollHeadListener {

	// view wrapper, layout of a tab
	protected View tabView;
	protected RadioButton radioButton;
	protected ListView listView;

	// reference to course detailed activity
	protected CourseDetailActivity activity;
	/**
	 * The page stays 0 until the first load; setInitialized(true) resets it.
	 */
	protected int page = 0;

	private boolean checked = false; // flag indicating whether tab is checked
	/**
	 * This starts true, so the first setChecked(true) triggers a load.
	 */
	protected boolean initialized = true; // flag indicating whether tab data needs to be loaded

	private View.OnClickListener tabClickListener = new TabClickListener(this);

	
	Integer requestCount = 0;	// accumulated request counter
	
	protected Integer requestIndex = 0;	
	Boolean loading = false;	// flag indicating whether loading is on-going
	final Object requestLock = new Object();	// guards requestCount and message 1
	private TabHandler tabHandler;
	
	private View parentView;	// parent container
	private View headerView;	// list head view
	private View headerContent;
	private boolean headerAdded = false;
	private View footView;	// list footer view	
	private View footerPlaceholder;	// list footer placeholder

	public BaseTab(CourseDetailActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The header is inflated only once, even if initTab runs again, while the parent view, footer
	 * and handler are replaced on each call.
	 */
	protected void initTab() {
		// objects initialization
	    if(headerView==null) {
	        headerView = activity.getLayoutInflater().inflate(LayoutIds.scroll_tab_bar1, null);
			headerContent = headerView.findViewById(ViewIds.header_view);
			// The header content is forced to activity.scrollHeight. New params are created when
			// the inflated view has none, which can happen because it was inflated without a
			// parent.
			ViewGroup.LayoutParams layoutParams = headerContent.getLayoutParams();
			if(layoutParams==null) {
				layoutParams = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, activity.scrollHeight);
			} else {
				layoutParams.height = activity.scrollHeight;
			}
			headerContent.setLayoutParams(layoutParams);
	    }
		parentView = activity.findViewById(getParentViewId());
		footView = createFootView();

		// handler running on the background looper
		tabHandler = new TabHandler(this, activity.getBackgroundLooper());

		// view binding
		bindTabView(getTabViewId());
		bindRadioButton(getRadioButtonId());
		bindListView(getListViewId());

	}

	/**
	 * broadcast receiver registration
	 */
	public void registerReceiver() {
	}

	private void bindTabView(int viewId) {
		tabView = activity.findViewById(viewId);
		if (tabView != null) {
			tabView.setOnClickListener(tabClickListener);
		}
	}

	private void bindRadioButton(int viewId) {
		radioButton = (RadioButton) activity.findViewById(viewId);
	}

	private void bindListView(int viewId) {
		listView = (ListView) activity.findViewById(viewId);
		// scrollLayout is taken from the activity here, so restoreRelativeInfoView depends on this
		// binding having run.
		scrollLayout = activity.scrollLayout;
		if (listView != null) {
			listView.setOnScrollListener(this);
			listView.setOnItemClickListener(new TabItemClickListener(this));
			// The header is added while binding, before any adapter is set, because older Android
			// versions require addHeaderView to come before setAdapter.
			addHeaderOnce();
		}
	}
	
	protected void onItemClick(
			ListView parent, View view, int position, long id) { 
		
	}

	public void setAdapter(BaseAdapter adapter) {
		if (listView != null) {
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Only the checked tab reloads at once, by going through setChecked(true); other tabs just
	 * keep initialized set and load the next time they are checked.
	 */
	public void reload() {
		setInitialized(true);
		if (isChecked()) {
			setChecked(true);
		}
	}

	/**
	 * Checking a tab calls setChecked(false) on every tab with a different index; the false branch
	 * doesn't loop, so there is no recursion. Data is loaded only while initialized is true, and
	 * clearing it afterwards keeps a reselect from fetching again.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		if (radioButton != null) {
			radioButton.setChecked(checked);
		}
		if (checked) {
			activity.currentTab = getTabIndex();
			for (int k = 0; k < activity.tabs.length; k++) {
				if (getTabIndex() != activity.tabs[k].getTabIndex()) { // this is
																			// not
																			// me
					activity.tabs[k].setChecked(false);
				}
			}

			if (isInitialized()) {
				prepareRequest();
				requestData();
				setInitialized(false);
			}
			showTabViews();
		} else {
			hideTabViews();
		}
	}
	
	protected void prepareRequest() {
		
	}

	/**
	 * new data and content loading
	 */
	protected void requestData() {
		// removeMessages(1) drops a request that is still queued, so quick calls collapse into the
		// newest one. arg1 tags each message with the count at the time it was sent.
		synchronized (requestLock) {
			requestCount++;
			tabHandler.removeMessages(1);
			Message m = tabHandler.obtainMessage(1);
			m.arg1 = requestCount;
			tabHandler.sendMessage(m);
		}
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Setting true also resets page and loading, so the next load starts from page 0.
	 */
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
		if (initialized) {
			page = 0;
			setLoading(false);
		}
	}

	/*
	 * Each tab has different content pages and we use 'page' to identify the
	 * current page number to be fetched
	 */
	protected void loadPage(int accReqCount) { 
		// The base only marks loading; subclasses call super first and then fetch.
		setLoading(true);
	}

	protected boolean isLoading() {
		return loading;
	}

	protected void setLoading(boolean loading) {
		this.loading = loading;
	}

	public boolean isChecked() {
		return checked;
	}

	protected void showTabViews() {
		if (tabView != null) {
			tabView.setVisibility(View.VISIBLE);
		}

		if (parentView != null) {
			parentView.setVisibility(View.VISIBLE);
		}

		setListViewVisibility(true);
	}

	protected void hideTabViews() {
		if (tabView != null) {
			// The tab view stays INVISIBLE and keeps its space, while the parent becomes GONE.
			tabView.setVisibility(View.INVISIBLE);
		}

		if (parentView != null) {
			parentView.setVisibility(View.GONE);
		}

		setListViewVisibility(false);
	}

	public void restoreRelativeInfoView() {
		scrollLayout.setListViewPositon(listView);
	}

	protected abstract int getParentViewId();

	protected abstract int getTabViewId();

	protected abstract int getRadioButtonId();

	protected abstract int getListViewId();

	protected abstract int getTabIndex();

	/**
	 * The flag stops the same header from being added again when bindListView runs more than once.
	 */
	protected void addHeaderOnce() {
		if (!headerAdded) {
			listView.addHeaderView(headerView);
			headerAdded = true;
		}
	}

	protected View createFootView() {
		return activity.getLayoutInflater().inflate(
				LayoutIds.layout_homework_list_foot, null);
	}

	protected void addFooter() {
		if (listView != null) {
			listView.addFooterView(footView);
		}
	}

	protected void removeFooter() {
		if (listView != null) {
			listView.removeFooterView(footView);
		}
	}

	/**
	 * The placeholder is inflated once and kept invisible, but it is added on every call, so
	 * callers remove it first.
	 */
	protected void addFooterPlaceholder() {
		if (footerPlaceholder == null) {
			footerPlaceholder = LayoutInflater.from(activity).inflate(
					LayoutIds.footer_view_course_detail, null);
			footerPlaceholder.setVisibility(View.INVISIBLE);
		}
		listView.addFooterView(footerPlaceholder);
	}

	protected void removeFooterPlaceholder() {
		if (footerPlaceholder != null) {
			listView.removeFooterView(footerPlaceholder);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		// The count includes the headers and footers. With 20 rows, last visible position 17
		// satisfies 17 >= 20 - 3, so a new page is requested unless loading is on or no more data
		// remains.
		if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_IDLE) {
			int lastVisiblePosition = listView.getLastVisiblePosition();
			boolean noMoreData = isNoMoreData();
			boolean loading = isLoading();
			if ((lastVisiblePosition >= view.getCount() - 3)&& !loading && !noMoreData) {
				onLoadMore();
			}
		}
	}

	/**
	 * The base never reports the end, so paging stops only where a subclass overrides this.
	 */
	protected boolean isNoMoreData() {
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	protected void onLoadMore() {
		
	}
}
