package com.yy.android.yyedu.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.data.CourseTypeData;
import com.yy.android.yyedu.service.BroadcastSender;
import com.yy.android.yyedu.util.AppPrefs;

/**
 * Tapping a row in the remark-target list saves that course type's id as the chosen target, logs
 * the change, redraws the list and broadcasts that the course type changed.
 */
class RemarkTargetItemClickListener implements AdapterView.OnItemClickListener {
	final RemarkTargetActivity activity;

	RemarkTargetItemClickListener(RemarkTargetActivity remarkTargetActivity) {
		this.activity = remarkTargetActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (activity.targetAdapter != null) {
			CourseTypeData target = activity.targetAdapter.getItem(position);
			// Taps are ignored while there is no adapter or when the position maps to no item.
			if (target != null) {
				AppPrefs.setRemarkTarget(target.getId());
				Logger2.info(
						"RemarkTargetActivity",
						"user changed the target : target="
								+ target.toString() + ", position = " + position);
				activity.targetAdapter.notifyDataSetChanged();

				BroadcastSender.sendCourseTypeChanged();
			}
		}
	}

}
