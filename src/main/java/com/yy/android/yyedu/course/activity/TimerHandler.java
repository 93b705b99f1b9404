/*
 * Handles ChannelActivity timer messages. handleMessage receives a ChannelActivity signal and
 * delegates to handleSignal. Message 0 refreshes the podium elapsed time and reschedules itself, 1
 * hides speakTipsView, and 3 hides the balloon count.
 */
package com.yy.android.yyedu.course.activity;

import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.yy.android.whiteboard.handler.SignalHandler;
import com.yy.android.yyedu.course.utils.TimeUtils;

class TimerHandler extends SignalHandler<ChannelActivity> {
    final ChannelActivity activity;

    @Override
    protected void handleMessage(ChannelActivity signal, Message msg) {
        handleSignal(signal, msg);
    }

    public TimerHandler(ChannelActivity activity, ChannelActivity signal) {
        super(signal);
        this.activity = activity;
    }

    protected void handleSignal(ChannelActivity signal, Message msg) {
        // A null signal drops every message, including case 3, which uses the activity field
        // instead of the signal.
        if (signal != null) {
            switch (msg.what) {
                case 0:
                    // The elapsed-time tick runs only while platformUid is not -1. Skipping
                    // scheduleTimerTick ends the loop.
                    if (signal.platformUid != -1L) {
                        // Elapsed time since platformStartTime on the uptime clock, which does not
                        // advance during deep sleep.
                        String value = TimeUtils.stringForTime(SystemClock.uptimeMillis() - signal.platformStartTime);
                        signal.updatePodiumInfo(value);
                        signal.scheduleTimerTick();
                    }
                    break;
                // Hides the speaking tips. Whoever shows speakTipsView posts this message to hide
                // it later.
                case 1:
                    signal.speakTipsView.setVisibility(View.GONE);
                    break;

                // The only case that goes through the activity given to the constructor rather
                // than the signal.
                case 3:
                    activity.hideBalloonCount();
                    break;

                default:
                    break;
            }
        }
    }
}
