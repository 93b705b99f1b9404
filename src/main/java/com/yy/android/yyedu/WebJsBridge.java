/*
 * Exposes five methods that script in the activity's WebView can call: start a payment of type 1
 * or 2 from a JSON order, react to a pay result, report app info, enter a class channel and return
 * a ticket. Methods that answer the page wrap a javascript: URL in a Runnable and post it with
 * runOnUiThread, because these calls arrive on a WebView background thread while the WebView must
 * be touched on the UI thread.
 */
package com.yy.android.yyedu;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.educommon.share.WXPayReq;
import com.yy.android.educommon.share.WXShareHelper;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.data.EnterChannel;
import com.yy.android.yyedu.data.OnPayResult;
import com.yy.android.yyedu.data.Pay;
import com.yy.android.yyedu.login.LoginController;
import com.yy.android.yyedu.util.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class WebJsBridge {

    final WebCourseDetailActivity activity;

    public WebJsBridge(WebCourseDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * payType 1 parses a Pay with JsonUtils and passes its order id and pay URL to
     * activity.startPayThread; payType 2 parses a WXPayReq with Gson and hands it to
     * WXShareHelper.pay; any other value is ignored.
     */
    @JavascriptInterface
    public void pay(final String json, final int payType) {
        Logger2.info(this, "json string: %s ", json);
        if (payType == 1) {
            try {
                Pay pay = JsonUtils.fromJson(json, Pay.class);
                Logger2.verbose(this, pay.toString());
                if (null != pay) {
                    activity.startPayThread(pay.getOrderId(), pay.getPayUrl());
                }
            } catch (IOException e) {
                Logger2.error(this, e);
            }
        } else if (payType == 2) {
            try {
                Gson gson = new Gson();
                WXPayReq pay = gson.fromJson(json, WXPayReq.class);
                if (null != pay) {
                    Logger2.debug(this, pay.toString());
                    new WXShareHelper(activity).pay(pay);
                }

            } catch (Exception e) {
                Logger2.error(this, e);
            }
        }
    }

    /**
     * 操作结果通知
     */
    @JavascriptInterface
    public void onPayResult(String json) {
        Logger2.info(this, "onPayResult json string: %s ", json);

        try {
            OnPayResult res = JsonUtils.fromJson(json, OnPayResult.class);
            if (null != res) {
                Logger2.info(this, "onPayResult res: %d ", res.getRes());
                // Only result 99 acts, asking LoginController to require login for this activity;
                // every other value is only logged.
                switch (res.getRes()) {
                    case 99: {
                        LoginController.getInstance().requireLogin(activity);
                        break;
                    }
                }
            }
        } catch (IOException e) {
            Logger2.error(this, e);
        }

    }

    @JavascriptInterface
    public void getAppInfo(String jsFunction) {
        // Three entries; wxpay is "1" when WXShareHelper reports the API as supported and "0"
        // otherwise, and every value is a string.
        Map<String, String> map = new HashMap<String, String>(3);
        map.put("version", YYEduApplication.getVersionName());
        map.put("platform", "Android");
        map.put("wxpay", String.valueOf(new WXShareHelper(activity)
                .isApiSupported() ? 1 : 0));
        Gson gson = new Gson();
        Logger2.debug(this, "getAppInfo jsFunction: %s json: %s ", jsFunction,
                gson.toJson(map));

        // The same Gson and map go to AppInfoCallbackTask, which serialises the map again on the
        // UI thread.
        activity.runOnUiThread(new AppInfoCallbackTask(this, jsFunction, gson, map));
    }

    @JavascriptInterface
    public void enterChannel(String args) {
        Logger2.info(this, "enterChannel json string: %s ", args);

        // A null or empty args string does nothing, since TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(args)) {
            try {
                EnterChannel channelInfo = JsonUtils.fromJson(args,
                        EnterChannel.class);
                if (null != channelInfo) {
                    // When logged in, the class opens at once with sid and subsid cast to int and
                    // with the user's nick; otherwise login is required first, and a class intent
                    // built from the same values is handed over with that request.
                    if (LoginController.isLoggedIn()) {
                        ChannelActivity.enterClass(activity,
                                (int) channelInfo.getSid(),
                                (int) channelInfo.getSubsid(),
                                channelInfo.getStartTime(),
                                channelInfo.getEndTime(),
                                channelInfo.getCourseName(), "",
                                YYEduApplication.getNick());

                    } else {
                        LoginController.getInstance().requireLoginWithRedirect(activity,
                                ChannelActivity.buildClassIntent(activity,
                                        (int) channelInfo.getSid(),
                                        (int) channelInfo.getSubsid(),
                                        channelInfo.getStartTime(),
                                        channelInfo.getEndTime(),
                                        channelInfo.getCourseName(), "",
                                        YYEduApplication.getNick()));

                    }
                }
            } catch (IOException e) {
                Logger2.error(this, e);
            }
        }
    }

    /**
     * App向网页提供获取ticket的js接口(YY SDK)
     */
    @JavascriptInterface
    public void getTicket(String jsFunction) {
        Logger2.debug(this, "get ticket jsFunction: %s", jsFunction);
        // The token is read on the calling thread; TicketCallbackTask turns a null token into an
        // empty string argument.
        String ticket = YYSdkController.getToken();
        activity.runOnUiThread(new TicketCallbackTask(this, jsFunction, ticket));
    }

}
