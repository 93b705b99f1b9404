package com.bratevik.outlet;

public class SvcRequest$SvcJoinGroupReq extends SvcRequest$SvcBaseReq
{
    public static final int rtype = 5;
    public SvcRequest$UserGroupIdAndType[] mGroupAndType;

    public SvcRequest$SvcJoinGroupReq(SvcRequest$UserGroupIdAndType[] groupAndType)
    {
        this.mGroupAndType = null;
        this.mGroupAndType = groupAndType;
    }

    @Override
    public byte[] marshall()
    {
        int i = 0;
        int k;
        if (this.mGroupAndType != null)
            k = this.mGroupAndType.length;
        else
            k = 0;
        // A null array is sent as a count of 0 with no entries.
        pushInt(k);
        while (true)
        {
            if (i >= k)
                return super.marshall();
            // a missing entry is sent as the placeholder pair (1, 1)
            if (this.mGroupAndType[i] == null)
            {
                pushInt64(1L);
                pushInt64(1L);
            }
            else
            {
                // Each entry is two 64-bit values, type before id, the same order as the
                // placeholder pair.
                pushInt64(this.mGroupAndType[i].mGroupType);
                pushInt64(this.mGroupAndType[i].mGroupId);
            }
            i++;
        }
    }

    @Override
    public int reqType()
    {
        return 5;
    }
}
