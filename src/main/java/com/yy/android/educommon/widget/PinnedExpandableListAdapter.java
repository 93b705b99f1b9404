package com.yy.android.educommon.widget;

import android.util.Pair;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * An expandable list adapter over sections (a group item and its children); the list view that
 * shows it asks it to fill the pinned header of the section at the top.
 */
public abstract class PinnedExpandableListAdapter<G, C> extends BaseExpandableListAdapter {

	protected final List<Pair<G, List<C>>> sections;
	private ExpandableListView listView;

	public PinnedExpandableListAdapter(List<Pair<G, List<C>>> sections) {
		this.sections = sections;
	}

	void attach(ExpandableListView listView) {
		this.listView = listView;
	}

	/** Fills the pinned header for the section of the flat list position. */
	public abstract void configurePinnedHeader(View header, int position, int alpha);

	public Object[] getSections() {
		Object[] heads = new Object[sections.size()];
		for (int i = 0; i < heads.length; i++) {
			heads[i] = sections.get(i).first;
		}
		return heads;
	}

	/** The group a flat list position belongs to, or -1. */
	public int getSectionForPosition(int position) {
		if (listView == null) {
			return -1;
		}
		long packed = listView.getExpandableListPosition(position);
		if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
			return -1;
		}
		return ExpandableListView.getPackedPositionGroup(packed);
	}

	@Override
	public int getGroupCount() {
		return sections.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<C> children = sections.get(groupPosition).second;
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return sections.get(groupPosition).first;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return sections.get(groupPosition).second.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
