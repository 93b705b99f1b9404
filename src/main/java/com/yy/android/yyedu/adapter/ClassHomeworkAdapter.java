/*
 * Shows homework assignments in one list split into three consecutive sections: new (WRITE state),
 * finished (any state other than WRITE and OVER_TIME) and overdue. setAssignments copies the
 * input, rebuilds the three buckets and may add a placeholder to the new bucket. getCount and
 * getItem map a flat position across the buckets in that order. getView draws a section header on
 * each bucket's first item, then shows either the placeholder's message or the assignment row.
 * Binding a WRITE assignment also checks its deadline and can switch the assignment object itself
 * to OVER_TIME.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.data.ProtoAssignment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClassHomeworkAdapter extends BaseAdapter {

	/**
	 * Holds the last non-null list passed in; the three buckets below are rebuilt from it on every
	 * setAssignments call.
	 */
	private List<ProtoAssignment> allAssignments = new ArrayList<ProtoAssignment>();
	private List<ProtoAssignment> newAssignments = new ArrayList<ProtoAssignment>();
	private List<ProtoAssignment> finishedAssignments = new ArrayList<ProtoAssignment>();
	private List<ProtoAssignment> overdueAssignments = new ArrayList<ProtoAssignment>();

	private LayoutInflater inflater;

	Context context;

	public ClassHomeworkAdapter(Context context, List<ProtoAssignment> list) {

		inflater = LayoutInflater.from(context);
		this.context = context;
		setAssignments(list);
	}

	public synchronized void setAssignments(List<ProtoAssignment> list) {
		// A null list keeps the previous assignments and only re-sorts them, which picks up any
		// states that getView changed.
		if (list != null) {
			allAssignments = new ArrayList<ProtoAssignment>();
			allAssignments.addAll(list);
		}
		this.newAssignments.clear();
		this.finishedAssignments.clear();
		this.overdueAssignments.clear();
		for (ProtoAssignment assignment : allAssignments) {
			if (assignment.getState() == AssignmentStateEnum.WRITE.getCode()) {
				this.newAssignments.add(assignment);
			} else if (assignment.getState() == AssignmentStateEnum.OVER_TIME
					.getCode()) {
				this.overdueAssignments.add(assignment);
			} else {
				this.finishedAssignments.add(assignment);
			}
		}
		// The placeholder with id -1001 is added only when this call passed a non-empty list
		// containing no WRITE items. A null or empty list adds no placeholder.
		if ((newAssignments == null || newAssignments.size() == 0)
				&& list != null && list.size() != 0) {
			// 没有新作业时放入一条占位作业
			ProtoAssignment prototype = new ProtoAssignment();
			prototype.setAssignmentId(-1001L);
			this.newAssignments.add(prototype);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Sums the three bucket sizes; a placeholder counts as one row.
		return (newAssignments != null ? newAssignments.size() : 0)
				+ (finishedAssignments != null ? finishedAssignments.size() : 0)
				+ (overdueAssignments != null ? overdueAssignments.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		int newCount = 0;
		newCount = newAssignments != null ? newAssignments.size() : 0;
		int finishedCount = 0;
		finishedCount = finishedAssignments != null ? finishedAssignments.size() : 0;
		int overDueCount = 0;
		overDueCount = overdueAssignments != null ? overdueAssignments.size() : 0;
		// Walks the buckets in order, subtracting the sizes of earlier buckets. For example, with
		// 2 new, 3 finished and 1 overdue, position 3 gives finished index 1 and position 5 gives
		// overdue index 0. Positions past the total return null.
		if (newAssignments != null && newAssignments.size() != 0
				&& position < newCount) {
			return newAssignments.get(position);
		} else if (finishedAssignments != null
				&& finishedAssignments.size() != 0
				&& position < newCount + finishedCount) {
			return finishedAssignments.get(position - newCount);
		} else if (overdueAssignments != null
				&& overdueAssignments.size() != 0
				&& position < newCount + finishedCount + overDueCount) {
			return overdueAssignments.get(position - newCount - finishedCount);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever the buckets change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeworkViewHolder holder = null;
		if (convertView == null) {
			holder = new HomeworkViewHolder();
			convertView = inflater.inflate(
					LayoutIds.layout_homework_list_view, null);
			holder.titleView = (TextView) convertView.findViewById(ViewIds.class_homework);
			holder.explainIcon = (ImageView) convertView
					.findViewById(ViewIds.class_homework_has_explain);
			holder.progressView = (TextView) convertView.findViewById(ViewIds.homework_completion);
			holder.courseNameView = (TextView) convertView.findViewById(ViewIds.course_name);
			holder.itemLayout = convertView.findViewById(ViewIds.assignment_item);
			holder.emptyTextView= (TextView) convertView.findViewById(ViewIds.no_assignment_text);
			
			holder.scoreImage1 = (ImageView) convertView
					.findViewById(ViewIds.homework_achievement_image1);
			holder.scoreImage2 = (ImageView) convertView
					.findViewById(ViewIds.homework_achievement_image2);
			holder.scoreImage3 = (ImageView) convertView
					.findViewById(ViewIds.homework_achievement_image3);
			holder.scoreImage4 = (ImageView) convertView
					.findViewById(ViewIds.homework_achievement_image4);
			holder.scoreImage5 = (ImageView) convertView
					.findViewById(ViewIds.homework_achievement_image5);
			holder.scoreImages.add(holder.scoreImage1);
			holder.scoreImages.add(holder.scoreImage2);
			holder.scoreImages.add(holder.scoreImage3);
			holder.scoreImages.add(holder.scoreImage4);
			holder.scoreImages.add(holder.scoreImage5);
			holder.stateIcon = (ImageView) convertView.findViewById(ViewIds.is_correct);
			holder.countHeaderView= (TextView) convertView.findViewById(ViewIds.assignment_count_text);
			convertView.setTag(holder);
		} else {
			holder = (HomeworkViewHolder) convertView.getTag();
		}

		ProtoAssignment assignment = (ProtoAssignment) getItem(position);
		// A null item leaves the recycled view exactly as it was.
		if (assignment != null) {
			// 显示头部
			if (newAssignments != null && newAssignments.size() != 0
					&& assignment.equals(newAssignments.get(0))) {
				// This branch runs for the first new item. When the bucket holds only the
				// placeholder, the count is reported as 0, so the header reads new (0).
				int newAssignmentsSize = newAssignments.size();
				if (newAssignmentsSize == 1
						&& newAssignments.get(0).getAssignmentId() == -1001L) {
					// 仅有假数据
					newAssignmentsSize = 0;
				}
				holder.countHeaderView.setText("新作业  (" + newAssignmentsSize + ")");
				holder.countHeaderView.setTextColor(context.getResources().getColor(
						ColorResourceIds.text_black));
				holder.countHeaderView.setVisibility(View.VISIBLE);
			} else if (finishedAssignments != null
					&& finishedAssignments.size() != 0
					&& assignment.equals(finishedAssignments.get(0))) {
				holder.countHeaderView.setText("已完成  (" + finishedAssignments.size() + ")");
				holder.countHeaderView.setTextColor(context.getResources().getColor(
						ColorResourceIds.text_black));
				holder.countHeaderView.setVisibility(View.VISIBLE);
			} else if (overdueAssignments != null
					&& overdueAssignments.size() != 0
					&& assignment.equals(overdueAssignments.get(0))) {
				holder.countHeaderView.setText("已过期  (" + overdueAssignments.size() + ")");
				holder.countHeaderView.setTextColor(context.getResources().getColor(
						ColorResourceIds.text_black));
				holder.countHeaderView.setVisibility(View.VISIBLE);
			} else {
				// The header must be hidden here because a recycled view may have shown one.
				holder.countHeaderView.setVisibility(View.GONE);
			}

			// 显示主体部分
			if (assignment.getAssignmentId() == -1001L) {
				// 作业都做完了的一条作业
				holder.itemLayout.setVisibility(View.GONE);
				// The placeholder row hides the assignment layout, shows the all-done message and
				// gets a listener built from the adapter alone.
				holder.emptyTextView.setVisibility(View.VISIBLE);
				holder.emptyTextView.setText("作业都做完了,等下次作业吧");
				convertView.setOnClickListener(new HomeworkItemClickListener(this));
			} else {
				holder.itemLayout.setVisibility(View.VISIBLE);
				holder.emptyTextView.setVisibility(View.GONE);
				
				// The state is read once here. The later checks use this value even if the
				// deadline check below changes the object's state.
				int state = assignment.getState();
				
				StringBuffer progressBuffer = new StringBuffer();
				// Progress reads done/total for WRITE and OVER_TIME, shows a marking label for
				// WAIT_CORRECT, and is empty text otherwise.
				if (state == AssignmentStateEnum.WRITE.getCode() || state == AssignmentStateEnum.OVER_TIME.getCode()) {
					progressBuffer.append("完成度").append(assignment.getProgress()).append("/")
							.append(assignment.getTotal());
				} else if (state == AssignmentStateEnum.WAIT_CORRECT.getCode()) {
					progressBuffer.append("老师批改中");
				}
				holder.progressView.setText(progressBuffer.toString());
				
				if (state == AssignmentStateEnum.WRITE.getCode()) {
					String expired = assignment.getExpired();
					// The deadline string must match yyyy-MM-dd HH:mm:ss and is read in the
					// device's default time zone. A parse failure is logged and the state is left
					// unchanged.
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
					try {
						Date expiredDate = formatter.parse(expired);
						Date now = new Date();
						// At or past the deadline, the assignment object itself becomes OVER_TIME
						// with an overdue description. It stays in the new bucket until
						// setAssignments runs again. This bind still uses the old state for the
						// explain icon, scores, progress, state icon and listener.
						if (!now.before(expiredDate)
								&& assignment.getState() != AssignmentStateEnum.OVER_TIME
										.getCode()) {
							// 已过期
							assignment
									.setState(AssignmentStateEnum.OVER_TIME.getCode());
							assignment.setStateDesc("已过期");
						}
					} catch (ParseException e) {
						Logger2.error("isItemCommitExpired", e);
					}
				}

				// The title colour is the only check that reads the possibly updated state, so an
				// assignment that has just expired loses the green colour.
				if (assignment.getState() == AssignmentStateEnum.WRITE
						.getCode()) {
					holder.titleView.setTextColor(context.getResources().getColor(
							ColorResourceIds.text_green));
				} else {
					holder.titleView.setTextColor(context.getResources().getColor(
							ColorResourceIds.text_default));
				}
				
				StringBuffer titleBuffer = new StringBuffer()
						.append(assignment.getLessonName());
				holder.titleView.setText(titleBuffer.toString());
				// The explanation icon needs the flag to equal 1 and a state other than WRITE or
				// WAIT_CORRECT.
				if (assignment.getHasExplain() == 1
						&& state != AssignmentStateEnum.WRITE.getCode()
						&& state != AssignmentStateEnum.WAIT_CORRECT
								.getCode()) {
					holder.explainIcon.setVisibility(View.VISIBLE);
				} else {
					holder.explainIcon.setVisibility(View.GONE);
				}
				
				int score = assignment.getScore();
				// WAIT_CHECK 和 CHECKED 状态需要显示分数
				if (state == AssignmentStateEnum.WAIT_CHECK.getCode()
						|| state == AssignmentStateEnum.CHECKED.getCode()) {
					for (int i = 0; i < holder.scoreImages.size(); i++) {
						if (i < score) {
							holder.scoreImages.get(i).setVisibility(View.VISIBLE);
							holder.scoreImages.get(i).setBackgroundResource(
									DrawableResources.yyedu_hwk_score_a);
						} else {
							holder.scoreImages.get(i).setVisibility(View.VISIBLE);
							holder.scoreImages.get(i).setBackgroundResource(
									DrawableResources.yyedu_hwk_score_b);
						}
					}
				} else {
					for (int i = 0; i < holder.scoreImages.size(); i++) {
						holder.scoreImages.get(i).setVisibility(View.GONE);
					}
				}

				holder.courseNameView.setText(assignment.getCourseName());

				// The progress text is visible only for WRITE, WAIT_CORRECT and OVER_TIME.
				if (state == AssignmentStateEnum.WRITE.getCode()
						|| state == AssignmentStateEnum.WAIT_CORRECT.getCode()
						|| state == AssignmentStateEnum.OVER_TIME.getCode()) {
					holder.progressView.setVisibility(View.VISIBLE);
				} else {
					holder.progressView.setVisibility(View.GONE);
				}

				// 等待批阅
				if (state == AssignmentStateEnum.WAIT_CORRECT.getCode()) {
					holder.stateIcon.setImageDrawable(context.getResources()
							.getDrawable(DrawableResources.yyedu_homework_ico_b));
				} else if (state == AssignmentStateEnum.WAIT_CHECK.getCode()) {
					holder.stateIcon.setImageDrawable(context.getResources()
							.getDrawable(DrawableResources.yyedu_homework_ico_c));
				} else if (state == AssignmentStateEnum.CHECKED.getCode()) {
					holder.stateIcon.setImageDrawable(context.getResources()
							.getDrawable(DrawableResources.yyedu_homework_ico_d));
				} else if (state == AssignmentStateEnum.WRITE.getCode()) {
					holder.stateIcon.setImageDrawable(context.getResources()
							.getDrawable(DrawableResources.yyedu_homework_ico_a));
				} else if (state == AssignmentStateEnum.OVER_TIME.getCode()) {
					holder.stateIcon.setImageDrawable(context.getResources()
							.getDrawable(DrawableResources.yyedu_homework_ico_e));
				}
				// A new listener is created on every bind, carrying the adapter, the state read
				// above and the assignment.
				convertView.setOnClickListener(new AssignmentClickListener(this,state,assignment));
			}
		}
		return convertView;
	}

	/**
	 * Returns true only when external storage reports MEDIA_MOUNTED.
	 */
	final boolean isExternalStorageMounted() {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return false;
		} else {
			return true;
		}
	}
}
