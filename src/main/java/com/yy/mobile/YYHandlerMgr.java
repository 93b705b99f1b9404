package com.yy.mobile;

import com.bratevik.base.ISessWatcher;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the SDK modules and hands each event to the added handlers that have a method for its
 * id (ProtoEvent.eventType()), as a message posted to that handler's looper.
 */
public class YYHandlerMgr implements IWatcher, ISessWatcher {
    private final List<YYHandler> mHandlers = new ArrayList<YYHandler>();

    public synchronized void add(YYHandler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public synchronized void remove(YYHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    public void onEvent(ProtoEvent evt) {
        if (evt == null) {
            return;
        }
        int id = evt.eventType();
        List<YYHandler> handlers;
        synchronized (this) {
            handlers = new ArrayList<YYHandler>(mHandlers);
        }
        for (YYHandler handler : handlers) {
            if (!handler.handlersOf(id).isEmpty()) {
                handler.obtainMessage(id, evt).sendToTarget();
            }
        }
    }
}
