/*
 * Listens for the "cancel_recordcourse_action" broadcast and removes the course with the given id
 * from the fragment's all-courses and recorded-courses lists. It pushes each changed list back
 * into its adapter, then refreshes the adapter of the current tab.
 */
package com.yy.android.yyedu.mycourse.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.yyedu.data.Course;

class CancelCourseReceiver extends BroadcastReceiver {

    final MyCourseFragment2 fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This string must match the IntentFilter that MyCourseFragment2 registers in
        // onCreateView.
        if (action.equals("cancel_recordcourse_action")) {
            // clean canceled course from cache
            long id = intent.getLongExtra("courseId", 0);
            for (Course course : fragment.allCourses) {
                if (id == course.getCourseId()) {
                    fragment.allCourses.remove(course);
                    if (fragment.allAdapter != null) {
                        fragment.allAdapter.setData(fragment.allCourses);
                    }
                    // The loop breaks right after the remove because the for-each loop would fail
                    // on the next step once the list has changed. Only the first course with a
                    // matching id is removed.
                    break;
                }
            }
            for (Course course : fragment.recordedCourses) {
                if (id == course.getCourseId()) {
                    fragment.recordedCourses.remove(course);
                    if (fragment.recordedAdapter != null) {
                        fragment.recordedAdapter.setData(fragment.recordedCourses);
                    }
                    break;
                }
            }
            // Refreshes whichever adapter belongs to the current tab, chosen by getCurrentAdapter.
            fragment.getCurrentAdapter().notifyDataSetChanged();
        }
    }

    CancelCourseReceiver(MyCourseFragment2 fragment) {
        this.fragment = fragment;
    }
}
