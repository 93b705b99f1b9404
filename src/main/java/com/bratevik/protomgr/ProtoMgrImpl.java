/*
 * Initializes a native SDK once and owns the login, session, service, report and media modules
 * that sit on top of it. Either init overload copies the app identity into fields, folds them into
 * the shared mAppInfo, then calls initsdk, which opens the "lbscache" store and starts the native
 * bridge. Only if that succeeds does initModule start stats, media and a background service and
 * send the first login request. sendRequest marshals requests to YYSdk, retrying init lazily,
 * while the IYYAPICallback methods persist Base64 blobs and route native events to modules by
 * type. deInit tears this down and clears module references under the instance lock.
 */
package com.bratevik.protomgr;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.duowan.mobile.utils.YLog;
import com.dw.android.itna.DwItna;
import com.media.channel.MediaVideoImp;
import com.bratevik.base.IYYAPICallback;
import com.bratevik.base.ProtoReq;
import com.bratevik.base.YYSdkService;
import com.bratevik.jni.YYSdk;
import com.bratevik.login.LoginAccountInfo;
import com.bratevik.login.LoginImpl;
import com.bratevik.misc.ConfigLoader;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.IMediaVideo;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.ISvc;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SDKParam;
import com.bratevik.report.ReportImpl;
import com.bratevik.sess.SessionImpl;
import com.bratevik.stats.BrateVikStats;
import com.bratevik.svc.SvcImpl;

