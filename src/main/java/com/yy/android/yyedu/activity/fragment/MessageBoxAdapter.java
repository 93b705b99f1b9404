/*
 * Serves the fragment's messages list directly, so the fragment must call notifyDataSetChanged
 * after changing it. Rows come from layout_message_box_item and are recycled. Each bind sets every
 * field again, so nothing from an earlier row stays.
 */
package com.yy.android.yyedu.activity.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.data.MessageBox;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.widget.AsyncImageView;

/**
 * The fragment's messages: sender, summary, course and time; unread ones in bold.
 */
class MessageBoxAdapter extends BaseAdapter {

	final MessageBoxFragment fragment;

	MessageBoxAdapter(MessageBoxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return fragment.messages.get(position).getMsgid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.layout_message_box_item, null);
		}
		MessageBox msg = fragment.messages.get(position);
		AsyncImageView avatar = (AsyncImageView) convertView.findViewById(R.id.message_iv_avatar);
		// Set on every bind, because a recycled row may reach here from any position.
		avatar.setChangeToRound(true);
		// A message without a sender passes a null URL instead of failing on getPortraitUrl.
		avatar.setUrl(msg.getSendUid() == null ? null : msg.getSendUid().getPortraitUrl());
		TextView summary = (TextView) convertView.findViewById(R.id.message_tv_summary);
		summary.setText(msg.getSummary());
		// The typeface is set on both branches, so a recycled row that showed an unread message
		// turns normal again; hasdRead 0 means unread.
		summary.setTypeface(null, msg.getHasdRead() == 0 ? Typeface.BOLD : Typeface.NORMAL);
		((TextView) convertView.findViewById(R.id.message_tv_course)).setText(fragment.getCourseName(msg.getCid()));
		((TextView) convertView.findViewById(R.id.message_tv_time)).setText(TimeUtils2.formatRelativeTime(msg.getSendTime()));
		return convertView;
	}
}
