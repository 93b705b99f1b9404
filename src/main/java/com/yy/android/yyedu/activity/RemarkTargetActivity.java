/*
 * Lists exam target types and marks the one whose id matches the target saved in AppPrefs.
 * onCreate sets up the ListView and starts RemarkTargetLoadTask, which receives this activity. The
 * adapter reads the activity's targetTypes field directly, so the list stays empty while that
 * field is null, and item clicks go to a separate listener that also receives this activity.
 */
package com.yy.android.yyedu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.yyedu.data.CourseTypeData;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;

import java.util.List;

/**
 * 备注选择
 * 
 */
public class RemarkTargetActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_remark_target);
		getTitleBar().setTitle("备考目标");
		getTitleBar().setLeftText("我");

		targetList = (ListView) findViewById(ViewIds.target_list);
		targetAdapter = new TargetListAdapter(this);
		targetList.setAdapter(targetAdapter);
		targetList.setDivider(null);
		targetList.setOnItemClickListener(new RemarkTargetItemClickListener(this));

		loadTargetsIfNeeded();
	}

	private void loadTargetsIfNeeded() {
		// At most one task is created per activity instance; when offline a toast warns, but the
		// task is still started.
		if (loadTask == null) {
			if (!NetworkUtils2.isNetworkConnected()) {
				UiUtils.showToast(this, "网络不可用请检查网络");
			}
			loadTask = new RemarkTargetLoadTask(this);
			loadTask.execute();
		}
	}

	/**
	 * Null until loaded; the adapter treats null as an empty list.
	 */
	List<CourseTypeData> targetTypes;
	private ListView targetList;
	TargetListAdapter targetAdapter;

	RemarkTargetLoadTask loadTask;

	public class TargetListAdapter extends BaseAdapter {

		LayoutInflater inflater;
		final RemarkTargetActivity activity;

		TargetListAdapter(RemarkTargetActivity activity) {
			this.activity = activity;
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			return activity.targetTypes == null ? 0 : activity.targetTypes.size();
		}

		@Override
		public CourseTypeData getItem(int position) {
			return activity.targetTypes == null ? null : activity.targetTypes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// targetTypes is read without a null check because getCount returns 0 while it is
			// null, so getView is not called then.
			CourseTypeData remarkTarget = activity.targetTypes.get(position);
			ItemViewHolder holder;
			// A new row inflates its layout once and stores the label and icon in a holder tag;
			// recycled rows reuse that holder.
			if (convertView == null) {
				holder = new ItemViewHolder();
				convertView = inflater.inflate(LayoutIds.item_remark_target, null);
				holder.label = (TextView) convertView.findViewById(ViewIds.remark_target_tv);
				holder.icon = (ImageView) convertView.findViewById(ViewIds.remark_target_choose);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			// Rows with a null target or an empty name are shown blank.
			if (remarkTarget == null || StringUtils2.isEmpty(remarkTarget.getName())) {
				holder.label.setText("");
				holder.label.setTextColor(Color.BLACK);
				holder.icon.setVisibility(View.GONE);
			} else {
				holder.label.setText(remarkTarget.getName());
				// 当前选中的目标高亮显示
				if (AppPrefs.getRemarkTarget() == remarkTarget.getId()) {
					holder.label.setTextColor(Color.parseColor("#1cbf62"));
					holder.icon.setVisibility(View.VISIBLE);
				} else {
					// Colour and icon visibility are set in every branch because a recycled row
					// would otherwise keep the highlight from the row it showed before.
					holder.label.setTextColor(Color.BLACK);
					holder.icon.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
	}

}
