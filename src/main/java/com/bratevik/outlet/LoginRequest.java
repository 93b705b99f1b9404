package com.bratevik.outlet;

import android.util.SparseArray;
import com.bratevik.base.ProtoReq;
import java.util.ArrayList;
import java.util.List;

public class LoginRequest {

    /**
     * App foreground/background report; the timestamp is taken when the request is built, not when it
     * is sent.
     */
    public static class AppStatusReq extends LoginBaseReq
    {
        public static final int rtype = 9;
        public long mTimestamp;
        public Boolean isForeGround;

        public AppStatusReq(Boolean isForeGroud)
        {
            this.isForeGround = isForeGroud;
            this.mTimestamp = System.currentTimeMillis();
        }

        public int reqType()
        {
            return rtype;
        }

        /**
         * Wire order is foreground flag, then the 64-bit timestamp, then the base context.
         */
        public byte[] marshall(){
            this.pushBool(isForeGround);
            this.pushInt64(mTimestamp);
            return super.marshall();
        }
    };

    /**
     * Subscribes to or cancels app IDs; mCmd takes one of the CMD_ values below.
     */
    public static class AppSubcribeReq extends LoginBaseReq
    {
        public static final int rtype = 5;
        public static final int CMD_APPSUB_BYAPPID = 1;
        public static final int CMD_APPCANCL_BYAPPID = 3;
        public static final int CMD_APPCANCL_ALL = 4;

        public int mCmd;
        public int[] mAppIds;

        public AppSubcribeReq(int cmd, int[] appids)
        {
            mCmd = cmd;
            mAppIds = appids;
        }

        public int reqType() { return rtype; }

        /**
         * The command goes before the ID array, so the receiver reads mCmd first.
         */
        public byte[] marshall()
        {
            pushInt(mCmd);
            pushIntArray(mAppIds);
            return super.marshall();
        }

    };

    /**
     * Holds the sub-channel IDs sent for one top channel in MultiChannelInfoReq.
     */
    public static class ChannSubIdSet
    {
        public int[] mSubSids = null;

        public ChannSubIdSet(int[] sids)
        {
            mSubSids = sids;
        }

        public void setSubSids(int[] sids)
        {
            mSubSids = sids;
        }

        /**
         * Appends to the current IDs; for example, {1,2} plus {3} gives {1,2,3}. Null input leaves the
         * set unchanged, and duplicates are kept.
         */
        public void addSubSids(int[] sids)
        {
            if (sids != null)
            {
                int baseLen = (mSubSids != null) ? mSubSids.length : 0;
                int[] targetArray = new int[baseLen + sids.length];
                for (int i = 0; i < baseLen; i++)
                {
                    targetArray[i] = mSubSids[i];
                }

                for (int i =0 ; i < sids.length; i++)
                {
                    targetArray[i + baseLen] = sids[i];
                }

                mSubSids = targetArray;
            }
        }

    };

    /**
     * Debug access-point settings; mDbgMode is a bit mask of DBG_SIGNAL (1) and DBG_SVC (2).
     */
    public static class ConfigDbgAPReq extends LoginBaseReq
    {
        public static final byte DBG_DISABLE = 0;
        public static final byte DBG_SIGNAL = 1;
        public static final byte DBG_SVC = 1 << 1;
        public static final int rtype = 102;

        public byte mDbgMode;
        /**
         * Default values, so marshall still has all four fields to push for an access point that was
         * never configured.
         */
        public byte[] mSignalApIp = "".getBytes();
        public byte[] mSignalApPort = "".getBytes();
        public byte[] mSvcApIp = "".getBytes();
        public byte[] mSvcApPort = "".getBytes();


        /**
         * Modes are OR-ed in, so configuring both gives mDbgMode 3. Any mode other than DBG_SIGNAL or
         * DBG_SVC is ignored.
         */
        public void configSignalAp(byte mode, byte[] ip, byte[] port)
        {
            if (mode == DBG_SIGNAL)
            {
                mDbgMode |= mode;
                mSignalApIp = ip;
                mSignalApPort = port;
            }
            else if (mode == DBG_SVC)
            {
                mDbgMode |= mode;
                mSvcApIp = ip;
                mSvcApPort = port;
            }
        }

        public int reqType(){
            return rtype;
        }

