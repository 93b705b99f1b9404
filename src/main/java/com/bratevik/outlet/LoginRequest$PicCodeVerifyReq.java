package com.bratevik.outlet;

import java.util.ArrayList;
import java.util.List;

public class LoginRequest$PicCodeVerifyReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 11;

    /**
     * These fields are public and unset until the caller fills them.
     */
    public byte[] picId;
    public byte[] valiCode;
    public List<byte[]> wrapContext;

    public LoginRequest$PicCodeVerifyReq()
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
