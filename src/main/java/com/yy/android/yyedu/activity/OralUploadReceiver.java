/*
 * Listens for three broadcasts about the current oral item and updates OralActivity from them. A
 * commit result stores the returned answer, then closes the upload dialog or handles the failure
 * by error code. An assignment-finished broadcast closes the page for its course and assignment.
 * Upload progress builds activity.itemState from the cached answer's material on first use,
 * updates per-file states and mirrors the total in the upload dialog.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.bean.FileState;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.FileStateEnum;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.QuestionAnswer;
import com.yy.android.yyedu.data.TypeContent;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

class OralUploadReceiver extends BroadcastReceiver {

    final OralActivity activity;

    OralUploadReceiver(OralActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if ("com.yy.android.yyedu.commitItemState.broadcastaction".equals(action)) {
            boolean isDone = bundle.getBoolean("isDone");
            boolean isFail = bundle.getBoolean("isFail");
            long intentItemId = bundle.getLong("itemId");
            int errcode = bundle.getInt("errcode");
            QuestionAnswer answerResult = (QuestionAnswer) bundle.getSerializable("questionAnswer");
            String errmsg = bundle.getString("errMsg");
            Logger2.info(this, "Errcode: %d ,Errmsg: %s ", errcode, errmsg);
            // questionAnswer is replaced only by a commit broadcast for this page's item.
            if (activity.itemData.getItemId() == intentItemId && answerResult != null) {
                activity.questionAnswer = answerResult;
            }
            // Only a finished commit for this page's item changes the UI; broadcasts for other
            // items only log.
            if (activity.itemData.getItemId() == intentItemId && isDone) {
                if (isFail) {
                    if (activity.uploadDialog != null) {
                        activity.uploadDialog.dismiss();
                    }
                    // Codes -99 and -3 open the network-error dialog with exit and retry buttons.
                    // Other codes show errmsg. -97 then leaves the page as it is, and any other
                    // code reopens the page as editable and finishes this one.
                    if (errcode != -99 && errcode != -3) {
                        UiUtils.showToast(context, errmsg);
                        if (errcode != -97) {
                            activity.editable = true;
                            OralActivity.start(context, activity.itemData, activity.editable, activity.state, activity.courseId, activity.fid);
                            activity.finish();
                        }
                    } else {
                        UiUtils.showNetworkErrorDialog(activity, new OralExitConfirmListener(this),
                                new OralUploadFailListener(this, errcode, intentItemId));
                    }
                } else {
                    // Success shows 100 and the done label before dismissing. The progress
                    // broadcasts below never send the dialog past 99.
                    if (activity.uploadDialog != null) {
                        activity.uploadDialog.setProgress(100);
                        activity.uploadDialog.setButtonA("完成");
                        activity.uploadDialog.dismiss();
                    }
                }
            }
        } else if ("com.yy.android.yyedu.assignment.finished".equals(action)) {
            long courseId = bundle.getLong("courseId");
            long assignmentId = bundle.getLong("assignmentId");
            boolean all_done = bundle.getBoolean("allDone");

            // Closes the page only when the finished assignment is this page's course and
            // assignment and allDone is false.
            if (courseId == activity.courseId && assignmentId == activity.assignmentId && !all_done) {
                activity.finish();
            }
        } else if ("com.yy.android.yyedu.upload.broadcastaction".equals(action)) {

            int progress = bundle.getInt("progress");
            String localpath = bundle.getString("filename");
            boolean isDone = bundle.getBoolean("isDone");
            boolean isFail = bundle.getBoolean("isFail");
            // itemState is built once, with one UPLOADING FileState for each material entry that
            // has a non-empty path. Null or pathless entries are skipped.
            if (activity.itemState == null) {
                ItemState itemState = new ItemState();
                itemState.setItemId(activity.itemId);
                itemState.setTotalProgress(0);
                itemState.setTotalState(FileStateEnum.UPLOADING);
                List<FileState> fileStates = new ArrayList<FileState>();
                ProtoItemDetail protoItemDetail = activity.answerCache.getItemDetail();
                // Returning here leaves itemState unset, so a later broadcast repeats this setup,
                // and this broadcast's progress is dropped.
                if (protoItemDetail == null) {
                    return;
                }
                QuestionAnswer answer = protoItemDetail.getAnswer();
                if (answer == null) {
                    return;
                }
                List<TypeContent> tcList = answer.getMaterial();
                if (tcList == null) {
                    return;
                }
                for (TypeContent content : tcList) {
                    if (content == null || StringUtils2.isEmpty(content.get_path())) {
                        continue;
                    }
                    FileState fileState = new FileState();
                    fileState.setProgress(0);
                    fileState.setState(FileStateEnum.UPLOADING);
                    fileState.setUrl(content.get_path());
                    fileStates.add(fileState);
                }
                itemState.setFileStateList(fileStates);
                activity.itemState = itemState;
            }
            // isDone with isFail marks the file failed, isDone alone marks it succeeded, and
            // anything else keeps it uploading. The path from the broadcast's filename extra picks
            // the file.
            if (isDone && isFail) {
                activity.itemState.setState(localpath, progress, FileStateEnum.UPLOADFAIL);
            } else if (isDone && !isFail) {
                activity.itemState.setState(localpath, progress, FileStateEnum.UPLOADSUCCESS);
            } else {
                activity.itemState.setState(localpath, progress, FileStateEnum.UPLOADING);
            }
            if (activity.uploadDialog != null) {
                int tp = activity.itemState.getTotalProgress();
                // A total of 100 is shown as 99, so the dialog reaches 100 only when the commit
                // succeeds above.
                if (tp == 100) {
                    tp = 99;
                }
                activity.uploadDialog.setProgress(tp);
            }
        }
    }
}