        public byte[] marshall(){

            this.pushByte(mDbgMode);
            this.pushBytes(mSignalApIp);
            this.pushBytes(mSignalApPort);
            this.pushBytes(mSvcApIp);
            this.pushBytes(mSvcApPort);
            return super.marshall();
        }
    };

    /**
     * The VFY_ values are separate single bits: 2, 4, 8 and 16.
     */
    public static class DynamicTokenVerifyReq extends LoginBaseReq
    {
        public static final int VFY_NONE = 0;
        public static final int VFY_MOBTOKEN = 0x02;
        public static final int VFY_HWTOKEN= 0x04;
        public static final int VFY_SMSCODE = 0x08;
        public static final int VFY_SEC_QESTION = 0x10;
        public static final int rtype = 18;

        public int tokenType;
        public byte[] question;
        public byte[] answer;
        public byte[] callBackData;

        public int reqType(){return rtype;}

        /**
         * Order is type, question, answer, callback data; the receiver reads the fields in this order.
         */
        public byte[] marshall(){
            this.pushInt(tokenType);
            this.pushBytes(question);
            this.pushBytes(answer);
            this.pushBytes(callBackData);


            return super.marshall();
        }
    };

    public static class GetGuildInfoReq extends LoginBaseReq
    {
        private int mUid;
        public static final int rtype = 23;

        /**
         * The value is only sent; it is not checked here.
         */
        public GetGuildInfoReq(int muid)
        {
            mUid = muid;
        }

        public int reqType()
        {
            return rtype;
        }

        public byte[] marshall()
        {
            this.pushInt(mUid);
            return super.marshall();
        }

    };

    public static class GetIMUInfoReq extends LoginBaseReq
    {
        public static final int rtype = 12;

        public int[] mUids;
        public List<byte[]> mProps ;
        public boolean mGetall;

        public GetIMUInfoReq()
        {
            mProps = new ArrayList<byte[]>();
        }

        public int reqType() {return rtype;}

        /**
         * The count is taken from mProps just before its entries are written, so the list must not
         * change while marshalling.
         */
        public byte[] marshall()
        {

            this.pushBool(mGetall);
            this.pushIntArray(mUids);
            this.pushInt(mProps.size());
            for (int i = 0 ; i < mProps.size(); i++)
            {
                this.pushBytes(mProps.get(i));
            }
            return super.marshall();

        }

    };

    /**
     * Has no fields of its own; only the base context is sent.
     */
    public static class GetMyChanListReq extends  LoginBaseReq {
        public static final int rtype = 25;
        public int reqType() {
            return rtype;
        }
        public byte[] marshall() {
            return super.marshall();
        }

    };

    public static class GetUInfoLogoReq extends LoginBaseReq
    {
        int muid;
        int mlogoType;

        public static final int rtype = 10;

        public GetUInfoLogoReq(int uid, int logoType)
        {
            muid = uid;
            mlogoType = logoType;
        }

        public int reqType(){return rtype;}

        /**
         * The logo type goes before the uid, which is the reverse of the constructor's argument order.
         */
        public byte[] marshall(){

            this.pushInt(mlogoType);
            this.pushInt(muid);

            return super.marshall();

        }

    };

    /**
     * Heartbeat with no body apart from the base context.
     */
    public static class HBReq extends LoginBaseReq
    {
        public static final int rtype = 8;

        public HBReq(){}

        public int reqType() { return rtype;}

        public byte[] marshall()
        {
            return super.marshall();
        }

    };

    public static class LeaveGuildReq extends LoginBaseReq
    {
        private int mSid;
        public static final int rtype = 24;

        public LeaveGuildReq(int sid)
        {
            mSid = sid;
        }

        public int reqType()
        {
            return rtype;
        }

        /**
         * The sid is the only field written before the base context.
         */
        public byte[] marshall()
        {
            this.pushInt(mSid);
            return super.marshall();
        }

    };

    /**
     * Every subclass pushes its own fields before calling super.marshall, so the context string always
     * comes last in the body.
     */
    public static class LoginBaseReq extends ProtoReq
    {
        protected String mContext = "";

        /**
         * The default is "", so the field starts non-null.
         */
        public void setCtx(String ctx)
        {
            this.mContext = ctx;
        }

        /**
         *@return the module type: login is 0
         *
         **/
        public int modType() {return 0;}

        public byte[] marshall()
        {
            this.pushString16(mContext);
            return super.marshall();
        }

    };

