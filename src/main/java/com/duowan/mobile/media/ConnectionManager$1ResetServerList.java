package com.duowan.mobile.media;

import java.util.List;

class ConnectionManager$1ResetServerList implements Runnable {
    final ConnectionManager manager;

    final List list;

    ConnectionManager$1ResetServerList(ConnectionManager connectionmanager, List list) {
        manager = connectionmanager;
        this.list = list;
    }

    public void run() {
        // Clear and refill under one lock, so only the new list reaches the SDK. An empty list
        // pushes size 0.
        synchronized (manager.mServerAddressList) {
            manager.mServerAddressList.clear();
            manager.mServerAddressList.addAll(list);
            manager.updateIPAddr();
        }
    }
}
