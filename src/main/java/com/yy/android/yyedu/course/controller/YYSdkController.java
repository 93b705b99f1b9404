/*
 * Keeps one process-wide instance that starts the native SDK once and hands out the login,
 * service, session, report, media and database objects that init obtains. init must run before the
 * getters, which return null until it has assigned them. On an x86 ABI, or when init throws an
 * Error, isSdkInit stays false. getToken is static and does not depend on init, returning null
 * when the native library is unavailable.
 */
package com.yy.android.yyedu.course.controller;

import android.content.Context;
import android.os.Build;

import com.duowan.mobile.YYApp;
import com.duowan.mobile.uauth.UAuth;
import com.duowan.mobile.utils.YLog;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.utils.SDKLog;
import com.yy.mobile.YYHandlerMgr;
import com.bratevik.db.DCHelper;
import com.bratevik.db.IDatabase;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.IMediaVideo;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.ISvc;
import com.bratevik.report.IReport;

/**
 * 初始化YYsdk，并提供各接口对象
 */
public class YYSdkController {

    /**
     * Created lazily by getInstance.
     */
    private static YYSdkController me;


    private YYSdkController() {
    }


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static YYSdkController getInstance() {
        if (me == null) {
            synchronized (YYSdkController.class) {
                if (me == null) {
                    me = new YYSdkController();
                }
            }
        }

        return me;
    }


    // -------------------------------------------
    private boolean isSdkInit = false;

    private YYHandlerMgr mHandlerMgr = null;
    private ILogin mLogin = null;
    private ISvc mSvc = null;
    private ISession mSession = null;
    private IReport mReport = null;
    private IMediaVideo mMediaVideo = null;
    private IDatabase mDb;

    private YYApp mSdkApp = null;


    /**
     * 初始化yysdk
     *
     * @param parGetAudioMode 传给setAudioConfig(101, ...)的配置值
     */
    public void init(Context context, String appid, String tokenKey, String secKey, int parGetAudioMode) {
        // Only Error, such as a native link failure, is caught; an exception thrown inside
        // propagates to the caller. Fields assigned before a failure keep their values.
        try {
            // x86上不初始化YYSDK
            if (!isX86CPUABI()) {
                this.mSdkApp = new YYApp(context, null, true);
                this.mSdkApp.start();

                // The strings are turned into bytes with the platform default charset.
                IProtoMgr.instance().init(context, appid.getBytes(), tokenKey.getBytes(), 1, secKey.getBytes());

                // 获取各接口对象，并注册listener
                mHandlerMgr = new YYHandlerMgr();

                mLogin = IProtoMgr.instance().getLogin();
                mSession = IProtoMgr.instance().getSess();
                mReport = IProtoMgr.instance().getReport();
                mSvc = IProtoMgr.instance().getSvc();
                mMediaVideo = IProtoMgr.instance().getMedia();

                // The caller's value is passed as given under config key 101.
                mMediaVideo.setAudioConfig(101, parGetAudioMode);

                // Registers the handler manager so login and service events reach it.
                mLogin.watch(mHandlerMgr);
                mSvc.watch(mHandlerMgr);

                // SDK的日志输出
                YLog.registerLogger(new SDKLog());
                mDb = DCHelper.createDatabase(0);

                // Set last, so it is true only when every step above completed.
                isSdkInit = true;
            }
        } catch (Error e) {
            Logger2.error(this, "Init sdk error!", e);
            isSdkInit = false;
        }
    }


    private boolean isX86CPUABI() {
        // Exact, case-insensitive match, so other ABI names such as x86_64 do not skip
        // initialisation.
        return Build.CPU_ABI.toLowerCase().equals("x86");
    }


    /**
     * 一个简单get token的封装
     *
     * @return 获取UAuth Token, 若SDK未初始化则返回null
     */
    public static String getToken() {
        // Only UnsatisfiedLinkError is caught and turned into null; any other Error propagates.
        String tmp = null;
        try {
            tmp = UAuth.getToken("YOUR_UAUTH_APP_ID");
        } catch (UnsatisfiedLinkError e) {
            Logger2.warn("", "YYSDK is not init!");
        }

        return tmp;
    }


    public boolean isSdkInit() {
        return isSdkInit;
    }


    public YYHandlerMgr getHandlerMgr() {
        return mHandlerMgr;
    }


    public ILogin getLogin() {
        return mLogin;
    }


    public ISvc getSvc() {
        return mSvc;
    }


    public ISession getSession() {
        return mSession;
    }


    public IReport getReport() {
        return mReport;
    }


    public IMediaVideo getMediaVideo() {
        return mMediaVideo;
    }


    public IDatabase getDb() {
        return mDb;
    }


    public YYApp getSdkApp() {
        return mSdkApp;
    }
}
