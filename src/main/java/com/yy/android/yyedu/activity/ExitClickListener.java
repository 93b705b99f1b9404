/*
 * Dialog button handler created by the broadcast receiver after a failed commit. It reports the
 * outcome to StatReporter, relaunches the writing screen for the same item in edit mode, and
 * finishes the current instance. All activity state is read through the receiver's activity field.
 */
package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

import com.yy.android.yyedu.stat.StatReporter;

class ExitClickListener implements DialogInterface.OnClickListener {

	private final int errorCode;
	private final long itemId;
	private final WritingBroadcastReceiver receiver;

	ExitClickListener(WritingBroadcastReceiver r, int eCode, long iId) {
		receiver = r;
		errorCode = eCode;
		itemId = iId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Error -99 is reported with status 2; every other error code is reported with status 5.
		if (errorCode == -99) {
			StatReporter.reportCommitAssignmentItem(
					0,
					receiver.activity.assignmentId, itemId, 2);
		} else {
			StatReporter.reportCommitAssignmentItem(
					0,
					receiver.activity.assignmentId, itemId, 5);
		}
		// editable is set before start so the relaunched screen receives true.
		receiver.activity.editable = true;
		WritingActivity.start(receiver.activity, receiver.activity.itemDetail,
				receiver.activity.editable, receiver.activity.state,
				receiver.activity.courseId, receiver.activity.fid);
		receiver.activity.finish();
	}
}