    /**
     * type defaults to 0 and is the only field written.
     */
    public static class LoginChargeFreeAuthorized extends LoginBaseReq
    {
        public static final int rtype = 20;
        public int type = 0;

        public int reqType(){return rtype;}

        public byte[] marshall(){

            this.pushInt(type);
            return super.marshall();

        }
    };

    /**
     * requester defaults to REQUESTER_APP (0) and is the only field written.
     */
    public static class LoginCheckLoginStopped extends LoginBaseReq
    {
        public static final int REQUESTER_APP  = 0;
        public static final int rtype = 21;

        public int requester = REQUESTER_APP;

        public int reqType(){return rtype;}

        public byte[] marshall(){
            this.pushInt(requester);
            return super.marshall();
        }
    };

    /**
     * requester defaults to REQUESTER_APP (0) and is the only field written.
     */
    public static class LoginLinkRecon extends LoginBaseReq
    {
        public static final int REQUESTER_APP = 0;
        public static final int rtype = 16;

        public int requester = REQUESTER_APP;

        public int reqType(){return rtype;}

        public byte[] marshall()
        {

            this.pushInt(requester);
            return super.marshall();

        }

    };

    public static class LoginReqLogin extends LoginBaseReq {
        public static final int LOGIN_TYPE_PASSPORT = 0;
        public static final int LOGIN_TYPE_EMAIL = 1;
        public static final int LOGIN_TYPE_YYID = 2;
        /**
         * LOGIN_TYPE_3RD is 255, set apart from the small login types 0 to 2.
         */
        public static final int LOGIN_TYPE_3RD = 255;
        public static final int LOGIN_PROP_FREE_CHARGE = 0;
        public static final int rtype = 1;

        private String mPassport = "";
        private String mPassword = "";
        /**
         * Starts as an empty array rather than null, so marshall always has a token to push.
         */
        private byte[] m3rdPartyToken = new byte[0];
        private int mLoginType = LOGIN_TYPE_PASSPORT;
        private SparseArray<byte[]> mProps;

        public LoginReqLogin(String passport, String password) {
            mProps = new SparseArray<>();
            mPassport = passport;
            mPassword = password;
        }

        public int reqType() {
            return rtype;
        }

        public byte[] get3rdPartyToken() {
            return m3rdPartyToken;
        }

        /**
         * A null token is ignored, and the earlier token stays.
         */
        public void set3rdPartyToken(byte[] token) {
            if (token != null) {
                m3rdPartyToken = token;
            }
        }

        public void setLoginType(int type) {
            mLoginType = type;
        }

        /**
         * A null value is ignored, so the key is not added. A repeated key replaces the earlier value.
         */
        public void setProps(int key, byte[] value) {
            if (value != null) {
                mProps.put(key, value);
            }
        }

        public byte[] marshall() {
            pushString16(mPassport);
            pushString16(mPassword);
            pushInt(mLoginType);
            pushBytes(m3rdPartyToken);
            // SparseArray gives keys in ascending order, so the props go out sorted by key, each as
            // the key followed by its bytes.
            int size = mProps.size();
            pushInt(size);
            for (int i = 0; i < size; i++) {
                int key = mProps.keyAt(i);
                pushInt(key);
                pushBytes(mProps.get(key));
            }
            return super.marshall();
        }
    }

    /**
     * Logout request with no body apart from the base context.
     */
    public static class LoginReqLogout extends  LoginBaseReq
    {
        public static final int rtype = 2;
        public LoginReqLogout() {}
        public int reqType() { return rtype; }


        public byte[] marshall()
        {
            return super.marshall();
        }

    };

    public static class ModIMUInfoReq extends LoginBaseReq
    {
        public static final int rtype = 14;

        SparseArray<byte[]> mProps = new SparseArray<byte[]>();

        public ModIMUInfoReq(){}

        public int reqType() { return rtype; }


        /**
         * Unlike LoginReqLogin, a null value is stored here as given.
         */
        public void setProps(int key, byte[] value)
        {
            mProps.put(key, value);
        }

        public byte[] marshall()
        {
            int size = mProps.size();
            this.pushInt(size);
            for (int i = 0; i < size; i++)
            {
                // Keys are sent as 16-bit shorts, so they must lie within short range to come out
                // unchanged.
                short keyTmp = (short)mProps.keyAt(i);

                this.pushShort(keyTmp);
                this.pushBytes(mProps.get(keyTmp));
            }
            return super.marshall();
        }

    };

