package com.bratevik.outlet;

public class LoginRequest$RefreshPicCodeReq extends LoginRequest$LoginBaseReq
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
