/*
 * Shows categories as an expandable list whose group header stays pinned while scrolling. Each
 * top-level category is a group and its sub-categories are the children. onCreateView wires the
 * list, the loading layout, the child-click and title-bar listeners, then calls setAlive(true) to
 * start a CategoryListLoadTask. buildSections converts the loaded categoryLists into
 * categorySections, the header-and-children pairs the inner adapter is built on. Group rows and
 * the pinned header share the same name, colour and icon rendering.
 */
package com.yy.android.yyedu.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.common.widget.PinnedExpandableListAdapter;
import com.yy.android.yyedu.common.widget.PinnedExpandableListView;
import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.Category;
import com.yy.android.yyedu.data.CategoryList;
import com.yy.android.yyedu.util.GlideUtil;
import com.yy.android.yyedu.widget.LoadingLayout;
import com.yy.android.yyedu.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BaseFragment {

	PinnedExpandableListView listView;
	LoadingLayout loadingLayout;
	
	MyPinnedExpandableListView adapter;
	
	/**
	 * Adapter over categorySections that uses the fragment's activity to inflate rows and load
	 * images.
	 */
	public class MyPinnedExpandableListView extends PinnedExpandableListAdapter<Category, Category> {

		public MyPinnedExpandableListView(CategoryListFragment ef) {
			super(ef.categorySections);
			this.ef = ef;
		}

		final CategoryListFragment ef;

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			GroupHolder holder;
			// Rows are recycled. A new view stores its holder as the tag, and a reused view gets
			// the holder back from the tag, which avoids repeated findViewById lookups.
			if (convertView == null) {
				holder = new GroupHolder(this);
				convertView = ef.activity.getLayoutInflater().inflate(LayoutIds.item_category_children, null);
				holder.indicator = (ImageView) convertView.findViewById(ViewIds.item_image);
				holder.title = (TextView) convertView.findViewById(ViewIds.item_title);
				holder.count = (TextView) convertView.findViewById(ViewIds.item_summary);
				convertView.setTag(holder);
			} else {
				holder = (GroupHolder) convertView.getTag();
			}
			
			Category c = (Category) getChild(groupPosition, childPosition);
			if (c != null) {
				holder.title.setText(c.getCategoryName());
				holder.count.setText(c.getSummary());
				GlideUtil.loadImage(ef.activity, holder.indicator, c.getBackgroundImg());
			}
			return convertView;
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha) {
			if (header != null) {
				TextView textView = (TextView) header.findViewById(ViewIds.item_title);
				// The section is the index of the group that covers the given flat position. A
				// negative result means no group, and the header is left as it was.
				int section = getSectionForPosition(position);
				if (section >= 0) {
					Category item = (Category) getSections()[section];
					textView.setText(item.getCategoryName());
					// Colour and icon follow the same rules as the group row, so the pinned copy
					// matches the row it stands in for.
					header.setBackgroundColor(ef.parseColorOrDefault(item.getBackgroundColor()));
					ImageView iconView = (ImageView) header.findViewById(ViewIds.item_icon);
					GlideUtil.loadImage(ef.activity, iconView,item.getIcon());
				}
			}
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ChildHolder holder;
			if (convertView == null) {
				holder = new ChildHolder(this);
				convertView = ef.activity.getLayoutInflater().inflate(LayoutIds.item_category_group, null);
				holder.arrow = (ImageView) convertView.findViewById(ViewIds.item_image_expand);
				holder.icon = (ImageView) convertView.findViewById(ViewIds.item_icon);
				holder.title = (TextView) convertView.findViewById(ViewIds.item_title);
				convertView.setTag(holder);
			} else {
				holder = (ChildHolder) convertView.getTag();
			}
			Category item = (Category) getGroup(groupPosition);
			if (item != null) {
				holder.title.setText(item.getCategoryName());
				convertView.setBackgroundColor(ef.parseColorOrDefault(item.getBackgroundColor()));
				GlideUtil.loadImage(ef.activity, holder.icon, item.getIcon());
				
				// The arrow is set on every bind because a recycled view may come from a group in
				// the other state.
				if (isExpanded) {
					holder.arrow.setImageResource(DrawableResources.ic_category_collapse);
				} else {
					holder.arrow.setImageResource(DrawableResources.ic_category_expand);
				}
			}
			return convertView;
		}
	}
	
	CategoryListLoadTask loadTask;
	/**
	 * Raw loaded data. buildSections derives categorySections from it, and setAlive(false) checks
	 * whether it is still empty.
	 */
	List<CategoryList> categoryLists = new ArrayList<CategoryList>(0);
	List<Pair<Category, List<Category>>> categorySections = new ArrayList<Pair<Category,List<Category>>>(0);
	
	boolean initialized = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.fragment_category_list, null);
		loadingLayout = (LoadingLayout) v.findViewById(ViewIds.loading_layout);
		loadingLayout.setLoadingLayoutListener(new CategoryListReloadListener(this));
		
		listView = (PinnedExpandableListView) v.findViewById(ViewIds.list);
		listView.setEmptyView(loadingLayout);
		
		adapter = new MyPinnedExpandableListView(this);
		listView.setAdapter(adapter);
		
		listView.setOnChildClickListener(new CategoryChildClickListener(this));
		
		TitleBar title = (TitleBar) v.findViewById(ViewIds.title_bar);
		title.setOnRightClickListener(new CategoryListRightClickListener(this));
		
		// Passing true starts a load whenever no task is stored, even if categoryLists already
		// holds data.
		setAlive(true);
		
		return v;
	}
	
	// Starts loading unless a load is running; without force only when nothing is loaded yet
	final void setAlive(boolean alive) {
		if (loadTask == null && (alive || categoryLists.isEmpty())) {
			loadTask = new CategoryListLoadTask(this);
			loadTask.execute();
		}
	}
	
	final void buildSections() {
		// The list is refilled in place because it is the same object handed to the adapter's
		// constructor. Each CategoryList becomes a header Category with its id, name, colour,
		// background image, icon and summary copied. It is paired with its content list as the
		// children, so three loaded lists give three sections.
		categorySections.clear();
		for (int i = 0; i < categoryLists.size(); i++) {
			CategoryList c = categoryLists.get(i);
			Category cItem = new Category();
			cItem.setCategoryId(c.getCategoryId());
			cItem.setCategoryName(c.getCategoryName());
			cItem.setBackgroundColor(c.getBackgroundColor());
			cItem.setBackgroundImg(c.getBackgroundImg());
			cItem.setIcon(c.getIcon());
			cItem.setSummary(c.getSummary());
			Pair<Category, List<Category>> p = new Pair<Category, List<Category>>(
					cItem, c.getContent());
			categorySections.add(p);
		}
	}
	
	private int parseColorOrDefault(String colorStr) {
		int result;
		// Null or empty strings use the bg_green colour. Color.parseColor turns "#FF8800" into
		// 0xFFFF8800 and throws IllegalArgumentException for text such as "abc", which also falls
		// back to bg_green.
		if (TextUtils.isEmpty(colorStr)) {
			result = getResources().getColor(ColorResourceIds.bg_green);
		} else {
			try {
				result = Color.parseColor(colorStr);
			} catch (IllegalArgumentException e) {
				result = getResources().getColor(ColorResourceIds.bg_green);
			}
		}
		return result;
	}
}
