package com.bratevik.outlet;

/**
 * Subscribes to or cancels app IDs; mCmd takes one of the CMD_ values below.
 */
public class LoginRequest$AppSubcribeReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 5;
    public static final int CMD_APPSUB_BYAPPID = 1;
    public static final int CMD_APPCANCL_BYAPPID = 3;
    public static final int CMD_APPCANCL_ALL = 4;

    public int mCmd;
    public int[] mAppIds;

    public LoginRequest$AppSubcribeReq(int cmd, int[] appids)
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
