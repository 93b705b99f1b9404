package com.duowan.mobile.media;

import java.util.List;

class ConnectionManager$1AddServerList implements Runnable {
    final ConnectionManager manager;

    final List list;

    ConnectionManager$1AddServerList(ConnectionManager connectionmanager, List list) {
        manager = connectionmanager;
        this.list = list;
    }

    /**
     * Duplicates are kept. The SDK gets one update for the whole batch, made under the list lock.
     */
    public void run() {
        synchronized (manager.mServerAddressList) {
            manager.mServerAddressList.addAll(list);
            manager.updateIPAddr();
        }
    }
}
