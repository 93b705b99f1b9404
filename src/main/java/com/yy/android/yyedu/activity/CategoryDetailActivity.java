/*
 * Lists the redirect items of one category in a pull-to-refresh list with a header of three
 * images. showActivity passes the id and name; onCreate builds the views, sets the title and, for
 * a positive id, starts a CategoryDetailLoadTask. Item taps map list positions past the header
 * into items and open them through RedirectItemHandler. Header images, the share button, reload
 * and pull-to-refresh are each handled by a separate listener class that receives this activity.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.util.RedirectItemHandler;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String EXTRA_CATEGORY_ID = "extra_category_id";
    public static final String EXTRA_CATEGORY_NAME = "extra_category_name";

    public static void showActivity(Activity activity, String categoryName, int categoryId) {
        Intent intent = new Intent(activity, CategoryDetailActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_CATEGORY_NAME, categoryName);
        activity.startActivity(intent);
    }

    PullToRefreshListView listView;
    ImageView image1, image2, image3;
    CategoryDetailAdapter adapter;
    CategoryDetailLoadTask loadTask;
    LoadingLayout loadingLayout;
    /**
     * Starts empty, so taps before any data arrives are rejected by the bounds check in
     * onItemClick.
     */
    List<RedirectItem> items = new ArrayList<RedirectItem>(0);
    int categoryId = 0;
    /**
     * Page numbering starts at 1.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_category_detail);

        initViews();

        // A missing id gives -1; that and 0 both skip loading, which leaves the empty view
        // showing.
        categoryId = getIntent().getIntExtra(EXTRA_CATEGORY_ID, -1);
        String name = getIntent().getStringExtra(EXTRA_CATEGORY_NAME);
        getTitleBar().setTitle(name);
        // The share listener receives the category name for its use.
        getTitleBar().setOnRightClickListener(new CategoryShareClickListener(this, name));

        if (categoryId > 0) {
            startLoading();
        }
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(ViewIds.ptr_list);
        loadingLayout = (LoadingLayout) findViewById(ViewIds.loading_layout);
        loadingLayout.setLoadingLayoutListener(new CategoryReloadListener(this));
        // The loading layout stands in for the list while the adapter is empty.
        listView.setEmptyView(loadingLayout);

        View headerView = getLayoutInflater().inflate(
                LayoutIds.layout_category_detail_header, null);
        image1 = (ImageView) headerView
                .findViewById(ViewIds.category_detail_header_image1);
        image2 = (ImageView) headerView
                .findViewById(ViewIds.category_detail_header_image2);
        image3 = (ImageView) headerView
                .findViewById(ViewIds.category_detail_header_image3);

        // All three header images start hidden.
        image1.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.GONE);

        image1.setOnClickListener(headerClickListener);
        image2.setOnClickListener(headerClickListener);
        image3.setOnClickListener(headerClickListener);

        listView.addHeaderView(headerView);

        adapter = new CategoryDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new CategoryRefreshListener(this));
    }

    /**
     * Initialized at construction, before onCreate, so initViews can attach it.
     */
    private View.OnClickListener headerClickListener = new CategoryItemClickListener(this);

    final void startLoading() {
        // While loadTask is non-null, further calls do nothing, so this method never starts a
        // second task over a live reference.
        if (loadTask == null) {
            loadTask = new CategoryDetailLoadTask(this);
            loadTask.execute();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // With one header, a tap at position 3 gives realPos 2 and opens items.get(2); a tap on
        // the header gives -1 and is rejected, as is any position past the last item.
        int realPos = position - listView.getHeaderViewsCount();
        if (realPos < 0 || realPos > items.size() - 1) {
            Logger2.error(this, "Error position: %d ", realPos);
            return;
        }

        RedirectItem item = items.get(realPos);
        RedirectItemHandler.openRedirect(this, item);
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone; the output is
     * the month and day with 月 and 日, then HH:mm, then 开课.
     */
    final String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm 开课");
        return sdf.format(new Date(time));
    }
}
