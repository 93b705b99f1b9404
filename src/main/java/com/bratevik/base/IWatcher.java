package com.bratevik.base;

/**
 * Receives the events of a login, report or svc module it watches.
 */
public interface IWatcher {
    void onEvent(ProtoEvent evt);
}
