/*
 * Handles three broadcasts for the correction screen. Both download actions record the file's
 * progress and its fail, success or downloading state in the session-wide item-state map under its
 * itemId, then write the map back. Teacher-comment downloads then check, while
 * CorrectActivity.state is 2 or 3, whether the explain fragment's leading contents have all
 * downloaded. Plain downloads instead pass the updated state to the question fragment. The
 * assignment-finished action closes the activity, and for assignment types 3 and 4 it first opens
 * a reminder screen.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.yyedu.bean.FileState;
import com.yy.android.yyedu.bean.ItemState;
import com.yy.android.yyedu.bean.enums.FileStateEnum;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.data.TypeContent;

import java.util.HashMap;
import java.util.List;

/**
 * Tracks download progress broadcasts and the assignment-finished broadcast.
 */
class CorrectDownloadReceiver extends BroadcastReceiver {

	final CorrectActivity activity;

	CorrectDownloadReceiver(CorrectActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if ("com.yy.android.yyedu.download.teacher.comment.broadcastaction".equals(action)) {
            boolean isDone = bundle.getBoolean("isDone");
            boolean isFail = bundle.getBoolean("isFail");
            long itemId = bundle.getLong("itemId");
            int progress = bundle.getInt("progress");
            String url = bundle.getString("url");
            HashMap<Long, ItemState> itemStateMap = SessionCache.instance().getItemStateMap();
            // With no map in the session yet, a new one is made; it is stored back below, so later
            // broadcasts find it.
            if (itemStateMap == null) {
                itemStateMap = new HashMap<Long, ItemState>();
            }
            ItemState itemState = itemStateMap.get(itemId);
            if (itemState == null) {
                itemState = new ItemState();
            }
            itemState.setItemId(itemId);
            // Done with fail gives DOWNLOADFAIL and done without fail gives DOWNLOADSUCCESS.
            // Anything not done counts as DOWNLOADING whatever isFail says.
            if (isDone && isFail) {
                itemState.setState(url, progress, FileStateEnum.DOWNLOADFAIL);
            } else if (isDone && !isFail) {
                itemState.setState(url, progress, FileStateEnum.DOWNLOADSUCCESS);
            } else {
                itemState.setState(url, progress, FileStateEnum.DOWNLOADING);
            }
            itemStateMap.put(itemId, itemState);
            SessionCache.instance().setItemStateMap(itemStateMap);

            // Explain-fragment completion is checked only in states 2 and 3; in other states the
            // broadcast just updates the map.
            if (CorrectActivity.state == 2 || CorrectActivity.state == 3) {
                List<FileState> fileStateList = itemState.getFileStateList();

                boolean isdownloadingFail = false;
                List<TypeContent> explainList = activity.explainFragment.getContents();
                // count the contents before the first one of type 1
                int totalCount = 0;
                for (TypeContent e : explainList) {
                    if (e.getType() == 1)
                        break;
                    totalCount++;
                }
                // Walks the same leading contents and matches each content string against this
                // item's file URLs. A success match counts, and a fail match sets the failure
                // flag. For example, contents [A, B, type 1, ...] give totalCount 2; if A
                // succeeded and B is still downloading, successCount is 1 and nothing is reported
                // yet.
                int successCount = 0;
                for (TypeContent e : explainList) {
                    if (e.getType() == 1)
                        break;
                    String u = e.getContent();
                    for (FileState fs : fileStateList) {
                        if (u.equals(fs.getUrl())) {
                            if (fs.getState() == FileStateEnum.DOWNLOADSUCCESS) {
                                successCount++;
                            } else if (fs.getState() == FileStateEnum.DOWNLOADFAIL) {
                                isdownloadingFail = true;
                            }

                        }
                    }
                }
                // One failed file is reported at once with true, even if the others are done.
                if (isdownloadingFail) {
                    activity.explainFragment.onLoadResult(isdownloadingFail);
                    return;
                }
                // Reports false only once every leading content has downloaded. With no leading
                // contents both counts are 0, so it reports on the first broadcast.
                if (successCount == totalCount) {
                    activity.explainFragment.onLoadResult(isdownloadingFail);
                }
            }

        } else if ("com.yy.android.yyedu.download.broadcastaction".equals(action)) {
            boolean isDone = bundle.getBoolean("isDone");
            boolean isFail = bundle.getBoolean("isFail");
            long itemId = bundle.getLong("itemId");
            int progress = bundle.getInt("progress");
            String url = bundle.getString("url");
            HashMap<Long, ItemState> itemStateMap = SessionCache.instance().getItemStateMap();

            if (itemStateMap == null) {
                itemStateMap = new HashMap<Long, ItemState>();
            }

            ItemState itemState = itemStateMap.get(itemId);
            if (itemState == null) {
                itemState = new ItemState();
            }

            itemState.setItemId(itemId);
            if (isDone && isFail) {
                itemState.setState(url, progress, FileStateEnum.DOWNLOADFAIL);
            } else if (isDone && !isFail) {
                itemState.setState(url, progress, FileStateEnum.DOWNLOADSUCCESS);
            } else {
                itemState.setState(url, progress, FileStateEnum.DOWNLOADING);
            }

            itemStateMap.put(itemId, itemState);
            SessionCache.instance().setItemStateMap(itemStateMap);

            // The question fragment is told about every state change of this action, including
            // progress-only updates.
            activity.questionFragment.onItemStateChanged(itemState);

        } else if ("com.yy.android.yyedu.assignment.finished".equals(action)) {
            long courseId = bundle.getLong("courseId");
            long assignmentId = bundle.getLong("assignmentId");
            boolean allDone = bundle.getBoolean("allDone");
            // All three must hold: courseId matches the static CorrectActivity.courseId,
            // assignmentId matches this activity's field, and allDone is true.
            if (courseId == CorrectActivity.courseId && assignmentId == activity.assignmentId && allDone) {
                ProtoItemsInfo assignment = EnduringCache.instance().getProtoItemsInfoMap()
                        .get(activity.assignmentId);
                // An assignment missing from the cache, or of any type other than 3 or 4, just
                // finishes. Types 3 and 4 start AssignmentFinishedRemindActivity with the
                // assignmentId before finishing.
                if (assignment == null || (assignment.getType() != 4 && assignment.getType() != 3)) {
                    activity.finish();
                } else {
                    Intent newIntent = new Intent(activity, AssignmentFinishedRemindActivity.class);
                    newIntent.putExtra("assignmentId", assignmentId);
                    activity.startActivity(newIntent);
                    activity.finish();
                }
            }
        }
    }
}
