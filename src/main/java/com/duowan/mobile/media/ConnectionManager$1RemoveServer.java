package com.duowan.mobile.media;

class ConnectionManager$1RemoveServer implements Runnable {
    final ConnectionManager manager;

    final IPInfo server;

    ConnectionManager$1RemoveServer(ConnectionManager connectionmanager, IPInfo ipinfo) {
        this.manager = connectionmanager;
        server = ipinfo;
    }

    public void run() {
        synchronized (manager.mServerAddressList) {
            // Removes only the first element equal to server. If none matches, the list is
            // unchanged but the SDK is still updated.
            manager.mServerAddressList.remove(server);
            manager.updateIPAddr();
        }
    }
}
