/*
 * Expandable-list adapter over an ordered list of (group key, child list) pairs that also serves
 * as the list's scroll listener and section indexer. Each scroll hands the first visible position
 * to PinnedExpandableListView. The view asks getPinnedHeaderState for a state, then calls
 * configurePinnedHeader so the subclass can bind the floating header. Section arithmetic counts
 * child rows only: a flat position is the running sum of earlier groups' child counts.
 */
package com.yy.android.yyedu.common.widget;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

public abstract class PinnedExpandableListAdapter<K, V> extends
		BaseExpandableListAdapter implements AbsListView.OnScrollListener, SectionIndexer {

	/**
	 * States returned by getPinnedHeaderState and switched on by the list view.
	 */
	public static final int PINNED_HEADER_GONE = 0;
	public static final int PINNED_HEADER_VISIBLE = 1;
	public static final int PINNED_HEADER_PUSHED_UP = 2;

	// key - 分组类型, value - 分组包含的子项
	private List<Pair<K, List<V>>> groups = new ArrayList<Pair<K, List<V>>>(0);

	/**
	 * A null list keeps the empty default, so counts are 0 instead of failing.
	 */
	public PinnedExpandableListAdapter(List<Pair<K, List<V>>> groups) {
		if (groups != null) {
			this.groups = groups;
		}
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).second.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition).first;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).second.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids are plain positions, so child ids repeat across groups, and hasStableIds returns false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public abstract View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent);

	@Override
	public abstract View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent);

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Ignore
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedExpandableListView) {
			PinnedExpandableListView listView = (PinnedExpandableListView) view;
			listView.configurePinnedHeaderView(firstVisibleItem);
		}
	}

	@Override
	public Object[] getSections() {
		Object[] sections = new Object[groups.size()];
		for (int i = 0; i < groups.size(); i++) {
			sections[i] = groups.get(i).first;
		}
		return sections;
	}

	/**
	 * Clamps section into range, then sums the child counts of earlier groups. With counts 3 and
	 * 2, section 1 gives 3, and section 7 is clamped to 1 and also gives 3. With no groups it
	 * returns 0.
	 */
	@Override
	public int getPositionForSection(int section) {
		if (section < 0) {
			section = 0;
		}
		if (section > groups.size() - 1) {
			section = groups.size() - 1;
		}
		int position = 0;
		for (int i = 0; i < section; i++) {
			position += groups.get(i).second.size();
		}
		return position;
	}

	/**
	 * Walks the groups while keeping a running start index. With counts 3 and 2, position 4 falls
	 * in [3,5) and gives 1, while position 5 gives -1. Position 0 always returns 0, even with no
	 * groups.
	 */
	@Override
	public int getSectionForPosition(int position) {
		if (position == 0) {
			return 0;
		}
		int currentPosition = 0;
		for (int i = 0; i < groups.size(); i++) {
			if (position >= currentPosition
					&& position < groups.get(i).second.size() + currentPosition) {
				return i;
			}
			currentPosition += groups.get(i).second.size();
		}
		return -1;
	}

	public int getPinnedHeaderState(int position) {
		if (position < 0 || getGroupCount() == 0) {
			return PINNED_HEADER_GONE;
		}
		int realPosition = position;
		int section = getSectionForPosition(realPosition);
		int nextSectionPosition = getPositionForSection(section + 1);
		// The row just before the next group's first child triggers PINNED_HEADER_PUSHED_UP. With counts 3 and
		// 2, position 2 is pushed up because the next section starts at 3.
		if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
			return PINNED_HEADER_PUSHED_UP;
		}

		return PINNED_HEADER_VISIBLE;
	}

	public abstract void configurePinnedHeader(View header, int position,
			int alpha);
}