    public static class ModSListReq extends LoginBaseReq
    {
        public static final int rtype = 15;

        public int sid;
        public int pid;
        public boolean bAdd;

        /**
         * pid is always set to 0 here; it can only change through the public field.
         */
        public ModSListReq(int s, boolean add)
        {
            sid = s;
            pid = 0;
            bAdd = add;
        }

        public int reqType() { return rtype; }

        public byte[] marshall()
        {

            // Order is sid, pid, then the add/remove flag.
            this.pushInt(sid);
            this.pushInt(pid);
            this.pushBool(bAdd);
            return super.marshall();

        }

    };

    /**
     * Requests properties for several top channels, each with its own set of sub-channel IDs.
     */
    public static class MultiChannelInfoReq extends LoginBaseReq
    {
        public static final int rtype = 22;
        public boolean mNeedAllProp =false;
        public SparseArray<ChannSubIdSet> mTopId2SubSids = new SparseArray<>();
        public short[] mPropKeySet = null;

        public MultiChannelInfoReq()
        {
        }

        /**
         * The map is stored as given, and it may be null.
         */
        public MultiChannelInfoReq(boolean needall, short[] propkeset, SparseArray<ChannSubIdSet> topId2SubSids)
        {
            mNeedAllProp = needall;
            mTopId2SubSids = topId2SubSids;
            mPropKeySet = propkeset;
        }

        public int reqType() {return rtype;}

        public byte[] marshall()
        {

            this.pushBool(mNeedAllProp);
            // A null map is sent as a count of 0 with no entries.
            int TopIdNr = mTopId2SubSids != null ? mTopId2SubSids.size() : 0;
            this.pushInt(TopIdNr);
            for (int i=0; i < TopIdNr; i++)
            {
                int topId = mTopId2SubSids.keyAt(i);
                // Each value must be non-null, because its mSubSids is read straight away.
                ChannSubIdSet subIdSet = mTopId2SubSids.valueAt(i);

                this.pushInt(topId);
                this.pushIntArray(subIdSet.mSubSids);
            }
            // The property-key list goes after all channel entries.
            this.pushShortArray(mPropKeySet);

            return super.marshall();
        }
    };

    public static class NetworkStatusReq extends LoginBaseReq {
        public static final int STATUS_WIFI = 0;
        public static final int STATUS_MOBILE = 1;
        public static final int STATUS_DISCONNECT = 2;
        public static final int STATUS_UNKNOWN = 3;
        public static final int rtype = 3;
        /**
         * Status codes are 0 to 3, as defined by the STATUS_ constants.
         */
        private int mStatus = STATUS_WIFI;
        private int mStatusExt = STATUS_WIFI;

        public NetworkStatusReq(int status) {
            this.mStatus = status;
            // mStatusExt is always STATUS_WIFI (0); no method changes it.
            this.mStatusExt = STATUS_WIFI;
        }

        public int reqType() {
            return rtype;
        }

        public byte[] marshall() {
            pushInt(mStatus);
            pushInt(mStatusExt);
            return super.marshall();
        }
    }

    public static class PicCodeVerifyReq extends LoginBaseReq
    {
        public static final int rtype = 11;

        /**
         * These fields are public and unset until the caller fills them.
         */
        public byte[] picId;
        public byte[] valiCode;
        public List<byte[]> wrapContext;

        public PicCodeVerifyReq()
        {
            wrapContext = new ArrayList<byte[]>();
        }

        public int reqType() {return rtype;}

        public byte[] marshall()
        {
            this.pushBytes(picId);
            this.pushBytes(valiCode);
            // The count is written first, then that many byte entries from wrapContext in list order.
            this.pushInt(wrapContext.size());
            for (int i = 0; i < wrapContext.size(); i++)
            {
                this.pushBytes(wrapContext.get(i));
            }
            return super.marshall();

        }

    };

    public static class RefreshPicCodeReq extends LoginBaseReq
    {
        /**
         * picCodeType takes ENGLISH_PIC_CODE (1) or CHINESE_PIC_CODE (2).
         */
        public static final int ENGLISH_PIC_CODE = 1;
        public static final int CHINESE_PIC_CODE = 2;
        public static final int rtype = 17;

