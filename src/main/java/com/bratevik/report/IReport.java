/*
 * Report-module contract that re-declares the IBiz methods for adding and removing watchers and
 * for sending requests, adding no new members.
 */
package com.bratevik.report;

import com.bratevik.base.IBiz;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoReq;

public interface IReport extends IBiz {
    @Override
    void revoke(IWatcher watcher);

    @Override
    int sendRequest(ProtoReq req);

    @Override
    void watch(IWatcher watcher);
}
