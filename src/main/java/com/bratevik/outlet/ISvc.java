/*
 * Service-module interface: sends ProtoReq requests and adds or removes IWatcher observers.
 */
package com.bratevik.outlet;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoReq;

public interface ISvc {
	void watch(IWatcher watcher);
	void revoke(IWatcher watcher);
	
	int sendRequest(ProtoReq req);
}
