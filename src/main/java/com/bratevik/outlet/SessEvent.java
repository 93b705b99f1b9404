/*
 * Declares the session module's events and the helpers that decode their shared collections. Each
 * event returns a fixed type number. Events that carry data call the base unmarshall first and
 * then pop their fields in wire order. Several events reuse popProps, popIntMap, popChInfos and
 * popUInfos, which all read a 32-bit count followed by that many entries from the same event's
 * read position. Because every pop advances that position, the helpers have to be called at
 * exactly the point where their data appears in the buffer.
 */
package com.bratevik.outlet;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.bratevik.base.ProtoEvent;

/**
 * Events of the session module (module 1): 20000 plus the SDK's sub-event id modulo 10000.
 */
public class SessEvent {

    /**
     * Key/value properties of one channel: a 32-bit count, then key (int) and value (Bytes) pairs.
     */
    public static class ChInfoKeyVal {
        /**
         * popChInfos and popUInfos replace this map with the one popProps builds, so the empty
         * initial map only remains on instances created some other way.
         */
        public SparseArray<byte[]> strVal = new SparseArray<byte[]>();

        /** The value of key, or an empty array when the channel has none. */
        public byte[] getStrVal(int key) {
            byte[] v = strVal.get(key);
            // A missing key gives a new zero-length array on each call, so callers never get null,
            // but writing into that array stores nothing.
            return v == null ? new byte[0] : v;
        }
    }

    /**
     * Key/value properties of one user, in the same form as ChInfoKeyVal.
     */
    public static class SessUInfoKeyVal extends ChInfoKeyVal {
    }

    /**
     * Reads a count and then that many int key and Bytes value pairs. A count of zero or less
     * gives an empty map. A repeated key keeps the last value: count 2 with pairs (5,"a") and
     * (5,"b") gives one entry, 5→"b".
     */
    static SparseArray<byte[]> popProps(ProtoEvent evt) {
        SparseArray<byte[]> props = new SparseArray<byte[]>();
        int n = evt.popInt();
        for (int i = 0; i < n; i++) {
            int key = evt.popInt();
            props.put(key, evt.popBytes());
        }
        return props;
    }

    /**
     * Uses the same layout as popProps but with int values. A repeated key again keeps the value
     * read last.
     */
    static SparseIntArray popIntMap(ProtoEvent evt) {
        SparseIntArray map = new SparseIntArray();
        int n = evt.popInt();
        for (int i = 0; i < n; i++) {
            int key = evt.popInt();
            map.put(key, evt.popInt());
        }
        return map;
    }

    static ChInfoKeyVal[] popChInfos(ProtoEvent evt) {
        // The count sizes the array directly, so a negative count makes the allocation throw
        // NegativeArraySizeException. popProps, by contrast, just loops zero times on a negative
        // count.
        ChInfoKeyVal[] infos = new ChInfoKeyVal[evt.popInt()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new ChInfoKeyVal();
            // Each entry's properties follow the previous entry's properties with no separator, so
            // the entries are read strictly one after another.
            infos[i].strVal = popProps(evt);
        }
        return infos;
    }

    /**
     * Follows popChInfos entry for entry but builds the user-info subtype.
     */
    static SessUInfoKeyVal[] popUInfos(ProtoEvent evt) {
        SessUInfoKeyVal[] infos = new SessUInfoKeyVal[evt.popInt()];
        for (int i = 0; i < infos.length; i++) {
            infos[i] = new SessUInfoKeyVal();
            infos[i].strVal = popProps(evt);
        }
        return infos;
    }

    public static class ETSessJoinRes extends ProtoEvent {
        public boolean mSuccess;
        public int mRootSid;
        public int mSubSid;
        public int mAsid;
        public int mErrId;

        @Override
        public int eventType() {
            // Under the class rule, a sub-event id of 10001 lands here: 10001 % 10000 = 1, and
            // 20000 + 1 = 20001.
            return 20001;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The success flag comes first, then the four ints in the order root sid, sub sid,
            // asid and error id. Reordering these lines would shift every value that follows.
            mSuccess = popBool();
            mRootSid = popInt();
            mSubSid = popInt();
            mAsid = popInt();
            mErrId = popInt();
        }

        @Override
        public String toString() {
            return "ETSessJoinRes{" + "mSuccess=" + mSuccess + ", " + "mRootSid=" + mRootSid + ", " + "mSubSid=" + mSubSid + ", " + "mAsid=" + mAsid + ", " + "mErrId=" + mErrId + "}";
        }
    }

