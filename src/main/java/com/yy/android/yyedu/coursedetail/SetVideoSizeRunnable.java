/*
 * Runs on the UI thread once the player reports the video size. It sets playerState to 2 and hides
 * loading. When both dimensions are nonzero, it fixes the surface to that size and handles the
 * controls. Either way it starts any pending playback (unless the activity is in the background)
 * and applies any pending seek.
 */
package com.yy.android.yyedu.coursedetail;

import android.os.Build;
import android.os.Message;

class SetVideoSizeRunnable implements Runnable {
    @Override
    public void run() {
        listener.activity.playerState = 2;
        listener.activity.hideLoading();
        listener.activity.isShowingLoading = false;
        if (width != 0 && height != 0) {
            listener.activity.videoView
                    .getHolder()
                    .setFixedSize(width, height);
            // A pending start begins playback and shows the controls only when the activity is not
            // in the background.
            if (listener.activity.player.isPendingStart()
                    && !listener.activity.isBackground) {
                listener.activity.player.start();
                listener.activity.showControls();
            } else {
                // When the player is not playing but has a pending seek or a position past 0, the
                // controls are shown via showControlsTimeout(0).
                if (!listener.activity.player.isPlaying()) {
                    if (listener.activity.player
                            .getPendingSeekPosition() != 0
                            || listener.activity.player.getCurrentPosition() > 0) {
                        listener.activity.showControlsTimeout(0);
                    }
                }
            }
            // A pending seek of 0 counts as none. Example: a pending 30000 leads to seekTo(30000).
            if (listener.activity.player.getPendingSeekPosition() != 0) {
                final int index = listener.activity.player
                        .getPendingSeekPosition();
                // On one specific build display string, the seek goes through uiHandler as message
                // 10 with the position in arg1 instead of a direct seekTo.
                if ("MIUI.2.4.13".equals(Build.DISPLAY)) {
                    Message message = Message
                            .obtain();
                    message.what = 10;
                    message.arg1 = index;
                    listener.activity.uiHandler
                            .sendMessage(message);
                } else {
                    listener.activity.player.seekTo(index);
                }
            }
        } else {
            // Same start and seek rules as above, but with no surface sizing and no controls
            // shown.
            if (listener.activity.player.isPendingStart()
                    && !listener.activity.isBackground) {
                listener.activity.player.start();
            }
            if (listener.activity.player.getPendingSeekPosition() != 0) {
                final int index = listener.activity.player
                        .getPendingSeekPosition();
                if ("MIUI.2.4.13".equals(Build.DISPLAY)) {
                    Message message = Message
                            .obtain();
                    message.what = 10;
                    message.arg1 = index;
                    listener.activity.uiHandler
                            .sendMessage(message);
                } else {
                    listener.activity.player.seekTo(index);
                }
            }
        }
    }

    final VideoPlayerListener listener;
    final int width, height;

    SetVideoSizeRunnable(VideoPlayerListener listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }
}
