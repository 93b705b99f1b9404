/*
 * Static helpers that start activities from a given context or Activity. They cover a generic view
 * intent for a URL, BrowserActivity, the zxing CaptureActivity scanner and ImActivity. Each call
 * passes its arguments through unchanged and returns at once, without waiting for any result.
 */
package com.yy.android.yyedu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.zxing.client.android.CaptureActivity;
import com.yy.android.yyedu.activity.BrowserActivity;
import com.yy.android.yyedu.im.ui.ImActivity;

/**
 * Start intents and activities from here.
 */
public class IntentUtils
{

    /**
     * A null or empty URL does nothing. Otherwise the system picks an activity able to view the
     * parsed URI, and startActivity throws ActivityNotFoundException if none can.
     */
    public static void openUrl(Context context, String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    public static void openBrowser(Activity target, int gid, String url, String nickname, String purl, String cid,
            String ccid)
    {
        BrowserActivity.show(target, gid, url, nickname, purl, cid, ccid);
    }

    public static void openScanner(Activity target)
    {
        Intent intent = new Intent(target, CaptureActivity.class);
        target.startActivity(intent);
    }

    public static void openIm(Activity target, String sid, String nickname)
    {
        ImActivity.start(target, sid, nickname);
    }

}
