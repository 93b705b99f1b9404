package com.bratevik.outlet;

import com.bratevik.base.ProtoReq;

/**
 * Every subclass pushes its own fields before calling super.marshall, so the context string always
 * comes last in the body.
 */
public class LoginRequest$LoginBaseReq extends ProtoReq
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
