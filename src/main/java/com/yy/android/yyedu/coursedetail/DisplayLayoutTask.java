/*
 * UI-thread task, posted by the web page client, that hides the course video view and shows a
 * second exit button that finishes the activity.
 */
package com.yy.android.yyedu.coursedetail;

import android.view.View;
import android.view.ViewGroup;

import com.yy.android.yyedu.ViewIds;

class DisplayLayoutTask implements Runnable {

    final WebPageClient client;

    DisplayLayoutTask(final WebPageClient client) {
        this.client = client;
    }

    @Override
    public void run() {

        client.activity.findViewById(ViewIds.coursevideo).setVisibility(View.GONE);
        client.activity.findViewById(ViewIds.btn_exit2).setVisibility(View.VISIBLE);
        client.activity.findViewById(ViewIds.btn_exit2).setOnClickListener(
                new ExitClickListener(this));
        // Changes the container's existing params object in place and sets it back, which makes
        // the container lay out again, now filling its parent in both directions.
        ViewGroup.LayoutParams layoutParams =
                client.activity.webViewContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        client.activity.webViewContainer.setLayoutParams(layoutParams);

    }

}
