package com.bratevik.outlet;

/**
 * Debug access-point settings; mDbgMode is a bit mask of DBG_SIGNAL (1) and DBG_SVC (2).
 */
public class LoginRequest$ConfigDbgAPReq extends LoginRequest$LoginBaseReq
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