public class ProtoMgrImpl
        implements IYYAPICallback
{
    /**
     * Static, so it is shared by every instance; init sets it, and the lazy init in sendRequest,
     * service start and stop, media init and getAntiRes all read it.
     */
    private static Context mContext = null;
    private byte[] mAppName;
    private byte[] mAppVer;
    private SDKParam.AppInfo mAppInfo;
    /**
     * Set true only in initsdk once the native side reports it is initialized, and cleared by
     * deInit; it gates both init overloads and sendRequest.
     */
    private boolean mInited;
    private LoginImpl mLogin;
    private ReportImpl mReport;
    private byte[] mLogFilePath;
    /**
     * Opened by initsdk; every cache and get method dereferences it directly, so they need init to
     * have run first.
     */
    private SharedPreferences mLbsCache;
    private SessionImpl mSess;
    private MediaVideoImp mMedia;
    private SvcImpl mSvc;
    private YYSdk mSdkJni;
    private BrateVikStats mStats;
    private long mTerminalType;
    /**
     * Only setType2Icon adds entries and nothing removes them, so keys from earlier calls persist.
     */
    private SparseArray<byte[]> mType2Icon;
    private int mVerInt;

    /**
     * mAppInfo is created here so buildAppInfo can fill it and sendRequest can hand it to init
     * before any init has succeeded.
     */
    public ProtoMgrImpl()
    {
        this.mSess = null;
        this.mLogin = null;
        this.mSvc = null;
        this.mReport = null;
        this.mMedia = null;
        this.mAppInfo = null;
        this.mLogFilePath = null;
        this.mInited = false;
        this.mTerminalType = 0L;
        this.mType2Icon = new SparseArray<byte[]>();
        this.mInited = false;
        this.mAppInfo = new SDKParam.AppInfo();
    }

    /**
     * Stores references, not copies, so mAppInfo.type2Icon is the same SparseArray as mType2Icon;
     * run it after the setters or it captures stale values.
     */
    private void buildAppInfo()
    {
        this.mAppInfo.appname = this.mAppName;
        this.mAppInfo.appVer = this.mAppVer;
        this.mAppInfo.verInt = this.mVerInt;
        this.mAppInfo.logPath = this.mLogFilePath;
        this.mAppInfo.terminalType = this.mTerminalType;
        this.mAppInfo.type2Icon = this.mType2Icon;
    }

    // Each config line has the form "<signal|svc>:<ip>:<port>".
    private void configDbgInfo()
    {
        // An empty config sends nothing at all.
        String config = ConfigLoader.readConfig();
        if (config.equals(""))
            return;
        LoginRequest.ConfigDbgAPReq req = new LoginRequest.ConfigDbgAPReq();
        String[] lines = config.split("\n");
        int i = lines.length;
        for (int j = 0; ; j++)
        {
            if (j >= i)
            {
                Log.i("YYSDK", "send ConfigDbgAPReq mode " + String.valueOf(req.mDbgMode) + " signal ip " + new String(req.mSignalApIp) + "signal port " + new String(req.mSignalApPort) + " svc ip " + new String(req.mSvcApIp) + "svc port " + new String(req.mSvcApPort));
                getLogin().sendRequest(req);
                break;
            }
            String line = lines[j];
            // A line with fewer than three colon-separated parts throws on the parts index access
            // below.
            String[] parts = line.split(":");
            if (parts[0].contains("signal"))
                req.configSignalAp((byte)1, parts[1].getBytes(), parts[2].getBytes());
            // The signal and svc checks are independent, so a tag containing both words is applied
            // twice.
            if (!parts[0].contains("svc"))
                continue;
            req.configSignalAp((byte)2, parts[1].getBytes(), parts[2].getBytes());
        }
    }

    private void initModule(SDKParam.AppInfo appInfo, SDKParam.LoginInfo loginInfo)
    {
        // Traffic collection starts before any module request so the login traffic below is
        // included.
        this.mStats = new BrateVikStats(this);
        this.mStats.startTrafficCollect();
        this.mLogin = (LoginImpl)getLogin();
        getSess();
        getMedia();
        this.mMedia.init(mContext);
        // The service is started with the static context, which init assigned before calling
        // initsdk.
        Intent intent = new Intent(mContext, YYSdkService.class);
        mContext.startService(intent);
        // systemInit runs before the debug AP request and the login request that follow.
        this.mLogin.systemInit();
        configDbgInfo();
        // Without login info a login request with empty account and password is still sent.
        if (loginInfo == null)
        {
            LoginRequest.LoginReqLogin emptyLoginReq = new LoginRequest.LoginReqLogin("", "");
            getLogin().sendRequest(emptyLoginReq);
        }
        else
        {
            LoginRequest.LoginReqLogin loginReq = new LoginRequest.LoginReqLogin(loginInfo.account, loginInfo.passwd);
            loginReq.setLoginType(loginInfo.loginType);
            if (loginInfo.props.size() > 0)
            {
                // Each prop is copied by its key, so sparse keys such as 3 and 7 keep their
                // values.
                for (int i = 0; i < loginInfo.props.size(); i++)
                {
                    int key = loginInfo.props.keyAt(i);
                    loginReq.setProps(key, loginInfo.props.get(key));
                }
            }
            getLogin().sendRequest(loginReq);
        }
    }

    private boolean initsdk(Context context)
    {
        // This store holds the cached client config, the default LBS data
        // and the per-app LBS IPs.
        this.mLbsCache = context.getSharedPreferences("lbscache", Context.MODE_PRIVATE);
        // Creating the modules here fills the fields before the native bridge starts, so early
        // callbacks from it find them.
        this.mLogin = (LoginImpl)getLogin();
        this.mSess = (SessionImpl)getSess();
        this.mReport = getReport();
        this.mSvc = (SvcImpl)getSvc();
        this.mMedia = (MediaVideoImp)getMedia();
        this.mSdkJni = new YYSdk(this);
        if (this.mSdkJni != null)
            this.mSdkJni.init();
        boolean inited;
        // The result depends only on the native isInit check; a false return leaves mInited false
        // and makes init skip initModule.
        if (!this.mSdkJni.isInit())
        {
            inited = false;
        }
        else
        {
            this.mInited = true;
            inited = true;
        }
        return inited;
    }

    @Override
    @TargetApi(value=9)
    public void cacheCliConfig(byte[] data)
    {
        // Base64.DEFAULT matches the decode in getCliConfig.
        String str = Base64.encodeToString(data, Base64.DEFAULT);
        // apply writes asynchronously on API 9 and later; commit is the synchronous write used
        // below that level.
        if (Build.VERSION.SDK_INT >= 9)
        {
            Log.i("YYSDK", "build version " + Build.VERSION.SDK_INT + " apply");
            this.mLbsCache.edit().putString("clientConfig", str).apply();
            return;
        }
        Log.i("YYSDK", "build version " + Build.VERSION.SDK_INT + " commit");
        this.mLbsCache.edit().putString("clientConfig", str).commit();
    }

    @Override
    @TargetApi(value=9)
    public void cacheDynDefLbs(byte[] data)
    {
        // Stored under "lbsDynDefaultLbs" in the same store as the client config and per-app IPs.
        String str = Base64.encodeToString(data, Base64.DEFAULT);
        if (Build.VERSION.SDK_INT >= 9)
        {
            Log.i("YYSDK", "build version " + Build.VERSION.SDK_INT + " apply");
            this.mLbsCache.edit().putString("lbsDynDefaultLbs", str).apply();
            return;
        }
        Log.i("YYSDK", "build version " + Build.VERSION.SDK_INT + " commit");
        this.mLbsCache.edit().putString("lbsDynDefaultLbs", str).commit();
    }

    @Override
    @TargetApi(value=9)
    public void cacheLbsIp(int appId, byte[] data)
    {
        // The key is the decimal appId, so appId 42 is stored under "42" beside the fixed
        // "clientConfig" and "lbsDynDefaultLbs" keys.
        String key = "" + appId;
        String str = Base64.encodeToString(data, Base64.DEFAULT);
        if (Build.VERSION.SDK_INT >= 9)
        {
            Log.i("YYSDK", "build version " + Build.VERSION.SDK_INT + " apply");
            this.mLbsCache.edit().putString(key, str).apply();
            return;
        }
        Log.i("YYSDK", "build version " + Build.VERSION.SDK_INT + " commit");
        this.mLbsCache.edit().putString(key, str).commit();
    }

    @Override
    public byte[] getLbsIp(int appId)
    {
        Log.i("YYSDK", "getLbsIp appId=" + appId);
        String key = "" + appId;
        // An absent key falls back to an empty string before decoding.
        return Base64.decode(this.mLbsCache.getString(key, ""), Base64.DEFAULT);
    }

    public void deInit()
    {
        // Calling it twice or before a successful init only logs.
        if (!this.mInited)
        {
            YLog.info("YYSDK", "deInit error, ProtoSDKMgrImpl is not initialized!!");
            return;
        }
        // Cleared first, so a re-entrant init during teardown is not blocked and sendRequest
        // treats the SDK as uninitialized.
        this.mInited = false;
        if (this.mStats != null)
            this.mStats.stopTrafficCollect();
        Intent intent = new Intent(mContext, YYSdkService.class);
        mContext.stopService(intent);
        this.mMedia.deInit();
        // Native teardown happens after media deInit and before the references are dropped.
        YYSdk.DeInitSDK();
        // Clearing under the same lock that getToken, synServerTime, getLogin and onEvent use
        // means those readers see either the old modules or null; later getters create new
        // instances.
        synchronized (this)
        {
            YLog.info("YYSDK", "ProtoMgrImpl jni deInit");
            this.mLogin = null;
            this.mSess = null;
            this.mMedia = null;
            this.mReport = null;
            this.mSvc = null;
            this.mStats = null;
            this.mSdkJni = null;
        }
        YLog.info("YYSDK", "protoMgrImp deinit success");
    }

    @Override
    public byte[] getAntiRes(byte[] data)
    {
        return DwItna.exec(mContext, data);
    }

    public Context getAppContext()
    {
        return mContext;
    }

    public byte[] getAppName()
    {
        return this.mAppName;
    }

    public byte[] getAppVer()
    {
        return this.mAppVer;
    }

    @Override
    public byte[] getCliConfig()
    {
        return Base64.decode(this.mLbsCache.getString("clientConfig", ""), Base64.DEFAULT);
    }

    @Override
    public byte[] getDynDefLbs()
    {
        byte[] data = Base64.decode(this.mLbsCache.getString("lbsDynDefaultLbs", ""), Base64.DEFAULT);
        Log.i("YYSDK", "getDynDefLbs data size=" + data.length);
        return data;
    }

    public ISession getSess()
    {
        if (this.mSess == null)
            this.mSess = new SessionImpl(this);
        return this.mSess;
    }

    public ISvc getSvc()
    {
        if (this.mSvc == null)
            this.mSvc = new SvcImpl(this);
        return this.mSvc;
    }

    public int getVerInt()
    {
        return this.mVerInt;
    }

    @Override
    public byte[] getToken()
    {
        // With no login module, before init or after deInit, an empty byte array is returned.
        synchronized (this)
        {
            byte[] token;
            if (this.mLogin != null)
                token = this.mLogin.getToken();
            else
                token = "".getBytes();
            return token;
        }
    }

    @Override
    public void synServerTime(int serverTime)
    {
        synchronized (this)
        {
            // Server time is dropped when no login module exists.
            if (this.mLogin != null)
                this.mLogin.synServerTime(serverTime);
        }
    }

    public synchronized void init(Context context, SDKParam.AppInfo appInfo, SDKParam.LoginInfo loginInfo)
    {
        // A repeat call after a successful init does nothing; after a failed one it runs again.
        if (!this.mInited)
        {
            // Setters ignore null or empty arrays, so earlier values survive a call that omits
            // them.
            setAppName(appInfo.appname);
            setAppVer(appInfo.appVer);
            setVerInt(appInfo.verInt);
            // appInfo.type2Icon must be non-null, since setType2Icon iterates it directly.
            setType2Icon(appInfo.type2Icon);
            setTerminalType(appInfo.terminalType);
            setLogFilePath(appInfo.logPath);
            buildAppInfo();
            LoginAccountInfo.getInstance().setLoginInfo(loginInfo);
            // Assigned before initsdk because initModule reads the static context, while initsdk
            // uses the parameter.
            mContext = context;
            if (initsdk(context))
            {
                initModule(this.mAppInfo, loginInfo);
                YLog.info("YYSDK", "protoMgrImp init success");
            }
        }
    }

    /**
     * This overload leaves mType2Icon as it was and sets everything else like the AppInfo version.
     */
    public synchronized void init(Context context, byte[] appName, byte[] appVer, int verInt, byte[] logPath, long terminalType, SDKParam.LoginInfo loginInfo)
    {
        if (!this.mInited)
        {
            setAppName(appName);
            setAppVer(appVer);
            setVerInt(verInt);
            setTerminalType(terminalType);
            setLogFilePath(logPath);
            buildAppInfo();
            LoginAccountInfo.getInstance().setLoginInfo(loginInfo);
            mContext = context;
            if (initsdk(context))
            {
                initModule(this.mAppInfo, loginInfo);
                YLog.info("YYSDK", "protoMgrImp init success");
            }
        }
    }

    // Returns -1 for an invalid request, 255 if the SDK could not be initialized
    // and 2 if the request could not be marshalled.
    public int sendRequest(ProtoReq req)
    {
        int result = -1;
        // Requests for module type 10001, or with request type -1, are rejected with -1 and never
        // trigger init.
        if ((req != null) && (req.modType() != 10001) && (req.reqType() != -1))
        {
            // The lazy init reuses the stored context, the last built mAppInfo and the login info
            // saved in LoginAccountInfo.
            if (!this.mInited)
                init(mContext, this.mAppInfo, LoginAccountInfo.getInstance().getLoginInfo());
            if (!this.mInited)
            {
                result = 255;
            }
            else
            {
                result = 2;
                byte[] data;
                try
                {
                    data = req.marshall();
                }
                catch (Exception e)
                {
                    // A marshalling exception returns 2 without reaching the native layer.
                    return result;
                }
                // Otherwise the native layer's own return code is passed through.
                result = YYSdk.sendRequest(req.modType(), req.reqType(), data);
            }
        }
        return result;
    }

    public ILogin getLogin()
    {
        // Locked like the other readers of mLogin, so a call racing deInit either gets the old
        // instance or creates a fresh one.
        synchronized (this)
        {
            if (this.mLogin == null)
                this.mLogin = new LoginImpl(this);
            return this.mLogin;
        }
    }

    public ReportImpl getReport()
    {
        if (this.mReport == null)
            this.mReport = new ReportImpl(this);
        return this.mReport;
    }

    public IMediaVideo getMedia()
    {
        if (this.mMedia == null)
            this.mMedia = new MediaVideoImp(this);
        return this.mMedia;
    }

    public Boolean loadMod(int mod)
    {
        return Boolean.valueOf(false);
    }

    @Override
    public void onEvent(int modType, int eventType, byte[] data)
    {
        // Type 10001 is ignored, matching the request filter in sendRequest.
        if (modType == 10001)
            return;
        LoginImpl login;
        SessionImpl sess;
        ReportImpl report;
        SvcImpl svc;
        // Fields are read under the lock and dispatched outside it, so handlers do not hold the
        // manager lock and a concurrent deInit cannot null a field mid-check.
        synchronized (this)
        {
            login = this.mLogin;
            sess = this.mSess;
            report = this.mReport;
            svc = this.mSvc;
        }
        // Types 0, 1, 3 and 4 go to login, session, report and service; any other type, or one
        // whose module is null, is dropped.
        if ((login != null) && (modType == 0))
            login.onEvent(modType, eventType, data);
        else if ((sess != null) && (modType == 1))
            sess.onEvent(modType, eventType, data);
        else if ((report != null) && (modType == 3))
            report.onEvent(modType, eventType, data);
        else if ((svc != null) && (modType == 4))
            svc.onEvent(modType, eventType, data);
    }

    void setAppName(byte[] appName)
    {
        // A null or empty name is ignored; otherwise a copy is stored, so later changes to the
        // caller's array do not reach the SDK.
        if ((appName != null) && (appName.length > 0))
        {
            int length = appName.length;
            byte[] copy = new byte[length];
            System.arraycopy(appName, 0, copy, 0, length);
            this.mAppName = copy;
        }
    }

    void setTerminalType(long terminalType)
    {
        this.mTerminalType = terminalType;
    }

    public long getTerminalType()
    {
        return this.mTerminalType;
    }

    void setLogFilePath(byte[] logPath)
    {
        // Same copy rule as setAppName: null or empty keeps the previous path.
        if ((logPath != null) && (logPath.length > 0))
        {
            int length = logPath.length;
            byte[] copy = new byte[length];
            System.arraycopy(logPath, 0, copy, 0, length);
            this.mLogFilePath = copy;
        }
    }

    public byte[] getLogFilePath()
    {
        return this.mLogFilePath;
    }

    void setAppVer(byte[] appVer)
    {
        // Same copy rule as setAppName for the version bytes.
        if ((appVer != null) && (appVer.length > 0))
        {
            int length = appVer.length;
            byte[] copy = new byte[length];
            System.arraycopy(appVer, 0, copy, 0, length);
            this.mAppVer = copy;
        }
    }

    private void setVerInt(int verInt)
    {
        this.mVerInt = verInt;
    }

    private void setType2Icon(SparseArray<byte[]> type2Icon)
    {
        // Entries with null values are skipped and equal keys overwritten; for {1: a, 2: null}
        // only key 1 is stored.
        for (int i = 0; ; i++)
        {
            if (i >= type2Icon.size())
                return;
            int key = type2Icon.keyAt(i);
            if (type2Icon.get(key) == null)
                continue;
            this.mType2Icon.put(key, type2Icon.get(key));
        }
    }

    public SparseArray<byte[]> getType2Icon()
    {
        return this.mType2Icon;
    }

    public static boolean isDebugMode(Context context)
    {
        boolean debuggable = false;
        // Static and independent of init, so it can be called before any SDK setup.
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try
        {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        }
        catch (Exception e)
        {
            Log.e("isDebugMode", "error!!");
            e.printStackTrace();
            applicationInfo = null;
        }
        // Debuggable only when the FLAG_DEBUGGABLE bit is set in the package's flags.
        if ((applicationInfo != null) && ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) > 0))
            debuggable = true;
        Log.i("Utils", "isDebugMode debuggable: " + debuggable);
        return debuggable;
    }
}
