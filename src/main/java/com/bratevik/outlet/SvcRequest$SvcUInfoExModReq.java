package com.bratevik.outlet;

import android.util.SparseArray;

public class SvcRequest$SvcUInfoExModReq extends SvcRequest$SvcBaseReq
{
    public static final int rtype = 7;
    public SparseArray<byte[]> mType2Icon;

    public SvcRequest$SvcUInfoExModReq()
    {
        this.mType2Icon = new SparseArray<byte[]>();
    }

    @Override
    public byte[] marshall()
    {
        int i = this.mType2Icon.size();
        pushInt(i);
        for (int j = 0; ; j++)
        {
            if (j >= i)
                return super.marshall();
            int k = this.mType2Icon.keyAt(j);
            // Types are cast to short, so 65536 collides with 0. Entries go out in ascending type
            // order.
            pushShort((short)k);
            pushBytes(this.mType2Icon.get(k));
        }
    }

    @Override
    public int reqType()
    {
        return 7;
    }

    /**
     * Null icons are ignored, and a repeated type overwrites the earlier icon.
     */
    public void setIcon(int type, byte[] icon)
    {
        if (icon != null)
            this.mType2Icon.put(type, icon);
    }
}
