package com.duowan.mobile.media;

/**
 * Queued by stopChannelPlayer onto the manager's handler thread.
 */
class ConnectionManager$1StopChannelPlayer implements Runnable {
    final ConnectionManager manager;

    ConnectionManager$1StopChannelPlayer(ConnectionManager connectionmanager) {
        this.manager = connectionmanager;
    }

    public void run() {
        if (manager.mWorkingMode != 303);
    }
}
