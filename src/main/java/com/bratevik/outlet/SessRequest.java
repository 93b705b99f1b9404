/*
 * Builds the session-module requests: each nested class holds the fields for one request kind and
 * serializes them through the push helpers it inherits from ProtoReq. Every request extends
 * SessBaseReq, whose modType is always 1, and names its kind through reqType, which matches a
 * ReqType constant and the class's own rtype. The mic requests all share request type 28 and tell
 * themselves apart by a command code from the MIC_CMD_ constants, pushed as their first field. A
 * request's marshall pushes its own fields and then calls super.marshall, which appends the
 * session id and context before ProtoReq.marshall returns the bytes.
 */
package com.bratevik.outlet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import com.bratevik.base.ProtoReq;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public class SessRequest {

    /**
     * Command codes for request type 28. Each mic request class hard-codes one of these values in
     * its mic_cmd field and pushes it first, e.g. SessMicMuteReq holds 5, which is MIC_CMD_MUTE.
     */
    public static final int MIC_CMD_JOIN_MIC = 0;
    public static final int MIC_CMD_LEAVE_MIC = 1;
    public static final int MIC_CMD_KICKOFF = 2;
    public static final int MIC_CMD_TUOREN = 3;
    public static final int MIC_CMD_MOVE_TOP = 4;
    public static final int MIC_CMD_MUTE = 5;
    public static final int MIC_CMD_DOUBLE_TIME = 6;
    public static final int MIC_CMD_DISABLE  = 7;
    public static final int MIC_CMD_KICKALL = 8;
    public static final int MIC_CMD_INVITE_MODCHORUS = 9;
    public static final int MIC_CMD_INVITE_CHORUS_RES = 10;
    public static final int MIC_CMD_ADMIN_MODCHORUS = 11;
    public static final int MIC_CMD_MOVE_QUEUE = 12;

    /**
     * Request type codes. Each one equals the reqType of a class below, e.g. SESS_JOIN_REQ 1 for
     * SessJoinReq and SESS_KICK_OFF_REQ 114 for SessKickOffReq. SESS_MIC_REQ 28 is shared by every
     * mic command class.
     */
    public static class ReqType {
        public static final int SESS_ENQ_REQ = 4;
        public static final int SESS_APP_SUBSCRIBE = 11;
        public static final int SESS_GET_VEDIO_INFO = 10;
        public static final int SESS_DEQ_REQ = 5;
        public static final int SESS_PULL_SUBCH_ADMIN_REQ = 30;
        public static final int SESS_ONLINE_REQ = 7;
        public static final int SESS_GET_CHINFO_REQ = 15;
        public static final int SESS_SUBCHINFO_REQ = 17;
        public static final int SESS_LEAVE_REQ = 3;
        public static final int SESS_SUB_BROADCAST_REQ = 29;
        public static final int SESS_UINFO_PAGE_REQ = 16;
        public static final int SESS_UINFO_REQ = 12;
        public static final int SESS_PULL_ADMIN_REQ = 19;
        public static final int SESS_CHANGESUBCHANNEL_REQ = 2;
        public static final int SESS_ONECHAT_REQ = 18;
        public static final int SESS_USER_CHAT_CTRL_REQ = 112;
        public static final int SESS_SERVICEDATA_REQ = 6;
        public static final int SESS_MIC_REQ = 28;
        public static final int SESS_JOIN_REQ = 1;
        public static final int SESS_TEXTCHAT_REQ = 8;
        public static final int SESS_UPDATE_CHANNEL_INFO_REQ = 113;
        public static final int SESS_SET_APPID = 104;
        public static final int SESS_TRANSMIT_DATA = 111;
        public static final int SESS_STATE_REPORT = 110;
        public static final int SESS_GET_MEDIA_INFO = 14;

        public static final int SESS_KICK_OFF_REQ = 114;
        public static final int SESS_DISABLE_VOICE_REQ = 116;
        public static final int SESS_DIRECT_KICK_OFF_REQ = 115;
    }

    /**
     * Mic command 11, MIC_CMD_ADMIN_MODCHORUS. Its fields and their push order match
     * SessInviteModChorusMic, which differs only in its command value, 9. The public fields are
     * left at their Java defaults (false and 0) unless the caller sets them, and the sid stays 0
     * unless setSid is called.
     */
    public static class SessAdminModChorusMic extends SessBaseReq {
        public static final int rtype = 28;
        private int mic_cmd = 11;
        public boolean bAdd;
        public int invitee;
        public int mic_first;

        public int reqType() {
            return 28;
        }

        /**
         * The command must go first so the request can be read as a mic request. It is followed by
         * the add flag, the invitee and mic_first, and then the base fields.
         */
        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushBool(this.bAdd);
            this.pushInt(this.invitee);
            this.pushInt(this.mic_first);
            return super.marshall();
        }
    }

    /**
     * mCmd takes one of the CMD_ constants above. Both public fields are pushed as they are, with
     * no check on the command value or on the array.
     */
    public static class SessAppSubcribeReq extends SessBaseReq {
        public static final int rtype = 11;
        public static final int CMD_APPSUB_BYAPPID = 1;
        public static final int CMD_APPCANCL_BYAPPID = 3;
        public static final int CMD_APPCANCL_ALL = 4;
        public int mCmd;
        public int[] mAppIds;

        public int reqType() {
            return 11;
        }

        public byte[] marshall() {
            this.pushInt(this.mCmd);
            this.pushIntArray(this.mAppIds);
            return super.marshall();
        }
    }

    /**
     * Base of every session request. It fixes the module type at 1 and holds the two fields that
     * every request sends: the sid and a context string.
     */
    public static class SessBaseReq extends ProtoReq {
        public static final int mtype = 1;
        protected int mSid;
        /**
         * Starts as an empty string, so marshall has a string to push even if setCtx is never
         * called.
         */
        protected String mContext = "";

        public int modType() {
            return 1;
        }

        public void setCtx(String ctx) {
            this.mContext = ctx;
        }

        public void setSid(int sid) {
            this.mSid = sid;
        }

        /**
         * Subclasses call this last, after pushing their own fields, so the sid and the context
         * always come after the request-specific fields in push order. ProtoReq.marshall then
         * produces the returned bytes.
         */
        public byte[] marshall() {
            this.pushInt(this.mSid);
            this.pushString16(this.mContext);
            return super.marshall();
        }
    }

    public static class SessChangeSubChanReq extends SessBaseReq {
        public static final int rtype = 2;
        private int mSubsid;
        private byte[] mPasswd;

        /**
         * The password array is stored by reference and pushed as it is, after the subsid.
         */
        public SessChangeSubChanReq(int sid, int subsid, byte[] pw) {
            this.mSid = sid;
            this.mSubsid = subsid;
            this.mPasswd = pw;
        }

        public int reqType() {
            return 2;
        }

        public byte[] marshall() {
            this.pushInt(this.mSubsid);
            this.pushBytes(this.mPasswd);
            return super.marshall();
        }
    }

    /**
     * Carries only the base fields. The sid is 0 unless setSid is called, because no constructor
     * here sets it. SessEnQReq below has the same shape with request type 4.
     */
    public static class SessDeQReq extends SessBaseReq {
        public static final int rtype = 5;

        public int reqType() {
            return 5;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    /**
     * Shares SessKickOffReq's constructor and field layout: subsid, removed user, seconds, reason.
     * Only the request type differs, 115 here against 114.
     */
    public static class SessDirectKickOffReq extends SessKickOffReq {
        public static final int rtype = 115;

        public SessDirectKickOffReq(int sid, int subsid, int beRemoved, int secs, byte[]
                reason) {
            super(sid, subsid, beRemoved, secs, reason);
        }

        public int reqType() {
            return 115;
        }

        /**
         * Delegates to SessKickOffReq.marshall, so the bytes match a normal kick-off apart from
         * the request type.
         */
        public byte[] marshall() {
            return super.marshall();
        }
    }

    public static class SessDisableVoiceReq extends SessBaseReq {
        public static final int rtype = 116;
        private int mSubSid;
        private boolean mDisable;
        private int mBeOperated;
        private byte[] mReason;

        public SessDisableVoiceReq(int sid, int subSid, boolean disable, int beOperated,
                byte[] reason) {
            this.mReason = null;
            this.mSid = sid;
            this.mSubSid = subSid;
            this.mDisable = disable;
            this.mBeOperated = beOperated;
            this.mReason = reason;
        }

        public int reqType() {
            return 116;
        }

        /**
         * Push order differs from the constructor only in that the sid goes last, through the base
         * class: subSid, the disable flag, the operated user, the reason bytes, then sid and
         * context.
         */
        public byte[] marshall() {
            this.pushInt(this.mSubSid);
            this.pushBool(this.mDisable);
            this.pushInt(this.mBeOperated);
            this.pushBytes(this.mReason);
            return super.marshall();
        }
    }

    public static class SessEnQReq extends SessBaseReq {
        public static final int rtype = 4;

        public int reqType() {
            return 4;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    /**
     * Sends only the sid, which this constructor sets, and the context.
     */
    public static class SessGetChInfoReq extends SessBaseReq {
        public static final int rtype = 15;

        public SessGetChInfoReq(int sid) {
            this.mSid = sid;
        }

        public int reqType() {
            return 15;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    public static class SessGetMediaInfoReq extends SessBaseReq {
        public static final int rtype = 14;
        private int mCurrentSid;

        public SessGetMediaInfoReq(int sid, int currentSid) {
            this.mSid = sid;
            this.mCurrentSid = currentSid;
        }

        public int reqType() {
            return 14;
        }

        /**
         * The current sid is pushed ahead of the base sid. The two may differ: the constructor
         * takes them as separate arguments.
         */
        public byte[] marshall() {
            this.pushInt(this.mCurrentSid);
            return super.marshall();
        }
    }

    public static class SessGetSubChInfoReq extends SessBaseReq {
        public static final int rtype = 17;
        public int[] mSubsids;
        public boolean mIsAll;

        public SessGetSubChInfoReq(int sid, int[] subsids, boolean isall) {
            this.mSid = sid;
            this.mSubsids = subsids;
            this.mIsAll = isall;
        }

        public int reqType() {
            return 17;
        }

        /**
         * The subsid array is pushed before the flag. The array is pushed as it is, so the caller
         * decides whether it still matters when mIsAll is true.
         */
        public byte[] marshall() {
            this.pushIntArray(this.mSubsids);
            this.pushBool(this.mIsAll);
            return super.marshall();
        }
    }

    public static class SessGetVideoInfoReq extends SessBaseReq {
        public static final int rtype = 10;
        /**
         * Client type values for mUserType. 255 is separate from the 0 to 4 range used by the
         * other constants.
         */
        public static final int PC_YY = 0;
        public static final int WEB_YY = 1;
        public static final int ANDROID_YY = 2;
        public static final int IOS_YY = 3;
        public static final int ALL_YY = 4;
        public static final int MOBILE_OTHER = 255;
        private int mSubSid;
        private int mAppId;
        private int mUserType;

        public SessGetVideoInfoReq(int sid, int subSid, int appId, int userType) {
            this.mSid = sid;
            this.mSubSid = subSid;
            this.mAppId = appId;
            this.mUserType = userType;
        }

        public int reqType() {
            return 10;
        }

        /**
         * The app id is pushed before the subSid, the reverse of the constructor's argument order.
         * The receiver reads the fields in this push order.
         */
        public byte[] marshall() {
            this.pushInt(this.mAppId);
            this.pushInt(this.mSubSid);
            this.pushInt(this.mUserType);
            return super.marshall();
        }
    }

    /**
     * Mic command 10, MIC_CMD_INVITE_CHORUS_RES. It sends an int result instead of the add flag
     * and invitee used by the two chorus requests.
     */
    public static class SessInviteChorusMicRes extends SessBaseReq {
        public static final int rtype = 28;
        private int mic_cmd = 10;
        public int res;
        public int mic_first;

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushInt(this.res);
            this.pushInt(this.mic_first);
            return super.marshall();
        }
    }

    /**
     * Mic command 9, MIC_CMD_INVITE_MODCHORUS. The layout is command, add flag, invitee and
     * mic_first, the same as SessAdminModChorusMic.
     */
    public static class SessInviteModChorusMic extends SessBaseReq {
        public static final int rtype = 28;
        private int mic_cmd = 9;
        public boolean bAdd;
        public int invitee;
        public int mic_first;

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushBool(this.bAdd);
            this.pushInt(this.invitee);
            this.pushInt(this.mic_first);
            return super.marshall();
        }
    }

    public static class SessJoinReq extends SessBaseReq {
        public static final int rtype = 1;
        /**
         * Property keys for setProps. They are sent as int keys in the property list.
         */
        public static final int JOIN_REQ_PASSWD = 0;
        public static final int JOIN_REQ_CONTEXT = 1;
        public static final int JOIN_REQ_MULTI_KICK = 2;
        /**
         * Holds the optional properties by int key. Putting the same key again replaces the
         * earlier bytes, so each key is sent at most once.
         */
        private SparseArray<byte[]> mProps = new SparseArray();
        private int mAsid;
        private int mSubsid;

        public SessJoinReq(int sid, int asid, int subsid) {
            this.mSid = sid;
            this.mAsid = asid;
            this.mSubsid = subsid;
        }

        /**
         * A null value is dropped instead of stored. Skipping a property is therefore done by
         * passing null, and the property count sent by marshall counts only non-null entries.
         */
        public void setProps(int field, byte[] value) {
            if (value != null) {
                this.mProps.put(field, value);
            }
        }

        public int reqType() {
            return 1;
        }

        /**
         * Layout: asid, subsid, property count, then one key and bytes pair per property.
         * SparseArray keeps its keys sorted ascending, so after setProps(1, ctx) and setProps(0,
         * pw) the output is count 2, key 0 with pw, then key 1 with ctx, whatever order the
         * properties were set in.
         */
        public byte[] marshall() {
            this.pushInt(this.mAsid);
            this.pushInt(this.mSubsid);
            int sz = this.mProps.size();
            this.pushInt(sz);

            for (int i = 0; i < sz; ++i) {
                int key = this.mProps.keyAt(i);
                this.pushInt(key);
                this.pushBytes(this.mProps.get(key));
            }

            return super.marshall();
        }
    }

    /**
     * Removes a user from a sub-channel. The reason starts out null and then takes the constructor
     * argument, so what is pushed is whatever the caller passed.
     */
    public static class SessKickOffReq extends SessBaseReq {
        public static final int rtype = 114;
        private int mSubSid;
        private int mBeRemoved;
        private int mSecs;
        private byte[] mReason;

        public SessKickOffReq(int sid, int subsid, int beRemoved, int secs, byte[] reason) {
            this.mReason = null;
            this.mSid = sid;
            this.mSubSid = subsid;
            this.mBeRemoved = beRemoved;
            this.mSecs = secs;
            this.mReason = reason;
        }

        public int reqType() {
            return 114;
        }

        /**
         * Push order is subsid, removed user, seconds, reason bytes, then the base sid and
         * context. SessDirectKickOffReq reuses this method unchanged.
         */
        public byte[] marshall() {
            this.pushInt(this.mSubSid);
            this.pushInt(this.mBeRemoved);
            this.pushInt(this.mSecs);
            this.pushBytes(this.mReason);
            return super.marshall();
        }
    }

    /**
     * Sends only the sid of the channel being left, plus the context.
     */
    public static class SessLeaveReq extends SessBaseReq {
        public static final int rtype = 3;

        public SessLeaveReq(int sid) {
            this.mSid = sid;
        }

        public int reqType() {
            return 3;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    /**
     * Mic command 7, MIC_CMD_DISABLE, followed by the disable flag. None of the mic command
     * constructors set the sid, so callers must use setSid.
     */
    public static class SessMicDisableReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 7;
        boolean mdisable;

        public SessMicDisableReq(boolean disable) {
            this.mdisable = disable;
        }

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushBool(this.mdisable);
            return super.marshall();
        }
    }

    /**
     * Mic command 6, MIC_CMD_DOUBLE_TIME. The command is the only field pushed before the base
     * fields, the same shape as the join, leave and kick-all requests below.
     */
    public static class SessMicDoubleTimeReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 6;

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            return super.marshall();
        }
    }

    /**
     * Mic command 0, MIC_CMD_JOIN_MIC. It carries only the command.
     */
    public static class SessMicJoinReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 0;

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            return super.marshall();
        }
    }

    /**
     * Mic command 8, MIC_CMD_KICKALL. It carries no target user.
     */
    public static class SessMicKickAllReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 8;

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            return super.marshall();
        }
    }

    /**
     * Mic command 2, MIC_CMD_KICKOFF. Command then target uid, the same layout as the move-top and
     * MIC_CMD_TUOREN requests.
     */
    public static class SessMicKickOffReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 2;
        public int muid;

        public SessMicKickOffReq(int uid) {
            this.muid = uid;
        }

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushInt(this.muid);
            return super.marshall();
        }
    }

    /**
     * Mic command 1, MIC_CMD_LEAVE_MIC. It carries only the command.
     */
    public static class SessMicLeaveReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 1;

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            return super.marshall();
        }
    }

    /**
     * Mic command 4, MIC_CMD_MOVE_TOP, with the uid to move.
     */
    public static class SessMicMoveTopReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 4;
        public int muid;

        public SessMicMoveTopReq(int uid) {
            this.muid = uid;
        }

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushInt(this.muid);
            return super.marshall();
        }
    }

    /**
     * Mic command 5, MIC_CMD_MUTE, with the new mute state as a bool.
     */
    public static class SessMicMuteReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 5;
        public boolean mute;

        public SessMicMuteReq(boolean value) {
            this.mute = value;
        }

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushBool(this.mute);
            return super.marshall();
        }
    }

    /**
     * Mic command 3, MIC_CMD_TUOREN, with the target uid.
     */
    public static class SessMicTuorenReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 3;
        public int muid;

        public SessMicTuorenReq(int uid) {
            this.muid = uid;
        }

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushInt(this.muid);
            return super.marshall();
        }
    }

    /**
     * Mic command 12, MIC_CMD_MOVE_QUEUE. The direction flag is pushed before the uid, although
     * both sit after the command.
     */
    public static class SessMoveQueueReq extends SessBaseReq {
        public static final int rtype = 28;
        public int mic_cmd = 12;
        public boolean mDown;
        public int mUid;

        public SessMoveQueueReq(boolean down, int uid) {
            this.mDown = down;
            this.mUid = uid;
        }

        public int reqType() {
            return 28;
        }

        public byte[] marshall() {
            this.pushInt(this.mic_cmd);
            this.pushBool(this.mDown);
            this.pushInt(this.mUid);
            return super.marshall();
        }
    }

    /**
     * Private chat to one user. The sid is not set here, so it stays 0 unless setSid is called.
     */
    public static class SessOneChatReq extends SessBaseReq {
        public static final int rtype = 18;
        public int mToUid;
        public String mChat;

        public SessOneChatReq(int touid, String chat) {
            this.mToUid = touid;
            this.mChat = chat;
        }

        public int reqType() {
            return 18;
        }

        /**
         * The target uid is pushed first, then the text as UTF-16LE bytes through pushBytes32,
         * unlike TextChatReq, which uses pushBytes. Each char takes two bytes, so "hi" becomes 4
         * bytes. A null mChat throws here.
         */
        public byte[] marshall() {
            this.pushInt(this.mToUid);

            // UTF-16LE is a charset that every Java platform must support, so the catch is not
            // expected to run. If it did, the chat bytes would be left out and marshall would
            // still go on to the base fields.
            try {
                this.pushBytes32(this.mChat.getBytes("utf-16LE"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return super.marshall();
        }
    }

    public static class SessOnlineReq extends SessBaseReq {
        public static final int rtype = 7;
        private int mRootSid;

        /**
         * The root sid is pushed before the base sid, so both channel ids go out.
         */
        public SessOnlineReq(int sid, int rootSid) {
            this.mSid = sid;
            this.mRootSid = rootSid;
        }

        public int reqType() {
            return 7;
        }

        public byte[] marshall() {
            this.pushInt(this.mRootSid);
            return super.marshall();
        }
    }

    /**
     * Sends only the sid and the context, asking for the channel's admin list.
     */
    public static class SessPullAdminReq extends SessBaseReq {
        public static final int rtype = 19;

        public SessPullAdminReq(int sid) {
            this.mSid = sid;
        }

        public int reqType() {
            return 19;
        }

        public byte[] marshall() {
            return super.marshall();
        }
    }

    public static class SessPullSubChAdminReq extends SessBaseReq {
        public static final int rtype = 30;
        public ArrayList<Integer> mSubSids = new ArrayList();

        /**
         * Copies the ids one by one into this request's own list, so later changes to the caller's
         * list do not affect it. A null list throws.
         */
        public SessPullSubChAdminReq(int sid, ArrayList<Integer> subsids) {
            this.mSid = sid;
            Iterator<Integer> iterator = subsids.iterator();

            while (iterator.hasNext()) {
                Integer subsid = iterator.next();
                this.mSubSids.add(subsid);
            }

        }

        public int reqType() {
            return 30;
        }

        /**
         * Writes a count and then each subsid as an int. For [10, 20] that is 2, 10, 20, then the
         * base fields. The list is public, so a null check writes a count of 0 with no entries. A
         * null element would throw when it is unboxed.
         */
        public byte[] marshall() {
            if (this.mSubSids == null) {
                this.pushInt(0);
            } else {
                this.pushInt(this.mSubSids.size());
                Iterator<Integer> iterator = this.mSubSids.iterator();

                while (iterator.hasNext()) {
                    Integer subSid = iterator.next();
                    this.pushInt(subSid);
                }
            }

            return super.marshall();
        }
    }

    public static class SessSetAppidReq extends SessBaseReq {
        public static final int rtype = 104;
        public int[] mAppIds;

        /**
         * The app id array is stored by reference and pushed with pushIntArray.
         */
        public SessSetAppidReq(int sid, int[] appids) {
            this.mSid = sid;
            this.mAppIds = appids;
        }

        public int reqType() {
            return 104;
        }

        public byte[] marshall() {
            this.pushIntArray(this.mAppIds);
            return super.marshall();
        }
    }

    public static class SessStateReport extends SessBaseReq {
        public static final int rtype = 110;
        /**
         * Keys for the state map. Values are whatever ints the caller puts against them.
         */
        public static final int shouldHaveVideo = 0;
        public static final int receivedVideoStream = 1;
        public int mSubSid;
        public SparseIntArray state = new SparseIntArray();

        public SessStateReport(int sid, int subSid) {
            this.mSid = sid;
            this.mSubSid = subSid;
        }

        public int reqType() {
            return 110;
        }

        /**
         * Writes the subSid, the entry count, then key and value pairs in ascending key order. For
         * state {1:1, 0:1} the output is 2, 0, 1, 1, 1. An empty map sends just a count of 0.
         */
        public byte[] marshall() {
            this.pushInt(this.mSubSid);
            int sz = this.state.size();
            this.pushInt(sz);

            for (int i = 0; i < sz; ++i) {
                int key = this.state.keyAt(i);
                int value = this.state.valueAt(i);
                this.pushInt(key);
                this.pushInt(value);
            }

            return super.marshall();
        }
    }

    public static class SessSubBroadcastReq extends SessBaseReq {
        public static final int rtype = 29;
        private boolean mSub;
        private int mSvcType;

        /**
         * sub chooses between subscribing and cancelling. The flag is pushed before the service
         * type.
         */
        public SessSubBroadcastReq(int sid, boolean sub, int svcType) {
            this.mSid = sid;
            this.mSub = sub;
            this.mSvcType = svcType;
        }

        public int reqType() {
            return 29;
        }

        public byte[] marshall() {
            this.pushBool(this.mSub);
            this.pushInt(this.mSvcType);
            return super.marshall();
        }
    }

    public static class SessTransmitData extends SessBaseReq {
        public static final int rtype = 111;
        public String mDstServerName;
        public boolean mBwrapperRouter;
        public int mInnerUri;
        public byte[] mPayload;

        /**
         * Wraps an opaque payload for forwarding. The inner uri and payload are sent as given, and
         * nothing here reads or checks them.
         */
        public SessTransmitData(int sid, String dstServerName, boolean bwrapperRouter, int uri, byte[] payload) {
            this.mSid = sid;
            this.mDstServerName = dstServerName;
            this.mBwrapperRouter = bwrapperRouter;
            this.mInnerUri = uri;
            this.mPayload = payload;
        }

        public int reqType() {
            return 111;
        }

        /**
         * The server name is pushed as a string16 and the payload through pushBytes32, the same
         * 32-bit push used for private chat text. The order is name, router flag, inner uri,
         * payload, then the base fields.
         */
        public byte[] marshall() {
            this.pushString16(this.mDstServerName);
            this.pushBool(this.mBwrapperRouter);
            this.pushInt(this.mInnerUri);
            this.pushBytes32(this.mPayload);
            return super.marshall();
        }
    }

    public static class SessUinfoPageReq extends SessBaseReq {
        public static final int rtype = 16;
        public int mSubSid;
        public int mPos;
        public int mNum;

        /**
         * The first argument is the sub-channel id. The sid is not set, so callers must use
         * setSid. pos and num pick a window of users, starting at pos and num long.
         */
        public SessUinfoPageReq(int subid, int pos, int num) {
            this.mSubSid = subid;
            this.mPos = pos;
            this.mNum = num;
        }

        public int reqType() {
            return 16;
        }

        public byte[] marshall() {
            this.pushInt(this.mSubSid);
            this.pushInt(this.mPos);
            this.pushInt(this.mNum);
            return super.marshall();
        }
    }

    /**
     * The uids array is public and is pushed as it is with pushIntArray. The sid stays 0 unless
     * setSid is called.
     */
    public static class SessUinfoReq extends SessBaseReq {
        public static final int rtype = 12;
        public int[] uids;

        public int reqType() {
            return 12;
        }

        public byte[] marshall() {
            this.pushIntArray(this.uids);
            return super.marshall();
        }
    }

    public static class SessUpdateChInfoReq extends SessBaseReq {
        public static final int rtype = 113;
        private int mSubSid;
        /**
         * Holds channel properties by key. Keys come in as shorts but are stored as int
         * SparseArray keys.
         */
        private SparseArray<byte[]> mProps = new SparseArray();

        public SessUpdateChInfoReq(int sid, int subSid) {
            this.mSid = sid;
            this.mSubSid = subSid;
        }

        /**
         * A null value is ignored, so it cannot clear a property already set. Setting the same key
         * twice keeps the later bytes.
         */
        public void setProps(short key, byte[] value) {
            if (value != null) {
                this.mProps.put(key, value);
            }

        }

        public int reqType() {
            return 113;
        }

        /**
         * Writes the subSid, the property count, then each key as a short with its bytes. Because
         * SparseArray sorts by int key, a negative short key such as -1 is sent before key 0.
         */
        public byte[] marshall() {
            this.pushInt(this.mSubSid);
            int sz = this.mProps.size();
            this.pushInt(sz);

            for (int i = 0; i < sz; ++i) {
                int key = this.mProps.keyAt(i);
                // The cast back to short cannot lose data, because every key was stored from a
                // short in setProps.
                this.pushShort((short) key);
                this.pushBytes(this.mProps.get(key));
            }

            return super.marshall();
        }
    }

    public static class SessUserChatCtrlReq extends SessBaseReq {
        public static final int rtype = 112;
        public int mUid;
        public int mSubSid;

        /**
         * Argument order is uid, sid, subSid. The uid is pushed first, then the subSid, and the
         * sid last through the base class.
         */
        public SessUserChatCtrlReq(int uid, int sid, int subSid) {
            this.mUid = uid;
            this.mSid = sid;
            this.mSubSid = subSid;
        }

        public int reqType() {
            return 112;
        }

        public byte[] marshall() {
            this.pushInt(this.mUid);
            this.pushInt(this.mSubSid);
            return super.marshall();
        }
    }

    public static class TextChatReq extends SessBaseReq {
        public static final int rtype = 8;
        private String mChat;

        public TextChatReq(int sid, String chat) {
            this.mSid = sid;
            this.mChat = chat;
        }

        public int reqType() {
            return 8;
        }

        /**
         * The channel chat text is sent as UTF-16LE bytes through pushBytes. An encoding failure
         * is only printed and the text is left out, while a null mChat throws.
         */
        public byte[] marshall() {
            try {
                this.pushBytes(this.mChat.getBytes("utf-16LE"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return super.marshall();
        }
    }
}