        public int picCodeType;
        public byte[] strSeq;

        public int reqType(){return rtype;}

        public byte[] marshall(){

            this.pushInt(picCodeType);
            this.pushBytes(strSeq);
            return super.marshall();
        }
    };

    public static class SMSCodeReq extends LoginBaseReq 
    {
    	public static final int rtype = 19;

    	public byte[] callBackData;
    	public byte[] extension;

    	public int reqType(){return rtype;}

        public byte[] marshall(){
            // Callback data goes before the extension bytes.
            this.pushBytes(callBackData);
            this.pushBytes(extension);
            return super.marshall();
        }
    }

    public static class SvcDataReq extends LoginBaseReq
    {
        public static final int rtype = 4;
        public int mSvcType;
        public byte[] mData;

        public  SvcDataReq(int type, byte[] data)
        {
            mSvcType = type;
            mData = data;
        }

        public int reqType(){return rtype;}

        /**
         * The data uses pushBytes32, not pushBytes, so the receiver must read it with the matching
         * form.
         */
        public byte[] marshall(){
            this.pushInt(mSvcType);
            this.pushBytes32(mData);
            return super.marshall();
        }

    };

    public static class SyncMyListReq extends LoginBaseReq
    {
        public static final int rtype = 13;
        /**
         * Bit flags that may be combined; for example, SLIT plus GUILD gives cmd 1|4 = 5.
         */
        public static final byte CMD_SYNC_SLIT_FLAG = 1;
        public static final byte CMD_SYNC_QLIST_FLAG = 1 << 1;
        public static final byte CMD_YSNC_GUILD_FLAG = 1 << 2;
        public byte cmd;

        public SyncMyListReq(){}

        public int reqType() {return rtype;}

        public byte[] marshall()
        {
            this.pushByte(cmd);
            return super.marshall();
        }

    };

    public static class SystemInfoSetReq extends LoginBaseReq
    {
        public static final int rtype = 7;

        /**
         * The string fields default to "" and the byte arrays to null until the caller sets them.
         */
        public String imei = "";
        public byte mplatform;
        public String mphoneModel = "";
        public String mSystemVer = "";
        public byte mnetType;
        public int mnc;
        public int mcc;
        public String macaddr = "";
        public byte[] appname = null;
        public byte[] appVer = null;
        public int   mVerInt;
        public byte[] logFilePath = null;
        public long terminalType;

        /**
         * Maps an icon type to its bytes; the keys are sent as shorts.
         */
        public SparseArray<byte[]> mType2Icon = new SparseArray<byte[]>();

        public SystemInfoSetReq(byte platform, byte nettype)
    	{
    		mplatform = platform;
    		mnetType = nettype;
    	}

        public int reqType() {return rtype;}
        public byte[] marshall()
        {
            // Field order is fixed by the receiver: the two bytes, mnc, mcc, the four strings, the app
            // byte fields, the version, the log path, the 64-bit terminal type, then the icons.
            this.pushByte(mplatform);
            this.pushByte(mnetType);
            this.pushInt(mnc);
            this.pushInt(mcc);
            this.pushString16(imei);
            this.pushString16(mphoneModel);
            this.pushString16(mSystemVer);
            this.pushString16(macaddr);
            this.pushBytes(appname);
            this.pushBytes(appVer);
            this.pushInt(mVerInt);
            this.pushBytes(logFilePath);
            this.pushInt64(terminalType);

            int size = mType2Icon.size();
            this.pushInt(size);
            for (int i = 0; i < size; i++)
            {
                // The key is cast to short on the wire, so icon types must fit in 16 bits.
                int keyTmp = mType2Icon.keyAt(i);

                this.pushShort((short)keyTmp);
                this.pushBytes(mType2Icon.get(keyTmp));
            }
            return super.marshall();
        }
    };

    public static class TrafficStatisticReq extends LoginBaseReq
    {
        public static final int rtype = 6;
        /**
         * The period is sent as one signed byte, so it ranges from -128 to 127.
         */
        public byte poll_peroid;
        public int mRx;
        public int mTx;

        public TrafficStatisticReq(byte peroid, int mSecRx, int mSecTx)
        {
            poll_peroid = peroid;
            mRx = mSecRx;
            mTx = mSecTx;
        }

        public int reqType() {return rtype;}

