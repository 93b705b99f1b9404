/*
 * Debug click handler that opens the IM screen from the test activity with an explicit intent that
 * carries no extras.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.yy.android.yyedu.im.ui.ImActivity;

class TestImClickListener implements View.OnClickListener {

    final TestActivity activity;

    TestImClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImActivity.class);
        activity.startActivity(intent);
    }

}
