/*
 * Click handler for the exit button shown by the layout task; it reaches the activity through the
 * task's web client and finishes it.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final DisplayLayoutTask task;

    ExitClickListener(final DisplayLayoutTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.client.activity.finish();

    }

}
