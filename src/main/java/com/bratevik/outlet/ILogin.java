/*
 * Login-module interface that re-declares IBiz's request and watcher methods and adds server-time,
 * token and password-digest calls.
 */
package com.bratevik.outlet;

import com.bratevik.base.IBiz;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoReq;

public interface ILogin extends IBiz {
	void synServerTime(int servertime);
	byte[] getToken();
	byte[] getPasswdSha1(String passwd);

	@Override
	int sendRequest(ProtoReq req);

	@Override
	void watch(IWatcher watcher);

	@Override
	void revoke(IWatcher watcher);

}
