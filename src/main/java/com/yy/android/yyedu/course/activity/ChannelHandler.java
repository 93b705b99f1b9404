/*
 * Forwards channel session and service events to ChannelActivity on the given looper. Each public
 * method carries a @MessageHandler message id and passes its event to the matching activity
 * callback. The activity is held through a WeakReference: each method reads it once and drops the
 * event if the activity has been collected. onChannelState is the only method with state of its
 * own. It uses the reconnecting flag, which channel state 3 or 4 sets and a later state 2 consumes
 * by asking the activity to request chat control again.
 */
package com.yy.android.yyedu.course.activity;

import android.os.Looper;

import com.yy.android.educommon.log.Logger2;
import com.yy.mobile.YYHandler;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessMicEvent;
import com.bratevik.outlet.SvcEvent;

import java.lang.ref.WeakReference;

class ChannelHandler extends YYHandler {


    /**
     * Read once per event. It is null after the activity has been garbage-collected, and the
     * handler then ignores the event instead of keeping the activity alive.
     */
    private WeakReference<ChannelActivity> activityRef;

    /**
     * 是否掉线重连中
     */
    private boolean reconnecting = false;

    /**
     * Events are handled on the supplied looper. The activity is wrapped weakly and not retained.
     */
    public ChannelHandler(Looper looper, ChannelActivity channelActivity) {
        super(looper);
        this.activityRef = new WeakReference<>(channelActivity);
    }

    @MessageHandler(message = 20001)
    public void onJoin(SessEvent.ETSessJoinRes joinRes) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onJoinResult(joinRes);
        }
    }

    @MessageHandler(message = 20006)
    public void onLineStat(SessEvent.ETSessOnlineCount onlineCount) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onOnlineCount(onlineCount);
        }
    }

    @MessageHandler(message = 20003)
    public void onText(SessEvent.ETSessOnText onText) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onChannelText(onText);
        }
    }


    @MessageHandler(message = 20011)
    public void onChInfoKeyVal(SessEvent.ETGetChInfoKeyVal chInfoKeyVal) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onChInfoKeyVal(chInfoKeyVal);
        }
    }

    @MessageHandler(message = 20042)
    public void onSetChannelText(SessEvent.ETSessSetChannelText setText) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onSetChannelText(setText);
        }
    }

    @MessageHandler(message = 20041)
    public void onDisableVoiceText(SessEvent.ETSessDisableVoiceText text) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onDisableVoiceText(text);
        }
    }

    @MessageHandler(message = 20040)
    public void onUserChatCtrl(SessEvent.ETSessUserChatCtrl chatCtrl) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onUserChatCtrl(chatCtrl);
        }
    }

    @MessageHandler(message = 20015)
    public void onSubChInfo(SessEvent.ETGetSubChInfoKeyVal subChInfoKeyVal) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onSubChInfo(subChInfoKeyVal);
        }
    }

    @MessageHandler(message = 20030)
    public void onTextChatSvcResultRes(SessEvent.ETTextChatSvcResultRes res) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onTextChatResult(res);
        }
    }

    @MessageHandler(message = 20002)
    public void onUpdateMaixu(SessMicEvent.ETSessMic update) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onSessMic(update);
        }
    }


    @MessageHandler(message = 20043)
    public void onSetUserSpeakable(SessEvent.ETSessSetUserSpeakable speakable) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onSetUserSpeakable(speakable);
        }
    }

    /**
     * Unlike the other handlers, this one receives a raw int array instead of an event object and
     * passes it on unchanged.
     */
    @MessageHandler(message = 10009)
    public void onUserDCChanged(int[] intParam) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onUserDCChanged(intParam);
        }
    }

    @MessageHandler(message = 20012)
    public void onUInfo(SessEvent.ETSessUInfo info) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onUInfo(info);
        }
    }

    @MessageHandler(message = 20013)
    public void onUInfoPage(SessEvent.ETSessUInfoPage info) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onUInfoPage(info);
        }
    }

    /**
     * Raw service data is handed to dispatchSvcData, and the activity does any filtering by
     * service.
     */
    @MessageHandler(message = 1)
    public void onSvcData(SvcEvent.ETSvcData data) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.dispatchSvcData(data);
        }
    }

    @MessageHandler(message = 3)
    public void onChannelState(SvcEvent.ETSvcChannelState channelState) {
        // Every state is logged before the switch, including states the switch ignores.
        Logger2.debug("ChannelActivity", "ChannelActivity onChannelState" + channelState.state);
        switch (channelState.state) {

            // State 2 acts only after state 3 or 4 has set reconnecting. For the sequence 3 then
            // 2, requestChatCtrl runs once. A plain 2 with no earlier 3 or 4 does nothing.
            case 2:
                if (reconnecting) {
                    ChannelActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.requestChatCtrl();
                        // The flag is cleared only when the activity still exists. If the activity
                        // was collected, the flag stays true and a later state 2 tries again.
                        reconnecting = false;
                    }
                }
                break;
            // States 3 and 4 both mark a reconnect. Repeated 3s or 4s leave the flag true, so only
            // one request follows.
            case 3:
            case 4:
                reconnecting = true;
                break;
            // Any other state leaves the reconnecting flag as it is.
            default:
                break;
        }
    }

    @MessageHandler(message = 20014)
    public void onTuoRen(SessEvent.ETSessTuoRen tuoRen) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onTuoRen(tuoRen);
        }
    }

    @MessageHandler(message = 20018)
    public void onMultiKickNtf(SessEvent.ETSessMultiKickNtf ntf) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onMultiKickNtf(ntf);
        }
    }

    @MessageHandler(message = 20016)
    public void onKickOff(SessEvent.ETSessKickoff kickoff) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onKickOff(kickoff);
        }
    }

    @MessageHandler(message = 20017)
    public void onMultiKick(SessEvent.ETSessMultiKick kick) {
        ChannelActivity activity = activityRef.get();
        if (activity != null) {
            activity.onMultiKick(kick);
        }
    }
}
