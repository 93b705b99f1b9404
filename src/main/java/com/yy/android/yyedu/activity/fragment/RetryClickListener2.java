/*
 * Click handler for the empty image after a network failure: calls setAlive(false) on the task's
 * fragment and hides the clicked view.
 */
package com.yy.android.yyedu.activity.fragment;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final LoadAssignmentsTask task;

    RetryClickListener2(LoadAssignmentsTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.fragment.setAlive(false);
        view.setVisibility(View.GONE);
    }
}
