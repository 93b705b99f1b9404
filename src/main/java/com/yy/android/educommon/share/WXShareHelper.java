/*
 * Wraps the WeChat SDK for web-page sharing and payment. register stores the app id in a static
 * field and passes it to wxapi.a. Each instance then builds its own api handle from that stored
 * id, so register must run before the constructor, or null is passed instead. shareWebpage and pay
 * fill SDK request objects and hand them to api.a.
 */
package com.yy.android.educommon.share;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.g.a_2;
import com.tencent.mm.sdk.g.e;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelmsg.h;

/**
 * 分享类，支持微信分享/支付相关
 */
public class WXShareHelper {
    private a_2 api;
    Context context;
    private static String appId;

    public WXShareHelper(Activity activity) {
        context = activity;
        api = e.a(activity, appId, false);
    }

    public static boolean register(Activity activity, String appId) {
        WXShareHelper.appId = appId;
        a_2 wxapi = e.a(activity, appId, false);
        //将该app注册到微信
        final boolean isSuccess = wxapi.a(appId);
        return isSuccess;
    }

    /**
     * 分享网页
     */
    public void shareWebpage(Activity activity, int scene, String shareTitle, String shareUrl, byte[]
            thumbImg, String description) {
        // When api.a() is false, a toast is posted on the UI thread and nothing is sent.
        if (!api.a()) {
            //api不支持，提示安装最新版本的微信
            activity.runOnUiThread(new ShowUpdateWeChatToast(this));
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webPage;
        msg.description = description;
        msg.thumbData = thumbImg;
        msg.title = shareTitle;

        h req = new h();
        req.a = String.valueOf(System.currentTimeMillis());
        req.c = msg;
        req.d = scene;
        api.a(req);
    }

    /**
     * 微信支付
     */
    public void pay(WXPayReq wxPayReq) {
        if (wxPayReq == null) {
            throw new IllegalArgumentException("WxPayReq is null");
        }

        // Each WXPayReq field is copied to a single-letter field of the SDK request, and the pairs
        // must match exactly; for example, packageValue goes to h and sign to i.
        com.tencent.mm.sdk.f.a_2 req = new com.tencent.mm.sdk.f.a_2();
        req.c = wxPayReq.appid;
        req.d = wxPayReq.partnerid;
        req.e = wxPayReq.prepayid;
        req.h = wxPayReq.packageValue;
        req.f = wxPayReq.noncestr;
        req.g = wxPayReq.timestamp;
        req.i = wxPayReq.sign;

        api.a(req);
    }

    /**
     * 微信是否支持分享/支付相关 true支持
     */
    public boolean isApiSupported() {
        // Both checks must pass, and api.b() is compared against a fixed minimum.
        return api.a() && api.b() >= 570425345;
    }
}
