/*
 * Handles the broadcast sent after one question of a homework assignment is submitted, and on
 * success updates the cached progress. It reads the submitted item's detail from the LRU file
 * cache and finds the item list for that detail's assignment in the enduring cache. It then
 * advances the matching assignment in two cached assignment lists: the one under key 0 and the one
 * under the course id. Each advance adds one to progress and, once progress reaches the total,
 * caps it and switches the assignment to the waiting-for-correction state; at most one finished
 * broadcast goes out per receipt. Finally it marks the item's state, writes the caches back and
 * shows a toast.
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.AssignmentStateEnum;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoItem;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.data.ProtoItemsInfo;
import com.yy.android.yyedu.data.ProtoLessonAssignment;
import com.yy.android.yyedu.service.BroadcastSender;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.UiUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 作业小题的提交回调
 * <br> Location: com.yy.android.yyedu.activity
 */
class CommitItemStateReceiver extends BroadcastReceiver {

    /**
     * Activity whose homework fragment adapter receives the updated assignment list; that adapter
     * may be null and is checked before each use.
     */
    final AssignmentActivity activity;

    CommitItemStateReceiver(AssignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        // Broadcasts with any other action are ignored; the sender is expected to attach the
        // extras read below.
        if ("com.yy.android.yyedu.commitItemState.broadcastaction".equals(action)) {
            // Bundle.getBoolean returns false for a missing key, so only a broadcast that
            // explicitly sets isDone true and leaves isFail false takes the update path.
            boolean isDone = bundle.getBoolean("isDone");
            boolean isFail = bundle.getBoolean("isFail");

            long itemId = bundle.getLong("itemId");
            long courseId = bundle.getLong("courseId");
            String errMsg = bundle.getString("errMsg");

            if (isDone && !isFail) {
                // isBroadCasted is shared by both list passes, so if the assignment matches in
                // both lists only the first match sends the finished broadcast.
                int progress = 0;
                boolean isBroadCasted = false;
                // The item detail is keyed by item id plus its JSON file path; the same key is
                // used again at the end to save the detail back.
                String path = AppPathHelper.getJsonPath("ProtoItemDetail", itemId);
                LruFileCacheKey key = YYEduLruCache.getLruFileCacheKey(itemId, path);
                ProtoItemDetail protoItemDetail = YYEduLruCache.instance().getItemDetialCache().get(key);
                HashMap<Long, ProtoItemsInfo> protoItemsInfoMap = EnduringCache.instance().getProtoItemsInfoMap();

                // A cache miss only logs; nothing is updated and no toast is shown.
                if (protoItemDetail == null) {
                    Logger2.error(this, "YYEduBroadcast.mBroadCastActionString_CommitItemState:protoItemDetail == null ");
                } else {
                    // The item list is looked up by the detail's assignment id, not by the item id
                    // from the broadcast.
                    ProtoItemsInfo protoItemsInfo = protoItemsInfoMap.get(protoItemDetail.getAssignmentId());

                    if (protoItemsInfo == null) {
                        Logger2.error(this, "YYEduBroadcast.mBroadCastActionString_CommitItemState:protoItemsInfo == null ");
                    } else {

                        List<ProtoItem> protoItems = protoItemsInfo.getItems();
                        // The assignment can be cached under two keys, 0 and the course id;
                        // handling continues if at least one of them exists, and each existing
                        // copy is advanced.
                        ProtoLessonAssignment protoLessonAssignment = EnduringCache.instance().getAssignmentsMap().get(0l);
                        ProtoLessonAssignment protoLessonAssignment2 = EnduringCache.instance().getAssignmentsMap().get(courseId);

                        if (protoLessonAssignment == null && protoLessonAssignment2 == null) {
                            Logger2.error(this, "YYEduBroadcast.mBroadCastActionString_CommitItemState:protoLessonAssignment == null && protoLessonAssignment2 == null");
                        } else {
                            List<ProtoAssignment> assignments;

                            if (protoLessonAssignment != null) {

                                assignments = protoLessonAssignment.getAssignments();

                                // An entry with a null assignment list returns at once, which also
                                // skips the item-state marking, cache write-back and toast below.
                                if (assignments == null) {
                                    Logger2.error(this, "YYEduBroadcast.mBroadCastActionString_CommitItemState:assignments == null ");
                                    return;
                                } else {

                                    for (ProtoAssignment assignment : assignments) {
                                        if (assignment.getAssignmentId() == protoItemDetail.getAssignmentId()) {
                                            progress = assignment.getProgress();
                                            // Worked example: progress 2 of total 3 becomes 3,
                                            // which reaches the total, so the state moves to
                                            // waiting-for-correction and finished=true is sent;
                                            // progress 0 of total 3 becomes 1 and finished=false
                                            // is sent.
                                            assignment.setProgress(progress + 1);
                                            if ((progress + 1) >= assignment.getTotal()) {
                                                Logger2.info(this, "Assignment progress:%d total: %d", progress + 1, assignment.getTotal());
                                                // Capping keeps progress from passing the total when
                                                // it was already at or beyond it, e.g. progress 5
                                                // with total 3 ends at 3.
                                                assignment.setProgress(assignment.getTotal());
                                                assignment.setState(AssignmentStateEnum.WAIT_CORRECT.getCode());
                                                assignment.setStateDesc("待批改");

                                                if (!isBroadCasted) {
                                                    BroadcastSender.sendAssignmentFinished(courseId, assignment.getAssignmentId(), true);
                                                    isBroadCasted = true;
                                                }
                                            } else {

                                                if (!isBroadCasted) {
                                                    BroadcastSender.sendAssignmentFinished(courseId, assignment.getAssignmentId(), false);
                                                    isBroadCasted = true;
                                                }
                                            }
                                        }
                                    }

                                    // The adapter gets the same list objects that were just
                                    // changed in place, so it shows the new progress and state.
                                    if (activity.homeworkFragment.adapter != null) {
                                        activity.homeworkFragment.adapter.setAssignments(assignments);
                                    }
                                }
                            }

                            // Repeats the same advance on the list cached under the course id; a
                            // finished broadcast already sent by the key-0 pass is not sent again.
                            if (protoLessonAssignment2 != null) {
                                assignments = protoLessonAssignment2.getAssignments();

                                if (assignments == null) {
                                    Logger2.error(this, "YYEduBroadcast.mBroadCastActionString_CommitItemState:assignments == null ");
                                    return;
                                } else {

                                    for (ProtoAssignment assignment : assignments) {
                                        if (assignment.getAssignmentId() == protoItemDetail.getAssignmentId()) {
                                            progress = assignment.getProgress();
                                            assignment.setProgress(progress + 1);
                                            if ((progress + 1) >= assignment.getTotal()) {
                                                assignment.setProgress(assignment.getTotal());
                                                assignment.setState(AssignmentStateEnum.WAIT_CORRECT.getCode());
                                                assignment.setStateDesc("待批改");
                                                if (!isBroadCasted) {
                                                    BroadcastSender.sendAssignmentFinished(courseId, assignment.getAssignmentId(), true);
                                                    isBroadCasted = true;
                                                }

                                            } else {
                                                if (!isBroadCasted) {
                                                    BroadcastSender.sendAssignmentFinished(courseId, assignment.getAssignmentId(), false);
                                                    isBroadCasted = true;
                                                }
                                            }
                                        }
                                    }

                                    if (activity.homeworkFragment.adapter != null) {
                                        activity.homeworkFragment.adapter.setAssignments(assignments);
                                    }

                                }
                            }

                            // Every item whose id equals the submitted item id gets state 1; the
                            // list is changed in place and then stored back.
                            for (ProtoItem item : protoItems) {
                                if (item.getItemId() == itemId) {
                                    item.setState(1);
                                }
                            }
                            // Stores the item list back under the detail's assignment id, hands
                            // the whole map to the enduring cache, then saves the item detail to
                            // its file under the key it was read with.
                            protoItemsInfo.setItems(protoItems);
                            protoItemsInfoMap.put(protoItemDetail.getAssignmentId(), protoItemsInfo);
                            EnduringCache.instance().setProtoItemsInfoMap(protoItemsInfoMap);
                            YYEduLruCache.instance().getItemDetialCache().putAndSaveToFile(key, protoItemDetail);
                            // The success toast appears only after every cache write above has
                            // run.
                            UiUtils.showToast(YYEduApplication.context, "作业提交成功\n同学,祝你早日成为学霸");
                        }
                    }
                }
            }
        }
    }

}
