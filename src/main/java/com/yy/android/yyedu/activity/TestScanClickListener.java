/*
 * Debug click handler that launches the ZXing CaptureActivity with plain startActivity, so no scan
 * result comes back to the test activity.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

class TestScanClickListener implements View.OnClickListener {

    final TestActivity activity;

    TestScanClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivity(intent);
    }

}
