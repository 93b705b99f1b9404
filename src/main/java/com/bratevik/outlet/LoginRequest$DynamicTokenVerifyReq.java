package com.bratevik.outlet;

/**
 * The VFY_ values are separate single bits: 2, 4, 8 and 16.
 */
public class LoginRequest$DynamicTokenVerifyReq extends LoginRequest$LoginBaseReq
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
