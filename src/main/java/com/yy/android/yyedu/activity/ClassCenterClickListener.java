/*
 * Click handler for the login screen that opens the class center activity; the clear-top flag
 * closes any activities stacked above an existing instance of it in the task.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

/**
 * <br> Location: com.yy.android.yyedu.activity
 */
class ClassCenterClickListener implements View.OnClickListener {
    
    final LoginActivity activity;

    ClassCenterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, YYClassCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
