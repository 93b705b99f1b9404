package com.media.channel;

/**
 * Queued behind the uninitialize task: raises the terminate flag that deinitWorkThread waits for.
 * It is the only task here that does not depend on mChannelSession.
 */
class EnableTask implements Runnable {
    final MediaVideoImp videoImp;

    EnableTask(MediaVideoImp videoImp) {
        this.videoImp = videoImp;
    }

    @Override
    public void run() {
        this.videoImp.setTerminateFlag(true);
    }
}
