/*
 * Click handler that delegates to the activity's exit, whatever view was clicked.
 */
package com.yy.android.yyedu.activity;

import android.view.View;

class WritingSubmitClickListener implements View.OnClickListener {

    final WritingActivity activity;

    WritingSubmitClickListener(WritingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exit();
    }

}
