/*
 * Opens the correction screen for one assignment when its row is clicked, but only if the adapter
 * reports external storage as mounted. Otherwise it shows a short toast asking for an SD card.
 * Before CorrectActivity is started, the assignment state is mapped to a source code and reported
 * together with the course and assignment ids.
 */
package com.yy.android.yyedu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.yy.android.yyedu.activity.CorrectActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.stat.StatReporter;

class AssignmentClickListener implements View.OnClickListener {

	final ClassHomeworkAdapter adapter;
	final int state;
	final ProtoAssignment assignment;
	
	AssignmentClickListener(ClassHomeworkAdapter adapter, int state, ProtoAssignment assignment) {
		this.adapter = adapter;
		this.state = state;
		this.assignment = assignment;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.isExternalStorageMounted()) {
			// OVER_TIME maps to 1 and WAIT_CORRECT maps to 2. Any other state code, including
			// unknown ones, maps to 3.
			int fromType = 0;
			if (state == AssignmentStateEnum.OVER_TIME.getCode()) {
				fromType = 1;
			} else if (state == AssignmentStateEnum.WAIT_CORRECT.getCode()) {
				fromType = 2;
			} else {
				fromType = 3;
			}
			long courseId = assignment.getCourseId();
			// 统计作业统计信息
			StatReporter.reportLoadAssignment(courseId, assignment.getAssignmentId(),
					fromType, assignment.getHasExplain());

			// The activity is started from the adapter's context. The whole assignment goes in
			// under "assignment", with its score and course id added as separate extras.
			Intent intent = new Intent();
			intent.setClass(adapter.context, CorrectActivity.class);
			intent.putExtra("assignment", assignment);
			intent.putExtra("score", assignment.getScore());
			intent.putExtra("courseId", courseId);
			adapter.context.startActivity(intent);
		} else {
			Toast.makeText(YYEduApplication.context,
					"抱歉,您的手机没有SD卡,无法存储资源文件,请插入SD卡后重试",
					Toast.LENGTH_SHORT).show();
		}
	}
}
