/*
 * Builds the request messages of one service module, each nested request class extending
 * SvcBaseReq, which in turn extends ProtoReq and reports module type 4 through modType while each
 * subclass reports its own request type through reqType. A caller constructs a request, optionally
 * fills the context, ext info or icons, then calls marshall. Each subclass marshall pushes its own
 * fields first and then calls up the chain, so SvcBaseReq appends the context after them and
 * ProtoReq.marshall produces the bytes. Arrays passed to constructors are stored by reference, so
 * changes made to them before marshall appear in the output.
 */
package com.bratevik.outlet;

import android.util.SparseArray;
import com.bratevik.base.ProtoReq;
import java.io.UnsupportedEncodingException;

public class SvcRequest {
    /**
     * Same value that SvcBaseReq.modType returns for every request class here.
     */
    public static final int  mtype = 4;

    /**
     * A user group a svc join or leave request names: its type and id.
     */
    public static class UserGroupIdAndType {
        public long mGroupType;
        public long mGroupId;

        public UserGroupIdAndType(long groupType, long groupId) {
            mGroupType = groupType;
            mGroupId = groupId;
        }
    }

    /**
     * Subclasses override marshall and reqType and end their marshall with super.marshall(), which
     * is what writes the context string after their own fields.
     */
    public static class SvcBaseReq extends ProtoReq
    {
        /**
         * Starts as an empty string rather than null so pushString16 always has a value; setCtx
         * replaces it.
         */
        protected String mContext;

        public SvcBaseReq()
        {
            this.mContext = "";
        }

        public void setCtx(String ctx)
        {
            this.mContext = ctx;
        }

        @Override
        public int modType()
        {
            return 4;
        }

        /**
         * Called last in each subclass chain, so the context is the final field pushed before
         * ProtoReq.marshall builds the result.
         */
        @Override
        public byte[] marshall()
        {
            pushString16(this.mContext);
            return super.marshall();
        }
    }

    public static class SvcCancelSubscribeReq extends SvcBaseReq
    {
        /**
         * rtype mirrors what reqType returns, and the same holds for the rtype of every nested
         * request class.
         */
        public static final int rtype = 3;
        public int[] mAppIds;

        public SvcCancelSubscribeReq(int[] appIds)
        {
            this.mAppIds = appIds;
        }

        @Override
        public byte[] marshall()
        {
            pushIntArray(this.mAppIds);
            return super.marshall();
        }

        @Override
        public int reqType()
        {
            return 3;
        }
    }

    public static class SvcDataReq extends SvcBaseReq
    {
        public static final int rtype = 1;
        public byte[] mData;
        public int mSubSid;
        public int mSvcType;
        public int msid;

        /**
         * marshall pushes these in the order svcType, sid, subSid, then data through pushBytes32.
         */
        public SvcDataReq(int svcType, int sid, int subSid, byte[] data)
        {
            this.mSvcType = svcType;
            this.msid = sid;
            this.mSubSid = subSid;
            this.mData = data;
        }

        /**
         * Sets subSid to 0, so it marshals exactly like the four-argument form called with subSid
         * 0.
         */
        public SvcDataReq(int svcType, int sid, byte[] data)
        {
            this.mSvcType = svcType;
            this.msid = sid;
            this.mSubSid = 0;
            this.mData = data;
        }

        @Override
        public byte[] marshall()
        {
            pushInt(this.mSvcType);
            pushInt(this.msid);
            pushInt(this.mSubSid);
            pushBytes32(this.mData);
            return super.marshall();
        }

        @Override
        public int reqType()
        {
            return 1;
        }
    }

    public static class SvcJoinGroupReq extends SvcBaseReq
    {
        public static final int rtype = 5;
        public UserGroupIdAndType[] mGroupAndType;

        public SvcJoinGroupReq(UserGroupIdAndType[] groupAndType)
        {
            this.mGroupAndType = null;
            this.mGroupAndType = groupAndType;
        }

        /**
         * Pushes a count and then one pair of 64-bit values per entry; a null array gives count 0
         * and no pairs. Example: entries {(2, 9), null} push 2, then 2 and 9, then 1 and 1.
         */
        @Override
        public byte[] marshall()
        {
            int i = 0;
            int k;
            if (this.mGroupAndType != null)
                k = this.mGroupAndType.length;
            else
                k = 0;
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

    public static class SvcLeaveGroupReq extends SvcBaseReq
    {
        public static final int rtype = 6;
        public UserGroupIdAndType[] mGroupAndType;

        public SvcLeaveGroupReq(UserGroupIdAndType[] groupAndType)
        {
            this.mGroupAndType = null;
            this.mGroupAndType = groupAndType;
        }

        /**
         * Same wire layout as SvcJoinGroupReq; only the request type 6 tells the two apart.
         */
        @Override
        public byte[] marshall()
        {
            int i = 0;
            int k;
            if (this.mGroupAndType != null)
                k = this.mGroupAndType.length;
            else
                k = 0;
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
                    pushInt64(this.mGroupAndType[i].mGroupType);
                    pushInt64(this.mGroupAndType[i].mGroupId);
                }
                i++;
            }
        }

