/*
 * Routes broadcasts for the writing screen by action: commit results for an item, the end of an
 * assignment, and per-file upload progress. Commit results apply only when they name the item
 * currently shown. A failed commit shows a retry-or-exit dialog, hides the bottom bar, or
 * relaunches the screen editable. Upload progress is folded into the activity's itemState, built
 * lazily from answerPics on the first event, and the aggregated percentage drives the upload
 * dialog. The receiver exposes its activity so the dialog listeners it creates can reach it.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.bean.FileState;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.FileStateEnum;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;

import java.util.ArrayList;

class WritingBroadcastReceiver extends BroadcastReceiver {

	final WritingActivity activity;

	WritingBroadcastReceiver(WritingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, final Intent data) {
		// Intents that are null or carry no extras are ignored.
		if (data == null) {
			return;
		}
		String action = data.getAction();
		Bundle bundle = data.getExtras();
		if (bundle == null) {
			return;
		}
		if ("com.yy.android.yyedu.commitItemState.broadcastaction"
				.equals(action)) {
			boolean isdone = bundle.getBoolean("isDone");
			boolean isfail = bundle.getBoolean("isFail");
			long itemDetailId = bundle.getLong("itemId");
			int errcode = bundle.getInt("errcode");
			String errmsg = bundle.getString("errMsg");
			Logger2.info(this, "Errcode: %d ,Errmsg: %s ", errcode, errmsg);
			// The answer is replaced from the bundle only for the item currently shown.
			QuestionAnswer committedAnswer = (QuestionAnswer) bundle.getSerializable("questionAnswer");
			if (activity.itemDetail != null
					&& activity.itemDetail.getItemId() == itemDetailId
					&& committedAnswer != null) {
				activity.answer = committedAnswer;
			}
			// Unless the result is for this item and isDone is set, nothing else changes beyond
			// the answer replacement above.
			if (activity.itemDetail != null
					&& activity.itemDetail.getItemId() == itemDetailId
					&& isdone) {
				if (isfail) {
					if (activity.uploadDialog != null) {
						activity.uploadDialog.dismiss();
					}
					// Errors -99 and -3 get the dialog whose buttons force a save or exit; the
					// return skips the rest of the handler.
					if (errcode == -99 || errcode == -3) {
						UiUtils.showNetworkErrorDialog(
								activity,
								new ForceSaveClickListener(this),
								new ExitClickListener(this, errcode, itemDetailId)
						);
						return;
					} else {
						UiUtils.showToast(context, errmsg);
						// Error -97 only hides the bottom bar; any other failure relaunches the
						// item editable and finishes this instance.
						if (errcode == -97) {
							activity.setBottomBarVisible(false);
						} else {
							activity.editable = true;
							WritingActivity
									.start(context,
											activity.itemDetail,
											activity.editable,
											activity.state,
											activity.courseId,
											activity.fid);
							activity.finish();
						}
					}
				} else {
					// On success the dialog is driven to 100, labelled done, and then dismissed.
					if (activity.uploadDialog != null) {
						activity.uploadDialog.setProgress(100);
						activity.uploadDialog.setButtonA("完成");
						activity.uploadDialog.dismiss();
					}
				}
			}

		} else if ("com.yy.android.yyedu.assignment.finished"
				.equals(action)) {
			long courseId = bundle.getLong("courseId");
			long paperId = bundle.getLong("assignmentId");
			boolean next = bundle.getBoolean("allDone");
			// The screen closes only when the finished assignment matches this course and
			// assignment and allDone is false.
			if (courseId == activity.courseId
					&& paperId == activity.assignmentId
					&& !next) {
				activity.finish();
			}
		} else if ("com.yy.android.yyedu.upload.broadcastaction"
				.equals(action)) {

			int percent = bundle.getInt("progress");
			String filename = bundle.getString("filename");
			boolean isdone = bundle.getBoolean("isDone");
			boolean isfail = bundle.getBoolean("isFail");

			// itemState is created once. If answerPics is null, the handler returns with itemState
			// set but lacking a file list, and later events skip this block.
			if (activity.itemState == null) {
				activity.itemState = new ItemState();
				activity.itemState.setItemId(activity.itemId);
				activity.itemState.setTotalProgress(0);
				activity.itemState.setTotalState(FileStateEnum.UPLOADING);

				ArrayList<FileState> statelist = new ArrayList<FileState>();
				if (activity.answerPics == null) {
					return;
				}
				// Null pictures and pictures with an empty URL get no FileState.
				for (PicInfo pic : activity.answerPics) {
					if (pic == null
							|| StringUtils2.isEmpty(pic.getUrl())) {
						continue;
					}
					FileState state = new FileState();
					state.setProgress(0);
					state.setState(FileStateEnum.UPLOADING);
					state.setUrl(pic.getUrl());
					statelist.add(state);
				}
				activity.itemState.setFileStateList(statelist);
			}
			// The isDone/isFail pair marks the named file as failed, succeeded or still uploading,
			// at the reported percent.
			if (isdone && isfail) {
				// setstate fail
				activity.itemState.setState(filename, percent,
						FileStateEnum.UPLOADFAIL);

			} else if (isdone && !isfail) {
				// state success
				activity.itemState.setState(filename, percent,
						FileStateEnum.UPLOADSUCCESS);
			} else {
				// setstate uploading.
				activity.itemState.setState(filename, percent,
						FileStateEnum.UPLOADING);
			}
			if (activity.uploadDialog != null) {
				int totalPercent = activity.itemState.getTotalProgress();
				// Upload progress alone is held at 99; the dialog shows 100 only when the commit
				// success branch sets it.
				if (totalPercent == 100) {
					totalPercent = 99;
				}
				activity.uploadDialog.setProgress(totalPercent);
			}
		}
	}
}
