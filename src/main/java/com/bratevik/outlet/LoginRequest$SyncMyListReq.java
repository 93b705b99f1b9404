package com.bratevik.outlet;

public class LoginRequest$SyncMyListReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 13;
    /**
     * Bit flags that may be combined; for example, SLIT plus GUILD gives cmd 1|4 = 5.
     */
    public static final byte CMD_SYNC_SLIT_FLAG = 1;
    public static final byte CMD_SYNC_QLIST_FLAG = 1 << 1;
    public static final byte CMD_YSNC_GUILD_FLAG = 1 << 2;
    public byte cmd;

    public LoginRequest$SyncMyListReq(){}

    public int reqType() {return rtype;}

    public byte[] marshall()
    {
        this.pushByte(cmd);
        return super.marshall();
    }

};
