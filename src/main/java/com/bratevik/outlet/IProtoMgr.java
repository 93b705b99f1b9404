/*
 * Process-wide facade over a single ProtoMgrImpl, created when instance() first builds the facade.
 * Every call forwards unchanged to that one implementation. The getters hand out the login,
 * session, report, media and service module objects, and the init overloads and deInit pass setup
 * and teardown through.
 */
package com.bratevik.outlet;

import android.content.Context;

import com.bratevik.protomgr.ProtoMgrImpl;
import com.bratevik.report.IReport;

public class IProtoMgr {
	private ProtoMgrImpl mProtoMgrImpl = null;
	private static IProtoMgr mInstance = null;

	public static IProtoMgr instance() {
		if (mInstance == null)
			mInstance = new IProtoMgr();
		return mInstance;
	}

	private IProtoMgr() {
		mProtoMgrImpl = new ProtoMgrImpl();
	}

	public Boolean loadMod(int mod) {
		return mProtoMgrImpl.loadMod(mod);
	}

	public ILogin getLogin() {
		return mProtoMgrImpl.getLogin();
	}

	public ISession getSess() {
		return mProtoMgrImpl.getSess();
	}

	public IReport getReport() {
			return mProtoMgrImpl.getReport();
	}

	public IMediaVideo getMedia() {
		return mProtoMgrImpl.getMedia();
	}

	public ISvc getSvc() {
		return mProtoMgrImpl.getSvc();
	}

	/**
	 * The three init overloads differ only in what they fill in. An omitted peername or login info
	 * goes as null, and the long argument is always 0L.
	 */
	public void init(final Context c, final byte[] deviceId, byte[] appsid, final int osType) {
		mProtoMgrImpl.init(c, deviceId, appsid, osType, null, 0L, null);
	}

	public void init(final Context c, final byte[] deviceId, byte[] appsid, final int osType, byte[] peername) {
		mProtoMgrImpl.init(c, deviceId, appsid, osType, peername, 0L, null);
	}

	public void init(final Context c, final byte[] deviceId, byte[] appsid, final int osType, byte[] peername, SDKParam.LoginInfo nontvminfo)
	{
		mProtoMgrImpl.init(c, deviceId, appsid, osType, peername, 0L, nontvminfo);
	}
	
	public void deInit() {
		mProtoMgrImpl.deInit();
	}
}
