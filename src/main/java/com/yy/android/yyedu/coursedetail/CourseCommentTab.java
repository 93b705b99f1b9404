/*
 * Shows paged course comments. requestData shows the loading view, and loadPage raises the page
 * number and fetches it from the data cache, posting the display or error step back through
 * runOnUiThread. onLoadMore fetches later pages behind a loading footer. pendingLoading remembers
 * that the loading view was visible when the tab was hidden, so showTabViews can bring it back.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.LayoutInflater;
import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.coursedetail.adapter.CourseCommentAdapter;
import com.yy.android.yyedu.data.CourseComments;
import com.yy.android.yyedu.exception.ApiException;
import com.yy.android.yyedu.widget.LoadingLayout;

public class CourseCommentTab extends BaseTab {
	
	CourseCommentAdapter adapter;
	/**
	 * This header is separate from BaseTab's private header; reload removes this one from the
	 * list.
	 */
	View headerView;
	private LoadingLayout loadingLayout;
	private boolean pendingLoading = false;//加载框是否在待显示状态
	public static final int COMMENT_SCORE_FULL_VALUE = 1;

	public CourseCommentTab(CourseDetailActivity activity) {
		super(activity);
	}

	@Override
	protected void initTab() {
		super.initTab();
		adapter = new CourseCommentAdapter(activity);
		headerView = LayoutInflater.from(activity).inflate(LayoutIds.adapter_cource_comment_header_view, null);
		loadingLayout = (LoadingLayout)activity.findViewById(ViewIds.comment_loading_view);
	}

	@Override
	protected int getParentViewId() {
		return ViewIds.comment_parent_view;
	}
	
	@Override
	protected int getTabViewId() {
		return ViewIds.tab_color_divider_comment;
	}

	@Override
	protected int getRadioButtonId() {
		return ViewIds.sub_tab_comment;
	}

	@Override
	protected int getListViewId() {
		return ViewIds.comment_list;
	}

	@Override
	protected int getTabIndex() {
		return activity.commentTabIndex;
	}

	@Override
	protected void requestData() {
		super.requestData();
		showLoading();
		// A new reload listener is set on the loading view with each request.
		loadingLayout.setLoadingLayoutListener(new CommentReloadListener(this));
	}

	@Override
	protected void loadPage(int accReqCount) {
		super.loadPage(accReqCount);
		// The page is raised before the fetch, so a fresh tab at page 0 asks for page 1.
		page++;
		loadComments();
	}
	
	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// page > 0 blocks paging before the first page has loaded. The placeholder is taken out
		// and added back so that it stays after the loading footer, and loading is set so that
		// further scroll events don't trigger another fetch.
		if (page > 0) {
			removeFooterPlaceholder();
			addFooter();
			addFooterPlaceholder();
			setLoading(true);
			page++;
			loadComments();
		}
	}

	@Override
	public void reload() {
		super.reload();
		// The footer placeholder is removed only when the list has a header.
		if (listView != null && listView.getHeaderViewsCount() > 0) {
			listView.removeHeaderView(headerView);
			removeFooterPlaceholder();
		}
	}

	/**
	 * When ApiException is thrown, the page is rolled back so that the next attempt asks for the
	 * same page. The error view appears only when page 1 fails; if page 3 fails, page returns to 2
	 * and the next load-more asks for 3 again.
	 */
	private void loadComments() {
		try {
			CourseComments comments = YYEduApplication.dataCache.getCourseComments(activity.courseId, page);
			activity.runOnUiThread(new ShowCommentsRunnable(this, comments));
		} catch (ApiException e) {
			Logger2.error(this, e);
			if (page == 1) {
				activity.runOnUiThread(new ShowCommentsErrorRunnable(this));
			}
			page--;
		}
	}
	
	protected void showLoading(){
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setState(1);
		listView.setVisibility(View.GONE);
	}
	
	protected void showError(){
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setState(2);
		listView.setVisibility(View.GONE);
	}
	
	protected void showList(){
		loadingLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void showTabViews() {
		super.showTabViews();
		if(pendingLoading){
			loadingLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			pendingLoading = false;
		}
	}
	
	@Override
	protected void hideTabViews() {
		super.hideTabViews();
		// If the loading view was showing, the tab remembers it, and showTabViews restores it
		// later; meanwhile showList hides it.
		if( loadingLayout.getVisibility() == View.VISIBLE && !pendingLoading)
			pendingLoading = true;
		if(loadingLayout != null)
			showList();
	}
}