    public static class ETSessOnText extends ProtoEvent {
        public int uid;
        public String nickname;
        public String text;
        public SparseArray<byte[]> extInfo;

        @Override
        public int eventType() {
            return 20003;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt();
            nickname = popString16();
            text = popString16();
            // The extension properties come after both strings. toString leaves them out.
            extInfo = popProps(this);
        }

        @Override
        public String toString() {
            return "ETSessOnText{" + "uid=" + uid + ", " + "nickname=" + nickname + ", " + "text=" + text + "}";
        }
    }

    public static class ETSessOnlineCount extends ProtoEvent {
        public boolean mSuccess;
        public int mTotalCnt;
        public SparseIntArray mSidAndOnLineCntArray;
        public String mCtx;
        public String getCtx() {
            return mCtx;
        }

        @Override
        public int eventType() {
            return 20006;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mSuccess = popBool();
            mTotalCnt = popInt();
            // Pairs each sid with its online count. mTotalCnt is its own field on the wire and is
            // not summed from this map.
            mSidAndOnLineCntArray = popIntMap(this);
            // The context string comes after the map, so the map's count and pairs must be read in
            // full before this pop.
            mCtx = popString16();
        }

        @Override
        public String toString() {
            return "ETSessOnlineCount{" + "mSuccess=" + mSuccess + ", " + "mTotalCnt=" + mTotalCnt + ", " + "mCtx=" + mCtx + "}";
        }
    }

    public static class ETGetChInfoKeyVal extends ProtoEvent {
        public ChInfoKeyVal[] chInfos;

        @Override
        public int eventType() {
            return 20011;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The whole payload is one channel-info list.
            chInfos = popChInfos(this);
        }

        @Override
        public String toString() {
            // The output has no field values, not even the number of channel entries.
            return "ETGetChInfoKeyVal{" + "" + "}";
        }
    }

    public static class ETSessUInfo extends ProtoEvent {
        public SessUInfoKeyVal[] uinfos;

        @Override
        public int eventType() {
            return 20012;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The whole payload is one user-info list, read in the same form as the channel lists.
            uinfos = popUInfos(this);
        }

        @Override
        public String toString() {
            return "ETSessUInfo{" + "" + "}";
        }
    }

    public static class ETSessUInfoPage extends ProtoEvent {
        public int subSid;
        public int pos;
        public SessUInfoKeyVal[] uinfos;

        @Override
        public int eventType() {
            return 20013;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The sub sid and the position come before the user list.
            subSid = popInt();
            pos = popInt();
            uinfos = popUInfos(this);
        }

        @Override
        public String toString() {
            // The user list does not appear in this output.
            return "ETSessUInfoPage{" + "subSid=" + subSid + ", " + "pos=" + pos + "}";
        }
    }

    public static class ETSessTuoRen extends ProtoEvent {
        public int admin;
        public int pid;

        @Override
        public int eventType() {
            return 20014;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            admin = popInt();
            // Two ints, admin before pid.
            pid = popInt();
        }

        @Override
        public String toString() {
            return "ETSessTuoRen{" + "admin=" + admin + ", " + "pid=" + pid + "}";
        }
    }

    public static class ETGetSubChInfoKeyVal extends ProtoEvent {
        public ChInfoKeyVal[] chInfos;

        @Override
        public int eventType() {
            return 20015;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The wire layout is the same as ETGetChInfoKeyVal, but the type number is different
            // (20015 here), so handlers can tell the two results apart.
            chInfos = popChInfos(this);
        }

        @Override
        public String toString() {
            return "ETGetSubChInfoKeyVal{" + "" + "}";
        }
    }

    public static class ETSessKickoff extends ProtoEvent {
        public int uid;
        public byte[] reason;
        public int secs;

        @Override
        public int eventType() {
            return 20016;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uid = popInt();
            // The reason stays as raw bytes and is only turned into text in toString, through new
            // String with the platform default charset.
            reason = popBytes();
            // secs follows the variable-length reason, so it can only be read after popBytes has
            // consumed the reason in full.
            secs = popInt();
        }

        @Override
        public String toString() {
            return "ETSessKickoff{" + "uid=" + uid + ", " + "reason=" + new String(reason) + ", " + "secs=" + secs + "}";
        }
    }

    public static class ETSessMultiKick extends ProtoEvent {
        public int mSid;
        public byte[] mKickContext;

        @Override
        public int eventType() {
            return 20017;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mSid = popInt();
            // The kick context is kept as raw bytes after the sid.
            mKickContext = popBytes();
        }

