/*
 * Lists channels as rows showing each channel's name and logo, with the logo loaded through
 * GlideUtil.loadChannelLogo and ic_yy_top_channel passed as the default drawable. Rows reuse a
 * YYEduLiveCourseHolder stored as the view tag. The layout is found through the recorded-course
 * view ids, and refresh swaps the list and redraws.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.SubChannelRespChannel;
import com.yy.android.yyedu.util.GlideUtil;

import java.util.List;

public class YYEduLiveCourseListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;

	private List<SubChannelRespChannel> channels;


	public YYEduLiveCourseListAdapter(Context context, List<SubChannelRespChannel> channels) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.channels = channels;
	}

	/**
	 * Replaces the list reference and redraws, and null shows an empty list.
	 */
	public void refresh(List<SubChannelRespChannel> channels) {
		this.channels = channels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return channels == null ? 0 : channels.size();
	}

	@Override
	public SubChannelRespChannel getItem(int position) {
		// Expects a position offset by one, so 1 returns the first channel and 0 asks for index -1
		// and throws.
		return channels == null ? null : channels.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YYEduLiveCourseHolder holder;
		// Indexed without offset, and a null channel hands back convertView unchanged.
		SubChannelRespChannel channel = channels.get(position);
		if (channel == null) {
			return convertView;
		}
		if (convertView == null) {

			holder = new YYEduLiveCourseHolder();
			convertView = inflater.inflate(LayoutIds.item_yy_edu_live_course, null);
			holder.image = (ImageView) convertView
					.findViewById(ViewIds.record_course_pic);
			holder.channelName = (TextView) convertView
					.findViewById(ViewIds.record_course_name);
			convertView.setTag(holder);
		} else {
			holder = (YYEduLiveCourseHolder) convertView.getTag();
		}

		// Set on every bind so a recycled row never shows the previous channel's name.
		holder.channelName.setText(channel.getChannelName());

		// 课程图片
		GlideUtil.loadChannelLogo(context, holder.image, channel.getLogo(),
				DrawableResources.ic_yy_top_channel);

		return convertView;
	}
}
