/*
 * Runs the login side of the SDK: outgoing requests go through the shared ProtoMgrImpl, and
 * incoming module-0 messages pass to a LoginEventHandler, which calls back sendEvent to fan
 * decoded events out to registered watchers. The watcher list is guarded by this object's monitor.
 * systemInit gathers device, network and app details into one SystemInfoSetReq, and the other
 * methods wrap UAuth calls and hash a password to SHA-1 hex.
 */
package com.bratevik.login;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;

import com.duowan.mobile.uauth.UAuth;
import com.duowan.mobile.utils.LogToES;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.base.YYSdkService;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SDKParam;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

public class LoginImpl implements ILogin {
    /**
     * Watchers in registration order, without duplicates; watch, revoke and sendEvent touch it
     * only under this object's lock.
     */
    ArrayList<IWatcher> mWatchers = new ArrayList<IWatcher>();

    /**
     * Built in a field initializer with this, so the handler can reach sendEvent and mProtoMgr.
     */
    LoginEventHandler mEvtHandler = new LoginEventHandler(this);
    ProtoMgrImpl mProtoMgr;

    public LoginImpl(ProtoMgrImpl mgr) {
        mProtoMgr = mgr;
    }

    /**
     * Returns the manager's result, or -1 without sending when the request or the manager is null.
     */
    public int sendRequest(ProtoReq req) {
        if (req != null && mProtoMgr != null) {
            return mProtoMgr.sendRequest(req);
        } else {
            return -1;
        }
    }

    /**
     * Adding a watcher that is already present has no effect, since contains compares with equals.
     */
    public void watch(IWatcher watcher) {
        if (watcher != null) {
            synchronized (this) {
                if (watcher != null && mWatchers.contains(watcher) == false) {
                    Log.i("LoginImp", "watch");
                    mWatchers.add(watcher);
                }
            }
        }
    }

    public void revoke(IWatcher watcher) {
        synchronized (this) {
            if (watcher != null && mWatchers.contains(watcher) == true) {
                mWatchers.remove(watcher);
            }
        }
    }

    /**
     * Only module 0 is handled; messages for any other module are ignored.
     */
    public void onEvent(int moduleid, int msgid, byte[] data) {
        switch (moduleid) {
            case 0:
                mEvtHandler.onEvent(moduleid, msgid, data);
                break;
            default:
                break;
        }
    }

    public void sendEvent(ProtoEvent evt) {
        if (evt != null) {
            synchronized (this) {
                IWatcher wather = null;
                // Watchers run on a snapshot copy, so a watcher that calls watch or revoke from
                // its onEvent on this thread changes the list without breaking the loop. Other
                // threads calling watch or revoke wait until every watcher has run.
                Iterator iter = new ArrayList<IWatcher>(mWatchers).iterator();
                while (iter.hasNext()) {
                    wather = (IWatcher) iter.next();
                    wather.onEvent(evt);
                }
            }
        }
    }

    public void systemInit() {
        TelephonyManager telephonyManager = (TelephonyManager) mProtoMgr.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        // mcc and mnc come from the resource configuration; the TelephonyManager is used only for
        // the device id.
        int mcc = mProtoMgr.getAppContext().getResources().getConfiguration().mcc;
        int mnc = mProtoMgr.getAppContext().getResources().getConfiguration().mnc;
        LoginRequest.SystemInfoSetReq req = new LoginRequest.SystemInfoSetReq((byte) 0, YYSdkService.getNetType(mProtoMgr.getAppContext()));
        req.mnc = mnc;
        req.mcc = mcc;
        req.terminalType = mProtoMgr.getTerminalType();
        req.appname = mProtoMgr.getAppName();
        req.appVer = mProtoMgr.getAppVer();
        req.logFilePath = mProtoMgr.getLogFilePath();

        // Each device field below is assigned only when the platform returns non-null, so
        // otherwise the request keeps what the SystemInfoSetReq constructor set.
        String did = telephonyManager.getDeviceId();
        if (did != null) {
            req.imei = did;
        }

        String mac = null;
        WifiManager wm = (WifiManager) mProtoMgr.getAppContext().getSystemService(Context.WIFI_SERVICE);
        if (wm != null && wm.getConnectionInfo() != null)
            mac = wm.getConnectionInfo().getMacAddress();

        if (mac != null) {
            req.macaddr = mac;
        }

        String model = android.os.Build.MODEL;
        if (model != null) {
            req.mphoneModel = model;
        }

        String system_ver = android.os.Build.VERSION.RELEASE;
        if (system_ver != null) {
            req.mSystemVer = system_ver;
        }

        // When the manager supplies no log path, one is built from the external storage root plus
        // LogToES's path, encoded with the default charset; if either part is null, the field
        // stays null.
        if (req.logFilePath == null) {
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String libLogPath = LogToES.getLogPath();
            if (sdPath != null && libLogPath != null) {
                req.logFilePath = (sdPath + libLogPath).getBytes();
            }
        }

        SparseArray<byte[]> type2Icon = mProtoMgr.getType2Icon();
        for (int i = 0; i < type2Icon.size(); i++) {
            int key = type2Icon.keyAt(i);
            req.mType2Icon.put(key, type2Icon.get(key));
        }

        Log.i("YYSDK", "systemInit  " + "DeviceId(IMEI)= " + req.imei + " IMSI MCC (Mobile Country Code)= "
                + req.mcc + " IMSI MNC (Mobile Network Code)= " + req.mnc +
                " terminalType=" + req.terminalType + " phone model= " + req.mphoneModel + " phone system ver=" +
                req.mSystemVer + " logFilePath=" + req.logFilePath);
        sendRequest(req);
    }

    public byte[] getToken() {
        return UAuth.getTokenB("linkd");
    }

    public void synServerTime(int svrtime) {
        UAuth.synServerTime(svrtime);
    }

    /**
     * Returns the SHA-1 of passwd's default-charset bytes as 40 lowercase hex characters in ASCII
     * bytes, or null if no SHA-1 provider exists; a null passwd throws. Empty input skips update
     * but still yields a 20-byte digest.
     */
    public byte[] getPasswdSha1(String passwd) {
        byte[] rst = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("sha-1");
            int len = passwd.getBytes().length;
            byte[] input = passwd.getBytes();
            if (len > 0) {
                digest.update(input, 0, len);
            }
            byte[] srcDigest = digest.digest();

            String mDigits = "0123456789abcdef";
            char[] mDigitsBytes = new char[mDigits.length()];

            mDigits.getChars(0, mDigits.length(), mDigitsBytes, 0);

            rst = new byte[40];

            for (int i = 0; i < 20; ++i) {
                byte b = srcDigest[i];
                // The masks keep sign extension out: byte 0xF0 is -16, b & 0xf0 gives 240, shifted
                // right by 4 gives 15, written as 'f', and low is 0, written as '0'.
                int high = (b & 0xf0) >> 4;
                int low = b & 0x0f;
                rst[i * 2] = (byte) mDigitsBytes[high];
                rst[i * 2 + 1] = (byte) mDigitsBytes[low];
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("YYSDK", "morgan getPasswdSha1 exception");
            e.printStackTrace();
        }
        return rst;
    }
}
