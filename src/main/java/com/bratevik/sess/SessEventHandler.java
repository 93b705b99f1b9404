/*
 * Decodes session sub-events for a SessionImpl and relays them to it. onEvent maps each sub-event
 * code to a handler, and most handlers unmarshall the payload into a SessEvent type and pass it to
 * mSess.sendEvent. A few first update session state and notify the media module through IProtoMgr:
 * a successful join rebinds the session ids and sets the sub-channel, while a change-folder result
 * of 200 or a TuoRen event moves the sub-channel. Mic events go to a SessMicEventHelper instead,
 * which is built once around the same session.
 */
package com.bratevik.sess;

import android.util.Log;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessMicEvent;

import java.util.ArrayList;
import java.util.List;

public class SessEventHandler {
    SessionImpl mSess;
    SessMicEventHelper mMicEvtHelper;
    public SessEventHandler(SessionImpl impl) {
        mSess = impl;
        // The helper is built once here and reused for every mic event this handler receives.
        mMicEvtHelper = new SessMicEventHelper(mSess);
    }

    /**
     * Codes with no case, and 10007, which only logs, produce no event, and their payload is never
     * decoded.
     */
    public void onEvent(final int subEvt, byte[] payload) {
        switch (subEvt) {
            case 35:
                onGetChannelInfo(payload);
                break;
            case 36:
                onRecvSvcData(payload);
                break;
            case 3:
                onText(payload);
                break;
            case 10015:
                onGetSubChInfo(payload);
                break;
            case 10002:
                onMicEvent(payload);
                break;
            case 10001:
                onJoinChannelRes(payload);
                break;
            case 10006:
                onlineStat(payload);
                break;
            case 10011:
                onGetChInfoKeyVal(payload);
                break;
            case 10012:
                onGetUInfo(payload);
                break;
            case 10013:
                onGetUInfoPage(payload);
                break;
            case 10014:
                onTuoRen(payload);
                break;
            case 10016:
                onSessKickoff(payload);
                break;
            case 10017:
                onSessMultiKick(payload);
                break;
            case 10018:
                onSessMultiKickNtf(payload);
                break;
            case 10030:
                onTextChatSvcResultRes(payload);
                break;
            case 10031:
                onGetRawProtoInfo(payload);
                break;
            case 10032:
                onSessPInfoChanged(payload);
                break;
            case 10040:
                onSessUserChatCtrl(payload);
                break;
            case 10041:
                onSessDisableVoiceText(payload);
                break;
            case 10042:
                onSessSetChannelText(payload);
                break;
            case 10043:
                onSessSetUserSpeakable(payload);
                break;
            case 10044:
                onUpdateChanelMember(payload);
                break;
            case 10045:
                onChannelRolers(payload);
                break;
            case 39:
                // Logged before handling, so the receipt shows even if unmarshalling throws.
                Log.i("proto", "rev change folder");
                onChangeFolderRes(payload);
                break;
            case 10007:
                Log.i("proto", "rev app add");
                break;
        }
    }

    /**
     * On success, the session ids are updated before media is told and before the event is
     * broadcast, so watchers see the rebound session. A failed join is still broadcast, and
     * session state stays unchanged.
     */
    public void onJoinChannelRes(byte[] payload) {
        SessEvent.ETSessJoinRes evtJoinRes = new SessEvent.ETSessJoinRes();
        evtJoinRes.unmarshall(payload);
        if (evtJoinRes.mSuccess) {
            mSess.rebind(evtJoinRes.mRootSid, evtJoinRes.mAsid);
            mSess.setSubSid(evtJoinRes.mSubSid);
            // Media gets the root and sub ids straight from the event rather than reading them
            // back from mSess.
            IProtoMgr.instance().getMedia().onJoinRes(
                    evtJoinRes.mRootSid, evtJoinRes.mSubSid);
        }
        mSess.sendEvent(evtJoinRes);
    }

    /**
     * The sub-channel moves only when mRes equals 200; any other result is broadcast with session
     * state untouched.
     */
    public void onChangeFolderRes(byte[] payload) {
        SessEvent.ETChangeFolderRes res =
                new SessEvent.ETChangeFolderRes();
        res.unmarshall(payload);
        if (res.mRes == 200) {
            mSess.setSubSid(res.mSid);
            // The ids are read back from mSess, so media gets the current root sid together with
            // the sub-channel just set.
            IProtoMgr.instance().getMedia().onChangeSubchannel(
                    mSess.getSid(), mSess.getSubSid());
        }
        mSess.sendEvent(res);
    }

    /**
     * Widens each short to int and keeps its sign, so -1 stays -1 rather than 65535; an empty
     * array gives an empty list, and a null array throws NullPointerException in the for-each.
     */
    private List<Integer> toListInteger(short[] s) {
        List<Integer> list = new ArrayList<Integer>();
        for (short ss : s) {
            list.add((int)ss);
        }
        return list;
    }

