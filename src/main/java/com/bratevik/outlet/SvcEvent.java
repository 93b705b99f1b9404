/*
 * Declares the four service-module events. Each reports a fixed eventType (1, 2, 3 or 5; no class
 * here uses 4). Each fills its public fields in unmarshall by calling super.unmarshall first and
 * then popping its values in the order the payload holds them.
 */
package com.bratevik.outlet;

import com.bratevik.base.ProtoEvent;

/**
 * Events of the service module (module 4): 1 service data, 2 subscribe result, 3 link state
 * (2 connected, 3/4 lost), 5 operation result.
 */
public class SvcEvent {

    public static class ETSvcData extends ProtoEvent {
        public int mSvcType;
        public byte[] mData;

        @Override
        public int eventType() {
            return 1;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mSvcType = popInt();
            // Popped after mSvcType; swapping the two pops would misread the payload.
            mData = popBytes32();
        }

        @Override
        public String toString() {
            // mData must be set by unmarshall first, since new String on a null array throws; the
            // bytes decode with the platform default charset.
            return "ETSvcData{" + "mSvcType=" + mSvcType + ", " + "mData=" + new String(mData) + "}";
        }
    }

    public static class ETSvcSubscribeRes extends ProtoEvent {
        public int[] mAppIds;

        @Override
        public int eventType() {
            return 2;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mAppIds = popIntArray();
        }

        @Override
        public String toString() {
            // Arrays.toString prints "null" before unmarshall and "[]" for an empty id list.
            return "ETSvcSubscribeRes{" + "mAppIds=" + java.util.Arrays.toString(mAppIds) + "}";
        }
    }

    public static class ETSvcChannelState extends ProtoEvent {
        public int state;

        @Override
        public int eventType() {
            return 3;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            state = popInt();
        }

        @Override
        public String toString() {
            return "ETSvcChannelState{" + "state=" + state + "}";
        }
    }

    public static class ETSvcOperateRes extends ProtoEvent {
        public int mRes;

        @Override
        public int eventType() {
            return 5;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The raw operation result int, passed on without any mapping.
            mRes = popInt();
        }

        @Override
        public String toString() {
            return "ETSvcOperateRes{" + "mRes=" + mRes + "}";
        }
    }
}
