package com.bratevik.base;

/**
 * A protocol module: sends requests and hands its events to its watchers.
 */
public interface IBiz {
    int sendRequest(ProtoReq req);

    void watch(IWatcher watcher);

    void revoke(IWatcher watcher);
}
