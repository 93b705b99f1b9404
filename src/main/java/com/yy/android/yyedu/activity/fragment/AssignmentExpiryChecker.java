/*
 * Polls the cached assignments of the session's selected course every five seconds while the
 * fragment's resumed flag is true, and marks overdue ones in place. When any assignment changes,
 * the map entry is written back, the cache is persisted and MSG_EXPIRY_CHECK is posted to the
 * fragment's handler; otherwise MSG_EXPIRY_DELAY is posted. The sleep blocks, so this has to run
 * on a worker thread.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Message;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.cache.EnduringCache;
import com.yy.android.yyedu.cache.SessionCache;
import com.yy.android.yyedu.data.ProtoAssignment;
import com.yy.android.yyedu.data.ProtoLessonAssignment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class AssignmentExpiryChecker implements Runnable {
	
	final HomeworkFragment fragment;

	AssignmentExpiryChecker(HomeworkFragment homeworkFragment) {
		fragment = homeworkFragment;
	}

	@Override
	public void run() {
		// The flag is checked only between passes, so a pass and its sleep can still complete
		// after onPause.
		while (fragment.resumed) {
			long userSelectedCourseId = SessionCache.instance().USER_SELECTED_COURSEID;
			ProtoLessonAssignment lessonInfo = EnduringCache.instance()
					.getAssignmentsMap().get(userSelectedCourseId);
			List<ProtoAssignment> assignments;
			// A missing lesson entry yields no assignments, so nothing changes and a delay message
			// is still sent.
			if (lessonInfo == null) {
				assignments = null;
			} else {
				assignments = lessonInfo.getAssignments();
			}
			boolean hasModify = false;
			if(assignments != null){
				for (ProtoAssignment assignment : assignments) {
					if (assignment != null ) {
						String expired = assignment.getExpired();
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
						try {
							// An expiry string that doesn't match the pattern is logged, and that
							// assignment is left as it is.
							Date expiredDate = formatter.parse(expired);
							Date now = new Date();
							// 已过期且仍为状态4的作业标记为未提交
							if (!now.before(expiredDate)&& assignment.getState() == 4) {
								assignment.setState(5);
								assignment.setStateDesc("未提交");
								hasModify = true;
							}
						} catch (ParseException e1) {
							Logger2.error("isItemCommitExpired", e1.getMessage());
						}
					}
				}
			}
			if (hasModify) {
				EnduringCache.instance().getAssignmentsMap().put(userSelectedCourseId, lessonInfo);
				EnduringCache.instance().setAssignmentCacheByAssignmentsMap();
				fragment.handler.sendEmptyMessage(fragment.MSG_EXPIRY_CHECK);
			} else{
				Message delayMessage = new Message();
				delayMessage.what = fragment.MSG_EXPIRY_DELAY;
				fragment.handler.sendMessage(delayMessage);
			}
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				Logger2.logException("MyAssignmentFragment", e);
			}
		}
	}

}
