/*
 * Decodes raw service event payloads by numeric type into typed SvcEvent objects and forwards each
 * to the owning SvcImpl through sendEvent. Types 1, 2, 4 and 5 each map to one handler; any other
 * type is dropped silently.
 */
package com.bratevik.svc;

import android.util.Log;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcEvent;

public class SvcEventHandler {

    /**
     * Set once by the constructor; every handler dereferences it, so a null SvcImpl makes each
     * event throw.
     */
    SvcImpl mSvc = null;

    SvcEventHandler(SvcImpl svc) {
        mSvc = svc;
    }

    void onEvent(int eventType,
                 byte[] data) {
        switch (eventType) {
            case 1: // 服务器广播
                onSvcData(data);
                break;
            case 2: // 订阅回调
                onSubscribeRes(data);
                break;
            case 5: // 操作结果回调
                onOperateRes(data);
                break;
            case 4:// svc socket状态回调
                onChannelState(data);
                break;
            default:
                break;
        }
    }

    void onSvcData(byte[] data) { // 服务器广播
        SvcEvent.ETSvcData event = new SvcEvent.ETSvcData();
        event.unmarshall(data);
        mSvc.sendEvent(event);
    }

    void onChannelState(byte[] data) { // socket状态回调
        SvcEvent.ETSvcChannelState event = new SvcEvent.ETSvcChannelState();

        event.unmarshall(data);
        mSvc.sendEvent(event);
        // Channel state is also passed, as the raw undecoded bytes, to the media side through the
        // IProtoMgr singleton, after the typed event is sent.
        IProtoMgr.instance().getMedia().onSignal2MediaEvent(4, 4, data);
        Log.i("ServiceChannel", "ServiceChannel state = " + event.state);
    }

    void onSubscribeRes(byte[] data) { // 订阅回调
        SvcEvent.ETSvcSubscribeRes event = new SvcEvent.ETSvcSubscribeRes();
        event.unmarshall(data);
        mSvc.sendEvent(event);
    }

    void onOperateRes(byte[] data) { // 操作结果回调
        SvcEvent.ETSvcOperateRes event = new SvcEvent.ETSvcOperateRes();
        event.unmarshall(data);
        mSvc.sendEvent(event);
    }
}
