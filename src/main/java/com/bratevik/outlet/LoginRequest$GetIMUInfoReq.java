package com.bratevik.outlet;

import java.util.ArrayList;
import java.util.List;

public class LoginRequest$GetIMUInfoReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 12;

    public int[] mUids;
    public List<byte[]> mProps ;
    public boolean mGetall;

    public LoginRequest$GetIMUInfoReq()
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