        public byte[] marshall()
        {
            this.pushByte(poll_peroid);
            this.pushInt(mRx);
            this.pushInt(mTx);
            return super.marshall();
        }
    };

    /**
     * Sends a payload through the signal channel to the named service; mbWrapperRouter defaults to
     * true.
     */
    public static class TransmitDataViaSignalTunel extends LoginBaseReq
    {
    	public static final int rtype = 101;

    	public String mdstSrvName = null;
    	public boolean mbWrapperRouter = true;
    	public int minnerUri = 0;
    	public byte[] mpayload = null;

    	public TransmitDataViaSignalTunel(String dstSrvName, boolean bWrapperRouter, int innerUri, byte[] payLoad)
    	{
    		mdstSrvName = dstSrvName;
    		mbWrapperRouter = bWrapperRouter;
    		minnerUri = innerUri;
    		mpayload = payLoad;
    	}

    	public int reqType() 
    	{
    		return rtype;
    	}

    	public byte[] marshall()
    	{
            // Order is service name, router flag, inner URI, then payload.
            this.pushString16(mdstSrvName);
            this.pushBool(mbWrapperRouter);
            this.pushInt(minnerUri);
            this.pushBytes(mpayload);
    		return super.marshall();
        }
    };

    /**
     * cmd is CMD_REGISTER (0) or CMD_UNREGISTER (1); the platform byte defaults to 0.
     */
    public static class TransmitPushToken extends LoginBaseReq
    {
    	public static final byte CMD_REGISTER = 0;
    	public static final byte CMD_UNREGISTER = 1;
    	public static final int rtype = 100;

    	public byte cmd;
    	public byte[] btDeviceId;
    	public byte[] btTokenId;
    	public byte platform = 0;


    	public int reqType() 
    	{
    		return rtype;
    	}

    	public byte[] marshall()
    	{
    		// The device and token bytes go before cmd and platform, which is not the field
    		// declaration order.
    		this.pushBytes(btDeviceId);
            this.pushBytes(btTokenId);
            this.pushByte(cmd);
            this.pushByte(platform);
    		return super.marshall();
        }
    }

    /**
     * Each value must equal the rtype of the matching request class, for example LOGIN_REQ_LOGIN =
     * LoginReqLogin.rtype = 1. The values are not listed in order, and any two that are equal could
     * not be told apart.
     */
    public static class reqType
    {
        static final int LOGIN_REQ_LOGIN = 1;
        static final int LOGIN_REQ_LOGOUT = 2;
        static final int LOGIN_REQ_CHARGE_FREE_AUTH = 20;
        static final int LOGIN_REQ_ANONYM_CHECK = 21;
        static final int NETWORK_STATUS_REQ = 3;
        static final int LOGIN_REQ_LINK_RECON = 16;
        static final int LOGIN_REQ_REFRESH_VERIFY_CODE = 17;
        static final int LOGIN_REQ_DYNAMIC_TOKEN_VERIFY = 18;
        static final int LOGIN_REQ_SMSCODE = 19;
        static final int LOGIN_REQ_SERVICEDATA = 4;
        static final int LOGIN_REQ_APP_SUBSCRIBE = 5;
        static final int LOGIN_REQ_APP_STATUS = 9;
        static final int LOGIN_REQ_GET_UINFO_LOGO = 10;
        static final int LOGIN_REQ_PIC_VERIFY = 11;
        static final int LOGIN_REQ_GET_GUILD = 23;
        static final int LOGIN_REQ_LEAVE_GUILD = 24;
        static final int LOGIN_REQ_GET_MY_CHANLIST = 25;
        static final int LOGIN_REQ_MULTI_CHANNEL_INFO = 22;
        static final int NETWORK_TRAFFIC_STATISTIC_REQ = 6;
        static final int SYSTEMINFO_SET_REQ = 7;
        static final int HB_REQ = 8;
        static final int LOGIN_REQ_TRANSMIT_PUSH_TOKEN = 100;
        static final int LOGIN_REQ_TRANSMIT_VIA_SIGNAL = 101;
        static final int CONFIG_DEBUG_AP_REQ = 102;

        static final int LOGIN_REQ_IM_UINFO = 12;
        static final int LOGIN_REQ_SYNC_MYLIST = 13;
        static final int LOGIN_REQ_MOD_UINFO = 14;
        static final int LOGIN_REQ_MOD_SLIST = 15;
    }
}
