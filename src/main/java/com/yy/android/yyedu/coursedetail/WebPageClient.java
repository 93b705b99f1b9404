/*
 * WebViewClient for the course page. It hands URL overriding and load errors to the activity, and
 * after each finished load without an error it swaps the loading layout for the web view. It also
 * drives a purchase sequence across page loads using payStatus and playResult. After
 * checkBuyState("3"), the next finish moves playResult from 1 to 2 and shows a progress dialog.
 * The finish after that dismisses the dialog, expands the page layout, and sets playResult to 3,
 * which ends the sequence.
 */
package com.yy.android.yyedu.coursedetail;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final RecorderCourseDetailActivity activity;

    WebPageClient(final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
        return activity.handleUrlLoading(view, urlString);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.onLoadFailed(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // While hasLoadError is true nothing here changes, so the web view and the loading layout
        // keep their current visibility.
        if (!activity.hasLoadError) {

            activity.webView.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.INVISIBLE);
            if (activity.payStatus == 3 && activity.playResult == 2) {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                // WebViewClient callbacks run on the UI thread, so runOnUiThread runs this task at
                // once.
                activity.runOnUiThread(new DisplayLayoutTask(this));

                activity.playResult = 3;
            } else if (activity.payStatus == 3 && activity.playResult != 0 && activity.playResult != 3) {
                activity.playResult++;
                // The null check keeps a repeated finish from stacking a second dialog.
                if (activity.progressDialog == null) {
                    activity.progressDialog =
                            ProgressDialog.show(activity, "", "购买中...", true);
                }
            }
        }
    }
}
