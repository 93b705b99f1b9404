/*
 * Shows a category's redirect items in a pull-to-refresh list with a two-image header.
 * onCreateView builds the list and its header and installs the adapter and the refresh listener.
 * When the arguments carry a positive category id, it starts one CategoryDetailLoadTask through
 * loadItems.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	public static final String EXTRA_CATEGORY_ID = "extra_category_id";
	
	private PullToRefreshListView listView;
	
	ImageView headerImage1;
	ImageView headerImage2;
	
	List<RedirectItem> items = new ArrayList<RedirectItem>(0);
	CategoryDetailLoadTask loadTask;
	/**
	 * Stays 0 when there are no arguments and becomes -1 when the id key is absent. Loading only
	 * starts for ids above zero.
	 */
	int categoryId = 0;
	int page = 1;
	CategoryDetailAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.fragment_category_detail, null);
		listView = (PullToRefreshListView) v.findViewById(ViewIds.ptr_list);
		View headerView = inflater.inflate(LayoutIds.layout_category_detail_header, null);
		headerImage1 = (ImageView) headerView.findViewById(ViewIds.category_detail_header_image1);
		headerImage2 = (ImageView) headerView.findViewById(ViewIds.category_detail_header_image2);
		listView.addHeaderView(headerView);
		adapter = new CategoryDetailAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CategoryDetailRefreshListener(this));
		Bundle args = getArguments();
		if (args != null) {
			categoryId = args.getInt(EXTRA_CATEGORY_ID, -1);
			if (categoryId > 0) {
				loadItems();
			}
		}
		return v;
	}
	
	final void loadItems() {
		// The null check stops a second call from starting another load while a task is stored.
		// The task is run without arguments, unlike the page-based course load.
		if (loadTask == null) {
			loadTask = new CategoryDetailLoadTask(this);
			loadTask.execute();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
