/*
 * Retry button of the network-error dialog after a failed commit. It reports the failure kind for
 * the item, then reopens OralActivity with the same item data as editable and finishes the current
 * page.
 */
package com.yy.android.yyedu.activity;

import android.content.DialogInterface;

import com.yy.android.yyedu.stat.StatReporter;

class OralUploadFailListener implements DialogInterface.OnClickListener {


    final OralUploadReceiver receiver;

    final int errorCode;
    final long itemId;

    OralUploadFailListener(OralUploadReceiver receiver, int errorCode, long itemId) {
        this.receiver = receiver;
        this.errorCode = errorCode;
        this.itemId = itemId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Error -99 reports status 2, and every other code reports status 5.
        if (errorCode == -99) {
            StatReporter.reportCommitAssignmentItem(0, receiver.activity.assignmentId, itemId, 2);
        } else {
            StatReporter.reportCommitAssignmentItem(0, receiver.activity.assignmentId, itemId, 5);
        }
        // editable is set first because OralActivity.start receives it as the new page's editable
        // flag.
        receiver.activity.editable = true;
        OralActivity
                .start(receiver.activity, receiver.activity.itemData, receiver.activity.editable, receiver.activity.state, receiver.activity.courseId,
                        receiver.activity.fid);
        // Finishing after start replaces this page with the reopened one instead of stacking two.
        receiver.activity.finish();
    }
}
