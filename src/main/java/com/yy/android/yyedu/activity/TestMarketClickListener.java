/*
 * Debug click handler that sends an ACTION_VIEW intent for the market: details URI of the
 * com.yy.android.yyedu package; if no app handles that scheme, startActivity throws
 * ActivityNotFoundException.
 */
package com.yy.android.yyedu.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TestMarketClickListener implements View.OnClickListener {

    final TestActivity activity;

    TestMarketClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=com.yy.android.yyedu");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

}
