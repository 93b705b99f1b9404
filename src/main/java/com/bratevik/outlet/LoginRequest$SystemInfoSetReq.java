package com.bratevik.outlet;

import android.util.SparseArray;

public class LoginRequest$SystemInfoSetReq extends LoginRequest$LoginBaseReq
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

    public LoginRequest$SystemInfoSetReq(byte platform, byte nettype)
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
            int keyTmp = (int)mType2Icon.keyAt(i);

            this.pushShort((short)keyTmp);
            this.pushBytes(mType2Icon.get(keyTmp));
        }
        return super.marshall();
    }
};
