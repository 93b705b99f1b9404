package com.duowan.mobile.media;

class ConnectionManager$1AddServer implements Runnable {
    final ConnectionManager manager;

    final IPInfo server;

    ConnectionManager$1AddServer(ConnectionManager connectionmanager, IPInfo ipinfo) {
        this.manager = connectionmanager;
        server = ipinfo;
    }

    /**
     * Appends even if the server is already listed, then pushes the whole list while still holding
     * the lock.
     */
    public void run() {
        synchronized (manager.mServerAddressList) {
            manager.mServerAddressList.add(server);
            manager.updateIPAddr();
        }
    }
}
