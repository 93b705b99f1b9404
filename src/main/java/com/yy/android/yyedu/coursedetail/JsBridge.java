/*
 * Object exposed to the course page's JavaScript through a WebView, so each annotated method can
 * be called from page scripts. These calls arrive on a WebView worker thread rather than the UI
 * thread. For that reason, work that touches views or the web view is handed to runOnUiThread as
 * small task objects (cover load, start play, JS callbacks). Plain fields such as payStatus,
 * playResult, classId and pendingFilePath are written directly on the shared activity. Payment
 * requests are routed by type either to the activity's pay thread or to the WX helper.
 */
package com.yy.android.yyedu.coursedetail;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.share.WXPayReq;
import com.yy.android.educommon.share.WXShareHelper;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.data.OnPayResult;
import com.yy.android.yyedu.data.Pay;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class JsBridge {
    final RecorderCourseDetailActivity activity;

    public JsBridge(
            final RecorderCourseDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * payType 1 parses a Pay object and starts the activity's pay thread with its order id and pay
     * URL. payType 2 parses a WXPayReq with Gson and hands it to a new WX helper. Any other type
     * is ignored, and a null parse result does nothing. Only IOException is caught for type 1,
     * while type 2 catches every Exception.
     */
    @JavascriptInterface
    public void pay(String payInfo, int payType) {
        Logger2.debug(this, "json string: %s ", payInfo);
        if (payType == 1) {
            Pay pay;
            try {
                pay = JsonUtils.fromJson(payInfo, Pay.class);
                if (pay != null) {
                    Logger2.verbose(this, pay.toString());
                    activity.startPayThread(pay.getOrderId(), pay.getPayUrl());
                }
            } catch (IOException e) {
                Logger2.error(this, e);
            }
        } else if (payType == 2) {
            try {
                Gson g = new Gson();
                WXPayReq res = g.fromJson(payInfo, WXPayReq.class);
                if (res != null) {
                    Logger2.info(this, res.toString());
                    WXShareHelper helper = new WXShareHelper(activity);
                    helper.pay(res);
                }

            } catch (Exception e) {
                Logger2.error(this, e);
            }
        }

    }

    /**
     * Builds a three-entry map: the app version name, the fixed platform "Android", and wxpay as
     * "1" or "0" depending on whether the WX API is supported. It then calls the page function
     * named by jsFunction on the UI thread as fn('<map as JSON>').
     */
    @JavascriptInterface
    public void getAppInfo(final String jsFunction) {
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("version", YYEduApplication.getVersionName());
        map.put("platform", "Android");
        map.put("wxpay", String.valueOf(new WXShareHelper(activity).isApiSupported() ? 1 : 0));

        final Gson gson = new Gson();

        Logger2.info(this, "getAppInfo jsFunction: %s json: %s ", jsFunction, gson.toJson(map));

        activity.runOnUiThread(new JsCallbackTask(this, jsFunction, gson, map));
    }

    /**
     * Only result code 99 has an effect: it asks the login controller to require login from this
     * activity. Any other code, a null parse or an IOException is just logged.
     */
    @JavascriptInterface
    public void onPayResult(String payResultInfo) {
        Logger2.debug(this, "onPayResult json string: %s ", payResultInfo);
        OnPayResult payResult;
        try {
            payResult = JsonUtils.fromJson(payResultInfo, OnPayResult.class);
            if (payResult != null) {
                Logger2.debug(this, "onPayResult res: %d ", payResult.getRes());
                switch (payResult.getRes()) {
                    case 99:
                        LoginController.getInstance().requireLogin(activity);
                        break;
                }
            }
        } catch (IOException e) {
            Logger2.error(this, e);
        }
    }

    /**
     * State "3" sets playResult to 1 and payStatus to 3, which starts the purchase sequence that
     * WebPageClient.onPageFinished advances on later page loads. Any other state is only logged.
     */
    @JavascriptInterface
    public void checkBuyState(String state) {
        Logger2.debug(this, "checkBuyState:" + state);
        if (state.equals("3")) {
            activity.playResult = 1;
            activity.payStatus = 3;
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException for an id that is null or not numeric.
     * StartPlayTask later reports the stored value as a long.
     */
    @JavascriptInterface
    public void getClassId(String classId) {
        Logger2.debug(this, "getClassId:" + classId);
        activity.classId = Integer.valueOf(classId);
    }

    /**
     * Ignored until the activity has a non-empty url. It stores the path and cover, then maps
     * lessonType to payStatus: "1" or "4" give 2, "5" gives 1, "0" gives 0, and "3" gives 3 when
     * the path is non-null. Other types leave payStatus unchanged. On first load the cover is also
     * shown through ImageLoadTask.
     */
    @JavascriptInterface
    public void playRecordervideo(final String filepath, final String lessonType,
            String coverUrl, String pressUrl) {
        Logger2.debug(this, "getRecordervideoDetail:" + lessonType + "," + filepath + "," + coverUrl
                + "," + pressUrl);
        if (!TextUtils.isEmpty(activity.url)) {
            activity.pendingFilePath = filepath;
            activity.coverUrl = coverUrl;

            if (lessonType.equals("1") || lessonType.equals("4")) {
                activity.payStatus = 2;

            } else if (lessonType.equals("5")) {
                activity.payStatus = 1;
            } else if (lessonType.equals("0")) {
                activity.payStatus = 0;
            }
            if (activity.isFirstLoad) {
                activity.runOnUiThread(new ImageLoadTask(this, coverUrl));

            }
            if (activity.pendingFilePath != null && lessonType.equals("3")) {
                activity.payStatus = 3;
            }

        }
    }

    /**
     * Uses the same url guard as above, stores the path, and starts playback on the UI thread
     * through StartPlayTask.
     */
    @JavascriptInterface
    public void playRecordervideo(final String filepath) {
        Logger2.debug(this, "getRecordervideoDetail:" + filepath);
        if (!TextUtils.isEmpty(activity.url)) {
            activity.pendingFilePath = filepath;
            activity.runOnUiThread(new StartPlayTask(this));
        }
    }

    /**
     * Reads the SDK token here on the bridge thread, then passes it to the named page function on
     * the UI thread; TicketCallTask turns a null token into an empty argument.
     */
    @JavascriptInterface
    public void getTicket(String jsFunction) {
        Logger2.info(this, "get ticket jsFunction: %s", jsFunction);
        String uid = YYSdkController.getToken();
        activity.runOnUiThread(new TicketCallTask(this, jsFunction, uid));
    }

    /**
     * The state argument is only logged; every call broadcasts the cancel action with this
     * activity's courseId as an extra.
     */
    @JavascriptInterface
    public void checkCollectState(String state) {
        Logger2.debug(this, "checkCollectState:" + state);
        Intent intent = new Intent("cancel_recordcourse_action");
        intent.putExtra("courseId", activity.courseId);
        activity.sendBroadcast(intent);
    }



}
