package com.bratevik.base;

/**
 * Receives the events of the session module it watches.
 */
public interface ISessWatcher {
    void onEvent(ProtoEvent evt);
}
