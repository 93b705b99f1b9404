package com.bratevik.outlet;

import android.util.SparseArray;

public class LoginRequest$ModIMUInfoReq extends LoginRequest$LoginBaseReq
{
    public static final int rtype = 14;

    SparseArray<byte[]> mProps = new SparseArray<byte[]>();

    public LoginRequest$ModIMUInfoReq(){}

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
