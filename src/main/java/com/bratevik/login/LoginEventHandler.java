/*
 * Decodes login-module messages into typed LoginEvent objects and hands them to the owning
 * LoginImpl, which broadcasts them to its watchers. onEvent picks a handler by message id. Each
 * handler builds an empty event, unmarshals the raw bytes into it and passes it to
 * mLogin.sendEvent. A few ids take other routes: media signals go straight to the media component,
 * auth updates go to UAuth, and outgoing HTTP data is sent on a pool thread. Successful login
 * results also reload LoginData.
 */
package com.bratevik.login;

import android.util.Log;

import com.duowan.mobile.uauth.UAuth;
import com.bratevik.base.ProtoThreadPool;
import com.bratevik.base.YYSdkService;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;

public class LoginEventHandler {
    /**
     * The handler only uses this LoginImpl for sendEvent and its mProtoMgr.
     */
    public LoginEventHandler(LoginImpl login) {
        mLogin = login;
    }


    /**
     * moduleid is not checked here; LoginImpl routes only module 0 to this method. Ids with no
     * case, such as 4 or 6, are dropped with no log and no event.
     */
    public void onEvent(int moduleid, int msgid, byte[] data) {
        switch (msgid) {
            case 1:
                // Only this handler also gets moduleid and msgid, because on success it forwards
                // the same message to the media component.
                onLoginRes(moduleid, msgid, data);
                break;
            case 2:
                onLogout(data);
                break;
            case 3:
                onAuthUpdate(data);
                break;
            case 5:
                onSendHttpData(data);
                break;
            case 8:
                onRecvSvcData(data);
                break;
            case 7:
                onDCChanged(data);
                break;
            case 11:
                onGetMyInfo(data);
                break;
            case 29:
                onGetMyInfoAnonym(data);
                break;
            case 30:
                onAnonymLoginRes(data);
                break;
            case 1000:
                onDbgData(data);
                break;
            case 12:
                onSyncList(data);
                break;
            case 14:
                onLoginPicCode(data);
                break;
            case 25:
                onRefreshPicCode(data);
                break;
            case 13:
                onUserLogo(data);
                break;
            case 15:
                onIMUInfo(data);
                break;
            case 16:
                onUInfoModRes(data);
                break;
            case 17:
                onAddSListRes(data);
                break;
            case 18:
                onRemoveSListRes(data);
                break;
            case 19:
                onLoginKickoff(data);
                break;
            case 10002:
                onTransmitData(data);
                break;
            case 20:
                onLinkConnErr(data);
                break;
            case 26:
                onDynamicToken(data);
                break;
            case 27:
                onDynamicTokenErr(data);
                break;
            case 28:
                onSmsCodeRes(data);
                break;
             case 22:
                 onMultiReqChannelInfoRes(data);
                break;
            case 23:
            	onLeaveGuildRes(data);
                break;
            case 999:
            // Both ids share one branch and skip the watchers: the raw bytes go unchanged to the
            // media component with their original ids.
            case 10004:
                IProtoMgr.instance().getMedia().onSignal2MediaEvent(moduleid, msgid, data);
                break;
            case 31:
            	onGetMyChanListRes(data);
            	break;
        }
    }

