/*
 * Declares one ProtoEvent subclass per login-module event, each fixing its id in eventType. Events
 * with a body override unmarshall: they call super.unmarshall(buf) and then pop their fields in
 * wire order, so ProtoEvent.unmarshal(buf) ends up in these overrides. Classes without an override
 * decode nothing and carry only their type. The toString methods turn byte fields into text with
 * the platform charset and need unmarshall to have run first, because new String on a null field
 * throws a NullPointerException.
 */
package com.bratevik.outlet;

import com.bratevik.base.ProtoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Events of the login module (module 0). eventType() is 10000 plus the SDK's message id; the
 * message ids 10002 (transmit data) and 999/1000 (wan ip, debug) map to 12002, 10999 and 11000.
 */
public class LoginEvent {

    /**
     * A 32-bit count, then that many byte arrays with a 16-bit length.
     */
    static List<byte[]> popBytesList(ProtoEvent evt) {
        // The count is read as a signed int; zero or a negative count skips the loop and gives an
        // empty list. A count of 2 followed by two length-prefixed arrays gives a list of two.
        int n = evt.popInt();
        List<byte[]> list = new ArrayList<byte[]>();
        for (int i = 0; i < n; i++) {
            list.add(evt.popBytes());
        }
        return list;
    }

    public static class LoginResEvent extends ProtoEvent {
        public int rescode;
        public int udbRes;
        public int myIp;
        public boolean isAnonymous;

        @Override
        public int eventType() {
            return 10001;
        }

        @Override
        public void unmarshall(byte[] buf) {
            // super.unmarshall runs before any pop. The pops must follow the sender's order,
            // because swapping two of them silently puts one field's value in the other.
            super.unmarshall(buf);
            // The three ints come first, then the boolean.
            rescode = popInt();
            udbRes = popInt();
            myIp = popInt();
            isAnonymous = popBool();
        }

        @Override
        public String toString() {
            // myIp is printed as the raw int, not as a dotted address.
            return "LoginResEvent{" + "rescode=" + rescode + ", " + "udbRes=" + udbRes + ", " + "myIp=" + myIp + ", " + "isAnonymous=" + isAnonymous + "}";
        }
    }

    public static class ETLogout extends ProtoEvent {

        /**
         * No body is decoded; only the type reaches the watchers.
         */
        @Override
        public int eventType() {
            return 10002;
        }
    }

    public static class LoginUauthUpdate extends ProtoEvent {
        public byte[] passport;
        public byte[] passwd;
        public byte[] ticket;

        @Override
        public int eventType() {
            return 10003;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // Three length-prefixed byte fields, read in the order passport, passwd, ticket.
            passport = popBytes();
            passwd = popBytes();
            ticket = popBytes();
        }

        @Override
        public String toString() {
            // Each field is decoded again on every call, and all three fields appear in the
            // string.
            return "LoginUauthUpdate{" + "passport=" + new String(passport) + ", " + "passwd=" + new String(passwd) + ", " + "ticket=" + new String(ticket) + "}";
        }
    }

    public static class ETSpecApType extends ProtoEvent {
        public int type;

        @Override
        public int eventType() {
            return 10004;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            type = popInt();
        }

        @Override
        public String toString() {
            return "ETSpecApType{" + "type=" + type + "}";
        }
    }

    /**
     * The url and body that YYSdkService.sendHttpRequest posts.
     */
    public static class LoginSendHttpData extends ProtoEvent {
        public byte[] url;
        public byte[] data;

        @Override
        public int eventType() {
            return 10005;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The url is read before data; if the two were swapped, the body would be used as the
            // address.
            url = popBytes();
            data = popBytes();
        }

        @Override
        public String toString() {
            return "LoginSendHttpData{" + "url=" + new String(url) + ", " + "data=" + new String(data) + "}";
        }
    }

    public static class LoginDCChanged extends ProtoEvent {

        /**
         * As with every class here that has no unmarshall override, any payload bytes are left
         * unread.
         */
        @Override
        public int eventType() {
            return 10007;
        }
    }

    public static class LoginSvcData extends ProtoEvent {

        @Override
        public int eventType() {
            return 10008;
        }
    }

    public static class ETUserInfoRes extends ProtoEvent {

        @Override
        public int eventType() {
            return 10010;
        }
    }

    public static class ETMyInfo extends ProtoEvent {

        @Override
        public int eventType() {
            return 10011;
        }
    }

    public static class ETListKeyVal extends ProtoEvent {

        @Override
        public int eventType() {
            return 10012;
        }
    }

    public static class ETUInfoLogo extends ProtoEvent {

        @Override
        public int eventType() {
            return 10013;
        }
    }

