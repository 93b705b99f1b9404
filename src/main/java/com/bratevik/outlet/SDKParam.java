package com.bratevik.outlet;

import android.util.SparseArray;

/**
 * Parameters handed to IProtoMgr/ProtoMgrImpl.init.
 */
public class SDKParam {

    /**
     * The app's identity and settings, sent to the SDK with the system info request.
     */
    public static class AppInfo {
        public byte[] appname;
        public byte[] appVer;
        public int verInt;
        public byte[] logPath;
        public long terminalType;
        public SparseArray<byte[]> type2Icon = new SparseArray<byte[]>();
    }

    /**
     * An account to log in with as soon as the SDK is initialised.
     */
    public static class LoginInfo {
        public String account = "";
        public String passwd = "";
        public int loginType;
        public SparseArray<byte[]> props = new SparseArray<byte[]>();
    }
}