        @Override
        public String toString() {
            return "ETSessMultiKick{" + "mSid=" + mSid + ", " + "mKickContext=" + new String(mKickContext) + "}";
        }
    }

    public static class ETSessMultiKickNtf extends ProtoEvent {
        public int mSid;

        @Override
        public int eventType() {
            return 20018;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The payload is only the sid.
            mSid = popInt();
        }

        @Override
        public String toString() {
            return "ETSessMultiKickNtf{" + "mSid=" + mSid + "}";
        }
    }

    public static class ETTextChatSvcResultRes extends ProtoEvent {
        public int reason;

        @Override
        public int eventType() {
            return 20030;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The payload is a single int reason.
            reason = popInt();
        }

        @Override
        public String toString() {
            return "ETTextChatSvcResultRes{" + "reason=" + reason + "}";
        }
    }

    public static class ETSessProtoPacket extends ProtoEvent {
        public int uri;
        public byte[] data;

        @Override
        public int eventType() {
            return 20031;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            uri = popInt();
            // data is read with popBytes32, not with popBytes as the other byte fields in this
            // file are, so it must match the length form that the sender uses for this field.
            data = popBytes32();
        }

        @Override
        public String toString() {
            // The payload bytes are shown as text with the default charset, whatever they hold.
            return "ETSessProtoPacket{" + "uri=" + uri + ", " + "data=" + new String(data) + "}";
        }
    }

    public static class ETSessPInfoChanged extends ProtoEvent {

        @Override
        public int eventType() {
            // This event has no unmarshall override, so it carries no fields of its own, and only
            // its type number marks it.
            return 20032;
        }
    }

    public static class ETonChannelInfo extends ProtoEvent {

        @Override
        public int eventType() {
            // Like the other field-less events here, only its type number marks it.
            return 20035;
        }
    }

    public static class ETSessSvcData extends ProtoEvent {

        @Override
        public int eventType() {
            // No payload is decoded here, and the type number alone identifies it.
            return 20036;
        }
    }

    public static class ETChangeFolderRes extends ProtoEvent {
        public int mRes;
        public int mSid;

        @Override
        public int eventType() {
            return 20039;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The result code comes before the sid.
            mRes = popInt();
            mSid = popInt();
        }

        @Override
        public String toString() {
            return "ETChangeFolderRes{" + "mRes=" + mRes + ", " + "mSid=" + mSid + "}";
        }
    }

    public static class ETSessUserChatCtrl extends ProtoEvent {
        public boolean mDisableVoice;

        @Override
        public int eventType() {
            return 20040;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The payload is a single boolean.
            mDisableVoice = popBool();
        }

        @Override
        public String toString() {
            return "ETSessUserChatCtrl{" + "mDisableVoice=" + mDisableVoice + "}";
        }
    }

    public static class ETSessDisableVoiceText extends ProtoEvent {
        public int mType;
        public boolean mDisable;
        public int mUid;

        @Override
        public int eventType() {
            return 20041;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The type, the flag and the uid are read in this order. Swapping the int and the
            // boolean would misalign both.
            mType = popInt();
            mDisable = popBool();
            mUid = popInt();
        }

        @Override
        public String toString() {
            return "ETSessDisableVoiceText{" + "mType=" + mType + ", " + "mDisable=" + mDisable + ", " + "mUid=" + mUid + "}";
        }
    }

    public static class ETSessSetChannelText extends ProtoEvent {
        public int mStatus;

        @Override
        public int eventType() {
            return 20042;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mStatus = popInt();
        }

        @Override
        public String toString() {
            return "ETSessSetChannelText{" + "mStatus=" + mStatus + "}";
        }
    }

    public static class ETSessSetUserSpeakable extends ProtoEvent {
        public boolean mSet;
        public int[] mUids;

        @Override
        public int eventType() {
            return 20043;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            mSet = popBool();
            // The flag is followed by an int array that popIntArray reads whole. toString prints
            // its contents with Arrays.toString.
            mUids = popIntArray();
        }

        @Override
        public String toString() {
            return "ETSessSetUserSpeakable{" + "mSet=" + mSet + ", " + "mUids=" + java.util.Arrays.toString(mUids) + "}";
        }
    }

    public static class ETSessUpdateChanelMember extends ProtoEvent {

        @Override
        public int eventType() {
            // This class has no unmarshall override, so it carries nothing beyond its type number.
            return 20044;
        }
    }

    public static class ETSessChannelRolers extends ProtoEvent {

        @Override
        public int eventType() {
            // It carries no decoded fields, and only the type number marks it.
            return 20045;
        }
    }
}