    /**
     * Each handler below follows one pattern: a fresh event per message, filled by unmarshalling
     * data, then broadcast on the calling thread through mLogin.sendEvent, which returns after
     * every watcher has run.
     */
    private void onUserLogo(byte[] data) {
        LoginEvent.ETUInfoLogo evt = new LoginEvent.ETUInfoLogo();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    private void onDCChanged(byte[] data) {
        LoginEvent.LoginDCChanged evt = new LoginEvent.LoginDCChanged();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onLoginRes(int moduleid, int msgid, byte[] data) {
        LoginEvent.LoginResEvent evt = new LoginEvent.LoginResEvent();
        evt.unmarshall(data);
        // Rescode 200 is the only case that reloads the cached uid, cookie and token from the
        // database, reports user activity and notifies media; any other code skips all three.
        if (evt.rescode == 200) {
            LoginData.getInstance().load();
            // The anonymous flag is passed along, so activity is reported for anonymous and named
            // logins alike.
            mLogin.mProtoMgr.getReport().notifyUserActiveStats(evt.isAnonymous);
            // The media component gets the undecoded bytes, not the parsed event.
            IProtoMgr.instance().getMedia()
                    .onSignal2MediaEvent(moduleid, msgid, data);
        }
        Log.i("YYSDK", "loginImpl logineventHandler isAnony=" + evt.isAnonymous);
        // Anonymous results are logged but not broadcast from here; in this handler they reach
        // watchers only as AnonymLoginResEvent from id 30. A non-anonymous result is broadcast
        // whatever its rescode, so watchers see failures too.
        if (evt.isAnonymous == false) {
            mLogin.sendEvent(evt);
        }
    }

    public void onAnonymLoginRes(byte[] data) {
        LoginEvent.AnonymLoginResEvent evt = new LoginEvent.AnonymLoginResEvent();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onLogout(byte[] data) {
        LoginEvent.ETLogout evt = new LoginEvent.ETLogout();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onLoginKickoff(byte[] data) {
        LoginEvent.ETLoginKickoff evt = new LoginEvent.ETLoginKickoff();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onTransmitData(byte[] data) {
        LoginEvent.ETLoginTransmitData evt = new LoginEvent.ETLoginTransmitData();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onLinkConnErr(byte[] data) {
        LoginEvent.ETLoginLinkConnErr evt = new LoginEvent.ETLoginLinkConnErr();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);

    }

    /**
     * Auth updates produce no watcher event; they only refresh the ticket held by UAuth.
     */
    public void onAuthUpdate(byte[] data) {
        LoginEvent.LoginUauthUpdate uauth = new LoginEvent.LoginUauthUpdate();
        uauth.unmarshall(data);
        // new String(byte[]) decodes passport and password with the platform default charset; the
        // ticket is passed on as received.
        UAuth.setTicket(new String(uauth.passport), new String(uauth.passwd), uauth.ticket);
    }

    public void onSendHttpData(byte[] data) {
        // httpreq is final so the Runnable can capture it; this handler returns once the task is
        // queued instead of waiting for the HTTP call.
        final LoginEvent.LoginSendHttpData httpreq = new LoginEvent.LoginSendHttpData();
        httpreq.unmarshall(data);

        // send the HTTP request on the thread pool
        ProtoThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                YYSdkService.sendHttpRequest(httpreq);
            }
        });

    }

    public void onRecvSvcData(byte[] data) {
        LoginEvent.LoginSvcData evt = new LoginEvent.LoginSvcData();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onGetUserInfo(byte[] data) {
        LoginEvent.ETUserInfoRes evt = new LoginEvent.ETUserInfoRes();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onGetUInfoKeyVal(byte[] data) {
        LoginEvent.ETUInfoKeyVal evt = new LoginEvent.ETUInfoKeyVal();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onGetMyInfo(byte[] data) {
        LoginEvent.ETMyInfo evt = new LoginEvent.ETMyInfo();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onGetMyInfoAnonym(byte[] data) {
        LoginEvent.ETMyInfoAnonym evt = new LoginEvent.ETMyInfoAnonym();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    /**
     * Id 1000 lands here and, like the others, is decoded and broadcast with no filtering.
     */
    public void onDbgData(byte[] data) {
        LoginEvent.ETDebugStatus evt = new LoginEvent.ETDebugStatus();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onSyncList(byte[] data) {
        LoginEvent.ETListKeyVal evt = new LoginEvent.ETListKeyVal();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onLoginPicCode(byte[] data) {
        LoginEvent.ETPicCode evt = new LoginEvent.ETPicCode();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onRefreshPicCode(byte[] data) {
        LoginEvent.ETRefreshPicCode evt = new LoginEvent.ETRefreshPicCode();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onDynamicToken(byte[] data) {
        LoginEvent.ETDynamicToken evt = new LoginEvent.ETDynamicToken();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onDynamicTokenErr(byte[] data) {
        LoginEvent.ETDynamicTokenErr evt = new LoginEvent.ETDynamicTokenErr();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onSmsCodeRes(byte[] data) {
        LoginEvent.ETSmsCodeRes evt = new LoginEvent.ETSmsCodeRes();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onIMUInfo(byte[] data) {
        LoginEvent.ETIMUInfoKeyVal evt = new LoginEvent.ETIMUInfoKeyVal();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onUInfoModRes(byte[] data) {
        LoginEvent.ETUInfoModRes evt = new LoginEvent.ETUInfoModRes();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onAddSListRes(byte[] data) {
        LoginEvent.ETAddSListRes evt = new LoginEvent.ETAddSListRes();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    public void onRemoveSListRes(byte[] data) {
        LoginEvent.ETRemoveSListRes evt = new LoginEvent.ETRemoveSListRes();
        evt.unmarshall(data);
        mLogin.sendEvent(evt);
    }

    /**
     * Ids 22, 23 and 31 feed the three handlers below, which decode and broadcast like the rest.
     */
    public void onMultiReqChannelInfoRes(byte[] data) {
        LoginEvent.ETMultiReqChannelInfoRes evt = new LoginEvent.ETMultiReqChannelInfoRes();
        evt.unmarshal(data);
        mLogin.sendEvent(evt);
    }

    public void onLeaveGuildRes(byte[] data) {
    	LoginEvent.ETLeaveGuildRes evt = new LoginEvent.ETLeaveGuildRes();
    	evt.unmarshal(data);
    	mLogin.sendEvent(evt);
    }

    public void onGetMyChanListRes(byte[] data) {
    	LoginEvent.ETMyChanList evt = new LoginEvent.ETMyChanList();
    	evt.unmarshall(data);
    	mLogin.sendEvent(evt);
    }
    /**
     * Set once in the constructor; every broadcasting handler goes through it.
     */
    private LoginImpl mLogin;


}
