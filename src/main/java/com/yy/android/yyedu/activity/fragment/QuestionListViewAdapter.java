/*
 * Draws each ProtoItem in the fragment's items list as a row with title, assignment-type label,
 * status text and download progress. It keeps no data of its own and reads the fragment's items,
 * assignmentType, state and inflater directly. Status text follows the numeric item states that
 * the fragment rewrites. The progress bar follows the ItemState that SessionCache holds for each
 * item.
 */
package com.yy.android.yyedu.activity.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.bean.enums.FileStateEnum;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.ProtoItem;

import java.util.HashMap;

public class QuestionListViewAdapter extends BaseAdapter {

	/**
	 * Source of every value the rows show; the adapter reads its package fields on each call.
	 */
	final ExminationQuestionFragment fragment;

	public QuestionListViewAdapter(
			ExminationQuestionFragment examinationQuestionFragment,
			Context context) {
		fragment = examinationQuestionFragment;
		// Sets the fragment's inflater, which getView uses to build rows.
		fragment.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Reads the fragment's current list on each call, so replacing fragment.items and calling
		// notifyDataSetChanged is enough to show new data.
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row is inflated and has its child views looked up; a recycled row reuses the
		// holder stored in its tag.
		if (view == null) {
			holder = new ViewHolder(fragment);
			view = fragment.inflater.inflate(
					LayoutIds.layout_question_list_view, null);
			holder.titleView = (TextView) view
					.findViewById(ViewIds.question_index_text);
			holder.numberView = (TextView) view
					.findViewById(ViewIds.question_status_text);
			holder.progressBar = (ProgressBar) view
					.findViewById(ViewIds.download_progress_bar);
			holder.statusView = (TextView) view
					.findViewById(ViewIds.question_type_text);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ProtoItem item = fragment.items.get(position);
		if (item != null) {
			holder.titleView.setText(item.getName());
			switch (fragment.assignmentType) {
			case 1:
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText("写作作业");
				break;
			case 2:
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText("口语作业");
				break;
			case 3:
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText("阅读作业");
				break;
			case 4:
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText("听力作业");
				break;
			default:
				holder.statusView.setVisibility(View.GONE);
				break;
			}

			switch (item.getState()) {
			case 1:
				holder.numberView.setText("已完成");
				holder.numberView.setTextColor(fragment.getResources().getColor(
						ColorResourceIds.class_homework_completion));
				break;
			case 2:
				// State 2 reads as expired rather than do-homework when the whole assignment is
				// OVER_TIME.
				if (fragment.state == AssignmentStateEnum.OVER_TIME.getCode()) {
					holder.numberView.setText("已过期");
					holder.numberView.setTextColor(fragment.getResources()
							.getColor(
									ColorResourceIds.class_homework_completion));
				} else {
					holder.numberView.setText("做作业");
					holder.numberView.setTextColor(fragment.getResources()
							.getColor(ColorResourceIds.timer_text_green));
				}
				break;
			case 11:
			case 21:
				holder.numberView.setText("点击下载");
				holder.numberView.setTextColor(fragment.getResources().getColor(
						ColorResourceIds.class_homework_completion));
				break;
			case 12:
			case 22:
				holder.numberView.setText("正在下载");
				holder.numberView.setTextColor(fragment.getResources().getColor(
						ColorResourceIds.text_black));
				break;
			default:
				holder.numberView.setText("做作业");
				holder.numberView.setTextColor(fragment.getResources().getColor(
						ColorResourceIds.timer_text_green));
				break;
			}

			HashMap<Long, ItemState> itemStateMap = SessionCache.instance()
					.getItemStateMap();
			// Creates and stores an empty map when the session has none, so later lookups through
			// SessionCache find one.
			if (itemStateMap == null) {
				itemStateMap = new HashMap<Long, ItemState>();
				SessionCache.instance().setItemStateMap(itemStateMap);
			}

			ItemState itemState = itemStateMap.get(item.getItemId());
			// The bar shows only while the item's download is in progress and is hidden in every
			// other case.
			if (itemState != null
					&& itemState.getTotalState() == FileStateEnum.DOWNLOADING) {
				holder.progressBar.setProgress(itemState.getTotalProgress());
				holder.progressBar.setVisibility(View.VISIBLE);
			} else {
				holder.progressBar.setVisibility(View.GONE);
			}

			// A new listener on each bind makes a recycled row act on the item it now shows.
			view.setOnClickListener(new QuestionClickListener(this, item));
		}
		return view;
	}

}
