/*
 * Binds forum topics to list rows for one forum type. When nothing has been loaded, the list holds
 * a single placeholder topic whose tid is the negated forum type. addTopics and addTopic first
 * drop that placeholder and add the real topics, and addTopics puts it back if the list ends up
 * empty. getView shows an empty-state image for the placeholder or the full topic row otherwise,
 * and isEmpty treats a lone placeholder as empty. The forumType field picks the counter icon, the
 * counter value and whether the teacher-reply line is shown.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.bean.enums.BbsRoleEnum;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.Topic;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.widget.IconTextView;
import com.yy.android.yyedu.widget.VoicePlayer;

import java.io.IOException;
import java.util.ArrayList;

public class ClassCircleTopicAdapter extends BaseAdapter {

	/**
	 * Holds the real topics, or one placeholder with a negative tid when nothing was loaded.
	 */
	private ArrayList<Topic> topics = new ArrayList<Topic>(0);
	private int forumType;
	private Context context;

	public ClassCircleTopicAdapter(Context context, int forumType) {
		this.forumType = forumType;
		this.context = context;
	}

	public void addTopics(ArrayList<Topic> data, int forumType) {
		if (data == null) {
			data = new ArrayList<Topic>();
		}
		// A single entry with a negative tid is the placeholder, so it is removed before real
		// topics are appended.
		if (topics.size() == 1) {
			if (topics.get(0).getTid() < 0) {
				topics.clear();
			}
		}
		topics.addAll(data);
		if (topics.size() == 0) {
			// 空列表时放入一条占位帖，tid 为负的讨论区类型
			Topic topic = new Topic();
			// Uses the forumType argument, not the field. For example, forum type 2 gives tid -2,
			// which getView maps back to that forum's empty image.
			topic.setTid(0 - forumType);
			topics.add(topic);
		}
		notifyDataSetChanged();
	}

	public void addTopic(Topic topic) {
		if (topics.size() == 1) {
			if (topics.get(0).getTid() < 0) {
				topics.clear();
			}
		}
		if (topics.isEmpty()) {
			topics.add(topic);
		}  else {
			// 假设所有的置顶帖都在列表前面的位置上
			int topNum = 0;
			// Counts the leading run of pinned topics and inserts the new topic after it. For
			// example, pinned, pinned, normal gives topNum 2, so the new topic becomes third. This
			// method does not notify the view.
			int size = topics.size();
			for (int i = 0; i < size; i++) {
				if (topics.get(i).isTop()) {
					topNum++;
				} else {
					break;
				}
			}
			topics.add(topNum, topic);
		}
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int position) {
		return topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The tid serves as the row id, so the placeholder's id is negative.
		return topics.get(position).getTid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassHomeworkViewHolder holder;
		if (convertView == null) {
			holder = new ClassHomeworkViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					LayoutIds.layout_class_circle_topic_item, null);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.topic_tv_nickname);
			holder.subtitleView = (TextView) convertView.findViewById(ViewIds.topic_tv_time);
			holder.iconText = (IconTextView) convertView.findViewById(ViewIds.topic_tv_content);
			holder.player = (VoicePlayer) convertView.findViewById(ViewIds.topic_btn_play);
			holder.timeView = (TextView) convertView.findViewById(ViewIds.topic_tv_ref);
			holder.scoreView = (TextView) convertView.findViewById(ViewIds.topic_tv_ask_count);
			// The counter icon is fixed once, when the row is inflated, according to the adapter's
			// forumType.
			if (forumType == ForumEnum.ASK_AND_ANSWER.getCode()) {
				holder.scoreView.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(DrawableResources.ic_topic_ask), null, null, null);
			} else {
				holder.scoreView.setCompoundDrawablesWithIntrinsicBounds(
						context.getResources().getDrawable(DrawableResources.ic_topic_enc), null, null, null);
			}
			holder.statusView = (TextView) convertView.findViewById(ViewIds.topic_tv_reply_count);
			holder.commentView = (TextView) convertView.findViewById(ViewIds.topic_tv_teacher_reply_count);
			holder.rootView = convertView.findViewById(ViewIds.topic_item_parent);
			holder.coverView = (ImageView) convertView.findViewById(ViewIds.topic_list_empty_image);
			holder.thumbView = (ImageView) convertView.findViewById(ViewIds.topic_iv_role);
			convertView.setTag(holder);
		} else {
			holder = (ClassHomeworkViewHolder) convertView.getTag();
		}

		Topic topic = topics.get(position);
		int id = topic.getTid();
		// Placeholder rows hide the topic layout and show an image chosen by matching -id against
		// each forum code. Any other code leaves the previous image in place.
		if (id < 0) {
			holder.rootView.setVisibility(View.GONE);
			holder.coverView.setVisibility(View.VISIBLE);
			if (id == 0 - ForumEnum.ASK_AND_ANSWER.getCode()) {
				holder.coverView.setImageResource(DrawableResources.bg_empty_ask);
			} else if (id == 0 - ForumEnum.TEACHER_POWDER.getCode()) {
				holder.coverView.setImageResource(DrawableResources.bg_empty_teacher);
			} else if (id == 0 - ForumEnum.ASSIGNMENT_CORRECTING_EACH_OTHER.getCode()) {
				holder.coverView.setImageResource(DrawableResources.bg_empty_homework);
			}
		} else {
			holder.rootView.setVisibility(View.VISIBLE);
			holder.coverView.setVisibility(View.GONE);
		} 
		// Real rows set every field below, including hiding unused views, because a recycled view
		// may still hold another topic's state.
		if (id >= 0) {
			holder.titleView.setText(topic.getNick());

			int role = topic.getRole();
			holder.thumbView.setVisibility(View.VISIBLE);
			if (role == BbsRoleEnum.TEACHER.getCode()) {
				holder.thumbView.setImageResource(DrawableResources.ic_span_hz_teacher);
			} else if (role == BbsRoleEnum.ASSISTANT.getCode()) {
				holder.thumbView.setImageResource(DrawableResources.ic_span_hz_assistant);
			} else {
				holder.thumbView.setVisibility(View.GONE);
			}
			holder.subtitleView.setText(TimeUtils2.formatRelativeTime(topic.getPubTime()));

			final String content = topic.getContent();
			StringBuilder spannableContent = new StringBuilder();
			// Marker tokens go before the content, and the combined string is passed to
			// setSpanText. The text view is hidden only when there is neither a marker nor
			// content.
			if (topic.isDegist() && topic.isTop()) {
				spannableContent.append("[dingjing]");
			} else if (topic.isTop()) {
				spannableContent.append("[ding]");
			} else if (topic.isDegist()) {
				spannableContent.append("[jing]");
			}
			if (topic.hasPicture()) {
				spannableContent.append("[image]");
			}
			spannableContent.append(TextUtils.isEmpty(content) ? "" : content);
			if (TextUtils.isEmpty(spannableContent.toString())) {
				holder.iconText.setVisibility(View.GONE);
			} else {
				holder.iconText.setVisibility(View.VISIBLE);
				holder.iconText.setSpanText(spannableContent.toString());
			}
			
			if (topic.hasAudio()) {
				holder.player.setVisibility(View.VISIBLE);
				final AudioInfo audio = topic.getAudio();
				// A data-source failure is only printed; the player stays visible and still
				// receives the voice length.
				try {
					holder.player.setDataSource(audio.getUrl());
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				holder.player.setVoiceLength(audio.getLength());
			} else {
				holder.player.setVisibility(View.GONE);
			}

			// A note reference takes precedence over a homework reference when both exist.
			if (topic.hasNoteRef()) {
				holder.timeView.setText(context.getString(StringRes.ref, topic.getNoteRef().getTitle()));
				holder.timeView.setVisibility(View.VISIBLE);
			} else if (topic.hasHomeworkRef()) {
				holder.timeView.setText(context.getString(StringRes.ref, topic.getHomeworkRef().getTitle()));
				holder.timeView.setVisibility(View.VISIBLE);
			} else {
				holder.timeView.setVisibility(View.GONE);
			}

			// Ask-and-answer forums show the ask count; every other forum shows the enc count.
			holder.scoreView.setText(String.valueOf(forumType == ForumEnum.ASK_AND_ANSWER.getCode() 
							? topic.getAskCnt() : topic.getEncCnt()));
			holder.statusView.setText(String.valueOf(topic.getPostCnt()));
			// 该讨论区不显示老师回复数
			if (forumType == ForumEnum.TEACHER_POWDER.getCode()) {
				holder.commentView.setVisibility(View.GONE);
			} else {
				holder.commentView.setVisibility(View.VISIBLE);
				// Shows how many teachers answered. If there are replies but none from a teacher
				// the text is blank, and if there are no posts at all a waiting label appears.
				if (topic.hasTeacherReply()) {
					holder.commentView.setText(topic.getTeachs().size() + "位老师已回答");
				} else {
					if (topic.getPostCnt() > 0) {
						holder.commentView.setText(null);
					} else {
						holder.commentView.setText("等待回答");
					}
				}
			}
		}
		return convertView;
	}

	/**
	 * Empties the list without notifying and without restoring the placeholder; remove below
	 * behaves the same way.
	 */
	public void clear() {
		topics.clear();
	}

	public void remove(int position) {
		topics.remove(position);
	}

	@Override
	public boolean isEmpty() {
		// A lone placeholder counts as empty even though getCount returns 1.
		if (topics.size() == 1 && topics.get(0).getTid() < 0) {
			return true;
		}
		return super.isEmpty();
	}
}
