package com.duowan.mobile.media;

import java.util.List;

class ConnectionManager$1RemoveServerList implements Runnable {
    final ConnectionManager manager;

    final List list;

    ConnectionManager$1RemoveServerList(ConnectionManager connectionmanager, List list) {
        manager = connectionmanager;
        this.list = list;
    }

    public void run() {
        synchronized (manager.mServerAddressList) {
            // Removes every element equal to any entry in list, then pushes the result in one
            // update.
            manager.mServerAddressList.removeAll(list);
            manager.updateIPAddr();
        }
    }
}
