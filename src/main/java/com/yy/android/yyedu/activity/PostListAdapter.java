/*
 * List adapter that reads activity.posts directly, so the activity changes that list and then
 * calls notifyDataSetChanged. Each row is bound again on every getView call. Its views carry tags
 * for the activity's shared click listeners: a UserTag on the avatar, the role on the nickname,
 * the Post on the encourage count and the position on the reply button.
 */
package com.yy.android.yyedu.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.bean.enums.BbsRoleEnum;
import com.yy.android.yyedu.data.Post;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.widget.AsyncImageView;
import com.yy.android.yyedu.widget.IconTextView;
import com.yy.android.yyedu.widget.VoicePlayer;

import java.io.IOException;

/**
 * The replies of a topic (the activity's posts): author, role mark, time, text, voice, the
 * encourage count and a reply button.
 */
class PostListAdapter extends BaseAdapter {

	final TopicDetailActivity activity;

	PostListAdapter(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.posts.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.posts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The post's pid serves as the row id.
		return activity.posts.get(position).getPid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so each piece of state below, visibility included, is set in
			// every branch and a reused row keeps nothing from its previous post.
			convertView = activity.getLayoutInflater().inflate(R.layout.layout_topic_post_item, null);
		}
		Post post = activity.posts.get(position);
		AsyncImageView avatar = (AsyncImageView) convertView.findViewById(R.id.post_iv_avatar);
		avatar.setChangeToRound(true);
		avatar.setUrl(post.getPortraitUrl());
		// The tag joins the screen's cid with the author's uid, nick, portrait and role for
		// avatarClickListener.
		avatar.setTag(new UserTag(activity, post.getUid(), activity.cid, post.getNick(), post.getPortraitUrl(), post.getRole()));
		avatar.setOnClickListener(activity.avatarClickListener);
		TextView nick = (TextView) convertView.findViewById(R.id.post_tv_nickname);
		nick.setText(post.getNick());
		// The role is boxed as an Integer, and the name click handler casts it back, so the tag
		// must stay the role code.
		nick.setTag(post.getRole());
		nick.setOnClickListener(activity.nameClickListener);
		ImageView role = (ImageView) convertView.findViewById(R.id.post_iv_role);
		// Made visible first because a recycled row may have hidden it; roles other than teacher
		// and assistant hide it again.
		role.setVisibility(View.VISIBLE);
		if (post.getRole() == BbsRoleEnum.TEACHER.getCode()) {
			role.setImageResource(R.drawable.ic_span_hz_teacher);
		} else if (post.getRole() == BbsRoleEnum.ASSISTANT.getCode()) {
			role.setImageResource(R.drawable.ic_span_hz_assistant);
		} else {
			role.setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(R.id.post_tv_time)).setText(TimeUtils2.formatRelativeTime(post.getSendTime()));
		IconTextView content = (IconTextView) convertView.findViewById(R.id.post_tv_content);
		if (TextUtils.isEmpty(post.getContent())) {
			content.setVisibility(View.GONE);
		} else {
			content.setVisibility(View.VISIBLE);
			content.setSpanText(post.getContent());
		}
		VoicePlayer player = (VoicePlayer) convertView.findViewById(R.id.post_voiceplayer);
		if (post.getAudio() != null) {
			player.setVisibility(View.VISIBLE);
			// If setDataSource throws, the error is logged, the play listener is not set in this
			// call, and the length is still shown.
			try {
				player.setDataSource(post.getAudio().getUrl());
				player.setOnVoicePlayListener(activity.voicePlayListener);
			} catch (IOException e) {
				LogUtils.error(this, e);
			}
			player.setVoiceLength(post.getAudio().getLength());
		} else {
			player.setVisibility(View.GONE);
		}
		TextView enc = (TextView) convertView.findViewById(R.id.post_tv_enc);
		enc.setText(String.valueOf(post.getPostEnc()));
		// The count stays tappable only while hasEnc is 0; for example, hasEnc 1 disables it.
		enc.setEnabled(post.getHasEnc() == 0);
		enc.setTag(post);
		enc.setOnClickListener(activity.askClickListener);
		View reply = convertView.findViewById(R.id.post_btn_reply);
		// The tag is the row position, which matches a post only as long as activity.posts has not
		// changed since binding.
		reply.setTag(position);
		reply.setOnClickListener(activity.replyClickListener);
		return convertView;
	}
}