    /**
     * Media receives the packet first, under the same code 10031 that routed it here, and watchers
     * get it afterwards.
     */
    public void onGetRawProtoInfo(byte[] payload) {
        SessEvent.ETSessProtoPacket packet = new SessEvent.ETSessProtoPacket();
        packet.unmarshall(payload);
        IProtoMgr.instance().getMedia().onSignalEvent(10031, packet);
        mSess.sendEvent(packet);
    }

    /**
     * The decoded object supplies only micEvtType; the helper gets the original raw payload, not
     * the decoded object.
     */
    public void onMicEvent(byte[] payload) {
        SessMicEvent.ETSessMic evt = new SessMicEvent.ETSessMic();
        evt.unmarshall(payload);
        mMicEvtHelper.handle(evt.micEvtType(), payload);
    }

    /**
     * This handler and the similar ones after it only unmarshall and broadcast; they change no
     * session state and do not notify media.
     */
    public void onGetChannelInfo(byte[] payload) {
        SessEvent.ETonChannelInfo res = new SessEvent.ETonChannelInfo();
        res.unmarshall(payload);
        mSess.sendEvent(res);
    }

    public void onRecvSvcData(byte[] payload) {
        SessEvent.ETSessSvcData data = new SessEvent.ETSessSvcData();
        data.unmarshall(payload);
        mSess.sendEvent(data);
    }

    public void onText(byte[] payload) {
        SessEvent.ETSessOnText evtOnText = new SessEvent.ETSessOnText();
        evtOnText.unmarshall(payload);
        mSess.sendEvent(evtOnText);
    }

    public void onTextChatSvcResultRes(byte[] payload) {
        SessEvent.ETTextChatSvcResultRes res = new SessEvent.ETTextChatSvcResultRes();
        res.unmarshall(payload);
        mSess.sendEvent(res);
    }

    public void onlineStat(byte[] payload) {
        SessEvent.ETSessOnlineCount evt = new SessEvent.ETSessOnlineCount();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onGetChInfoKeyVal(byte[] payload) {
        SessEvent.ETGetChInfoKeyVal res = new SessEvent.ETGetChInfoKeyVal();
        res.unmarshall(payload);
        mSess.sendEvent(res);
    }

    public void onGetUInfo(byte[] payload) {
        SessEvent.ETSessUInfo evt = new SessEvent.ETSessUInfo();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onGetUInfoPage(byte[] payload) {
        SessEvent.ETSessUInfoPage evt = new SessEvent.ETSessUInfoPage();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onSessPInfoChanged(byte[] payload) {
        SessEvent.ETSessPInfoChanged evt = new SessEvent.ETSessPInfoChanged();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    /**
     * Unlike the change-folder result, this moves the sub-channel to evt.pid with no check, then
     * notifies media and broadcasts.
     */
    public void onTuoRen(byte[] payload) {
        SessEvent.ETSessTuoRen evt = new SessEvent.ETSessTuoRen();
        evt.unmarshall(payload);
        mSess.setSubSid(evt.pid);
        IProtoMgr.instance().getMedia().onChangeSubchannel(
                mSess.getSid(), mSess.getSubSid());
        mSess.sendEvent(evt);
    }

    public void onGetSubChInfo(byte[] payload) {
        SessEvent.ETGetSubChInfoKeyVal evt = new SessEvent.ETGetSubChInfoKeyVal();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    /**
     * Kick notices are broadcast as they are; this handler neither leaves nor rebinds the session
     * itself.
     */
    public void onSessKickoff(byte[] payload) {
        SessEvent.ETSessKickoff evt = new SessEvent.ETSessKickoff();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onSessMultiKick(byte[] payload) {
        SessEvent.ETSessMultiKick evt = new SessEvent.ETSessMultiKick();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onSessMultiKickNtf(byte[] payload) {
        SessEvent.ETSessMultiKickNtf evt = new SessEvent.ETSessMultiKickNtf();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onSessUserChatCtrl(byte[] payload) {
        SessEvent.ETSessUserChatCtrl evt = new SessEvent.ETSessUserChatCtrl();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onSessDisableVoiceText(byte[] payload) {
        SessEvent.ETSessDisableVoiceText evt = new SessEvent.ETSessDisableVoiceText();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onSessSetChannelText(byte[] payload) {
        SessEvent.ETSessSetChannelText evt = new SessEvent.ETSessSetChannelText();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onSessSetUserSpeakable(byte[] payload) {
        SessEvent.ETSessSetUserSpeakable evt = new SessEvent.ETSessSetUserSpeakable();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    public void onUpdateChanelMember(byte[] payload) {
        SessEvent.ETSessUpdateChanelMember evt = new SessEvent.ETSessUpdateChanelMember();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

    /**
     * Last of the decode-and-broadcast handlers; each new code needs both a case in onEvent and a
     * handler shaped like this one.
     */
    public void onChannelRolers(byte[] payload) {
        SessEvent.ETSessChannelRolers evt = new SessEvent.ETSessChannelRolers();
        evt.unmarshall(payload);
        mSess.sendEvent(evt);
    }

}