    public static class ETPicCode extends ProtoEvent {
        public byte[] picId;
        public byte[] picCode;
        public byte[] reason;
        public List<byte[]> wrapContext;

        @Override
        public int eventType() {
            return 10014;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            picId = popBytes();
            picCode = popBytes();
            reason = popBytes();
            // wrapContext is read last, as a 32-bit count followed by that many length-prefixed
            // arrays; a count of 1 with a 3-byte entry gives a list holding one 3-byte array.
            wrapContext = popBytesList(this);
        }

        @Override
        public String toString() {
            // wrapContext is left out of the string, so it needs no null check here.
            return "ETPicCode{" + "picId=" + new String(picId) + ", " + "picCode=" + new String(picCode) + ", " + "reason=" + new String(reason) + "}";
        }
    }

    public static class ETIMUInfoKeyVal extends ProtoEvent {

        @Override
        public int eventType() {
            return 10015;
        }
    }

    public static class ETUInfoModRes extends ProtoEvent {

        @Override
        public int eventType() {
            return 10016;
        }
    }

    public static class ETAddSListRes extends ProtoEvent {

        @Override
        public int eventType() {
            return 10017;
        }
    }

    public static class ETRemoveSListRes extends ProtoEvent {

        @Override
        public int eventType() {
            return 10018;
        }
    }

    public static class ETLoginKickoff extends ProtoEvent {
        public int uReason;

        @Override
        public int eventType() {
            return 10019;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The whole body is one int.
            uReason = popInt();
        }

        @Override
        public String toString() {
            return "ETLoginKickoff{" + "uReason=" + uReason + "}";
        }
    }

    public static class ETLoginLinkConnErr extends ProtoEvent {

        @Override
        public int eventType() {
            return 10020;
        }
    }

    public static class ETUInfoKeyVal extends ProtoEvent {

        @Override
        public int eventType() {
            return 10021;
        }
    }

    public static class ETMultiReqChannelInfoRes extends ProtoEvent {

        @Override
        public int eventType() {
            return 10022;
        }
    }

    public static class ETLeaveGuildRes extends ProtoEvent {

        @Override
        public int eventType() {
            return 10023;
        }
    }

    public static class ETRefreshPicCode extends ProtoEvent {

        @Override
        public int eventType() {
            return 10025;
        }
    }

    public static class ETDynamicToken extends ProtoEvent {
        public byte[] callBack;

        @Override
        public int eventType() {
            return 10026;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // The only field is a length-prefixed byte array, decoded the same way as in
            // ETDynamicTokenErr.
            callBack = popBytes();
        }

        @Override
        public String toString() {
            return "ETDynamicToken{" + "callBack=" + new String(callBack) + "}";
        }
    }

    public static class ETDynamicTokenErr extends ProtoEvent {
        public byte[] callBack;

        @Override
        public int eventType() {
            return 10027;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // Read in the same form as ETDynamicToken.callBack, so both events can be handled with
            // one code path.
            callBack = popBytes();
        }

        @Override
        public String toString() {
            return "ETDynamicTokenErr{" + "callBack=" + new String(callBack) + "}";
        }
    }

    public static class ETSmsCodeRes extends ProtoEvent {

        @Override
        public int eventType() {
            return 10028;
        }
    }

    public static class ETMyInfoAnonym extends ProtoEvent {

        @Override
        public int eventType() {
            return 10029;
        }
    }

    public static class AnonymLoginResEvent extends ProtoEvent {

        @Override
        public int eventType() {
            return 10030;
        }
    }

    public static class ETMyChanList extends ProtoEvent {

        @Override
        public int eventType() {
            return 10031;
        }
    }

    public static class ETWanIPInfoEvent extends ProtoEvent {
        public int mWanip;
        public int mIsp;

        @Override
        public int eventType() {
            return 10999;
        }

        @Override
        public void unmarshall(byte[] buf) {
            super.unmarshall(buf);
            // mWanip is popped before mIsp; both are kept as raw ints.
            mWanip = popInt();
            mIsp = popInt();
        }

        @Override
        public String toString() {
            // The wan ip is printed as an int, not as a dotted address.
            return "ETWanIPInfoEvent{" + "mWanip=" + mWanip + ", " + "mIsp=" + mIsp + "}";
        }
    }

    public static class ETDebugStatus extends ProtoEvent {

        @Override
        public int eventType() {
            // No body is decoded; the event carries only its type.
            return 11000;
        }
    }

    public static class ETLoginTransmitData extends ProtoEvent {

        @Override
        public int eventType() {
            // No body is decoded; any data sent with this event is not read here.
            return 12002;
        }
    }
}