        @Override
        public int reqType()
        {
            return 6;
        }
    }

    public static class SvcSubscribeReq extends SvcBaseReq
    {
        public static final int rtype = 2;
        public int[] mAppIds;

        public SvcSubscribeReq(int[] appIds)
        {
            this.mAppIds = appIds;
        }

        @Override
        public byte[] marshall()
        {
            pushIntArray(this.mAppIds);
            return super.marshall();
        }

        @Override
        public int reqType()
        {
            return 2;
        }
    }

    public static class SvcTextChatReq extends SvcBaseReq
    {
        public static final int NEED_BIND_PHONE = 1;
        public static final int rtype = 4;
        /**
         * Keys are held as ints but marshall sends them as 16-bit shorts, unlike mExtProps whose
         * keys go out as full ints.
         */
        public SparseArray<byte[]> mExtInfo;
        public SparseArray<byte[]> mExtProps;
        /**
         * Passed through unchanged and pushed just before the text; nothing here derives it from
         * mData.
         */
        public int mOriginLen;
        public int mSubSid;
        public int mSvcType;
        public String mData;
        public int msid;

        public SvcTextChatReq(int svcType, int sid, int subSid, int originLen, String data)
        {
            this.mExtInfo = new SparseArray<byte[]>();
            this.mExtProps = new SparseArray<byte[]>();
            this.mSvcType = svcType;
            this.msid = sid;
            this.mSubSid = subSid;
            this.mOriginLen = originLen;
            this.mData = data;
        }

        @Override
        public byte[] marshall()
        {
            pushInt(this.mSvcType);
            pushInt(this.msid);
            pushInt(this.mSubSid);
            pushInt(this.mOriginLen);
            // UTF-16LE encodes each character of the basic plane as two bytes, so "hi" becomes 4
            // bytes.
            try
            {
                pushBytes32(this.mData.getBytes("utf-16LE"));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            // ext info keys are sent as shorts, ext prop keys as ints
            int k = this.mExtInfo.size();
            pushInt(k);
            for (int m = 0; m < k; m++)
            {
                int key = this.mExtInfo.keyAt(m);
                pushShort((short)key);
                pushBytes(this.mExtInfo.get(key));
            }
            int i = this.mExtProps.size();
            pushInt(i);
            for (int j = 0; j < i; j++)
            {
                int key = this.mExtProps.keyAt(j);
                pushInt(key);
                pushBytes(this.mExtProps.get(key));
            }
            return super.marshall();
        }

        @Override
        public int reqType()
        {
            return 4;
        }

        /**
         * Null values are dropped here; putting a key that already exists replaces its earlier
         * value.
         */
        public void setExtInfo(int key, byte[] value)
        {
            if (value != null)
                this.mExtInfo.put(key, value);
        }

        /**
         * Same rule as setExtInfo: null is ignored and a repeated key overwrites.
         */
        public void setExtProps(int key, byte[] value)
        {
            if (value != null)
                this.mExtProps.put(key, value);
        }
    }

    /**
     * Carries a map from icon type to icon bytes, marshalled as a count followed by (short type,
     * bytes) pairs in ascending type order.
     */
    public static class SvcUInfoExModReq extends SvcBaseReq
    {
        public static final int rtype = 7;
        public SparseArray<byte[]> mType2Icon;

        public SvcUInfoExModReq()
        {
            this.mType2Icon = new SparseArray<byte[]>();
        }

        @Override
        public byte[] marshall()
        {
            // With an empty map only the count 0 is pushed before the context.
            int i = this.mType2Icon.size();
            pushInt(i);
            for (int j = 0; ; j++)
            {
                if (j >= i)
                    return super.marshall();
                int k = this.mType2Icon.keyAt(j);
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
         * A null icon is ignored and a repeated type replaces the earlier bytes; types outside the
         * short range wrap when marshalled.
         */
        public void setIcon(int type, byte[] icon)
        {
            if (icon != null)
                this.mType2Icon.put(type, icon);
        }
    }

    /**
     * These values match the rtype of the data, subscribe, cancel-subscribe and text-chat request
     * classes.
     */
    public static class reqType {
        static final int    SVC_REQ_SERVICEDATA  = 1;
        static final int    SVC_REQ_SUBSCRIBE_SVC = 2;
        static final int    SVC_REQ_CANCEL_SUBSCRIBE_SVC = 3;
        static final int    SVC_REQ_TEXT_CHAT_SERVICE = 4;
    }
}
