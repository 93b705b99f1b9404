/*
 * Supplies the two pages of SelectUsersActivity's pager as multiple-choice ListViews built in
 * code: page 0 lists answeredUsers and page 1 lists correctingUsers. The activity's selectedUsers
 * list is the shared state. bind derives the check marks from it, and onItemClick adds or removes
 * users in it and updates the title bar counter.
 */
package com.yy.android.yyedu.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.data.BbsGetAtUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pages of users to pick from (teachers, classmates). A tap picks or drops a user; at most 5
 * are picked, across both pages.
 */
class UserPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

	static final int MAX_SELECTED = 5;

	final SelectUsersActivity activity;
	/**
	 * Indexed by page position. An entry is null while its page is not instantiated, and bind then
	 * skips it.
	 */
	private final ListView[] pages = new ListView[2];

	UserPagerAdapter(SelectUsersActivity activity) {
		this.activity = activity;
	}

	private List<BbsGetAtUserInfo> users(int page) {
		return page == 0 ? activity.answeredUsers : activity.correctingUsers;
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ListView list = new ListView(activity);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// The tag carries the page index to onItemClick, which uses it to pick the matching user
		// list.
		list.setTag(position);
		list.setOnItemClickListener(this);
		pages[position] = list;
		bind(position);
		container.addView(list);
		return list;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		pages[position] = null;
	}

	/**
	 * Overridden so that a data change also rebuilds the adapter and check marks of every live
	 * page.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		bind(0);
		bind(1);
	}

	private void bind(int page) {
		ListView list = pages[page];
		if (list == null) {
			return;
		}
		List<BbsGetAtUserInfo> users = users(page);
		List<String> nicks = new ArrayList<String>(users.size());
		for (BbsGetAtUserInfo u : users) {
			nicks.add(u.getNick());
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, nicks));
		for (int i = 0; i < users.size(); i++) {
			// Uses contains, so a selected user is shown checked on both pages if an equal user is
			// listed on each.
			list.setItemChecked(i, activity.selectedUsers.contains(users.get(i)));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListView list = (ListView) parent;
		BbsGetAtUserInfo user = users((Integer) list.getTag()).get(position);
		if (activity.selectedUsers.contains(user)) {
			activity.selectedUsers.remove(user);
		} else if (activity.selectedUsers.size() < MAX_SELECTED) {
			activity.selectedUsers.add(user);
		}
		list.setItemChecked(position, activity.selectedUsers.contains(user));
		activity.titleBar.setRightText(activity.getString(R.string.finish_select,
				activity.selectedUsers.size(), MAX_SELECTED));
	}
}
