package com.media.channel;

/**
 * Queued work that turns the video implementation on. It is the only task here that does not
 * depend on mChannelSession.
 */
class EnableTask implements Runnable {
    final MediaVideoImp videoImp;

    EnableTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.videoImp.setEnabled(true);
    }
}
