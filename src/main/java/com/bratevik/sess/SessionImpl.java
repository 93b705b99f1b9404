/*
 * Tracks one channel session: join and leave build join and leave requests and pass them to the
 * protocol manager through sendRequest, while each incoming event goes to an event handler and
 * then to an app context. Watchers are added with watch and removed with revoke, and they receive
 * every ProtoEvent given to sendEvent. The watcher list is guarded by the instance lock. reset
 * zeroes the ids, clears all watchers and replaces the app context, and it runs both on
 * construction and after every leave.
 */
package com.bratevik.sess;

import android.util.SparseArray;

import com.bratevik.app.AppContext;
import com.bratevik.base.ISessWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.SessRequest;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.util.ArrayList;
import java.util.Iterator;

public class SessionImpl implements ISession
{
	Boolean mHasActiveSess;
	int mSid;
	int msubSid;
	ArrayList<Integer> mAppId;
	/**
	 * Alternate channel id set by rebind; join treats a target equal to it as the channel already
	 * joined.
	 */
	int mAsid;
	private int mTargetSid;
	private int mTargetSubSid;
	ProtoMgrImpl mProtoMgr;
	SessEventHandler mEvtHandler;
	ArrayList<ISessWatcher> mWatchers;
	AppContext mapp;
	SessMediaDelegate mMediaDelegate;

	public SessionImpl(ProtoMgrImpl protoMgrImpl)
	{
		mProtoMgr = protoMgrImpl;
		mEvtHandler = new SessEventHandler(this);
		mWatchers = new ArrayList<ISessWatcher>();
		mMediaDelegate = new SessMediaDelegate(this);
		// reset clears mWatchers, so it can only run after the list has been created above.
		reset();
		return;
	}

	public void reset()
	{
		mHasActiveSess = false;
		mSid = 0;
		msubSid = 0;
		mAsid = 0;
		mTargetSid = 0;
		mTargetSubSid = 0;
		synchronized (this)
		{
			mWatchers.clear();
		}
		mapp = new AppContext(this);
		return;
	}

	public void watch(ISessWatcher watcher)
	{
		synchronized(this)
		{
			if ((watcher != null) && !mWatchers.contains(watcher))
				mWatchers.add(watcher);
		}
		return;
	}

	public void revoke(ISessWatcher watcher)
	{
		synchronized (this)
		{
			if ((watcher != null) && mWatchers.contains(watcher))
				mWatchers.remove(watcher);
		}
		return;
	}

	public void sendEvent(ProtoEvent evt)
	{
		synchronized (this)
		{
			Iterator iter = mWatchers.iterator();
			while(iter.hasNext())
			{
				ISessWatcher watcher = (com.bratevik.base.ISessWatcher)iter.next();
				watcher.onEvent(evt);
			}
		}
		return;
	}

	public void join(int mSid, int targetSubSid, ArrayList<Integer> appids, SparseArray<byte[]> props, byte[] ctx)
	{
		// Switching to a different channel or sub-channel while active leaves first
		if (mHasActiveSess && (((mSid != this.mSid) && (mSid != mAsid)) || (targetSubSid != msubSid)))
			doLeave(this.mSid);

		// The parameter shadows the field, so this.mSid above is the stored channel; e.g. active
		// in channel 5 with asid 7, joining 7 on the same sub-channel keeps the session, while
		// joining 9 leaves 5 first.
		this.mSid = mSid;
		mHasActiveSess = true;
		mAppId = appids;
		mTargetSid = mSid;
		mTargetSubSid = targetSubSid;

		SessRequest.SessJoinReq join_req = new SessRequest.SessJoinReq(mSid, mSid, targetSubSid);

		if (props != null)
		{
			int count = props.size();
			for (int i = 0; i < count; i++)
			{
				// Each property is copied by its key.
				join_req.setProps(props.keyAt(i), props.get(props.keyAt(i)));
			}
		}

		// The context bytes become a String in the platform default charset.
		if (ctx != null)
			join_req.setCtx(new String(ctx));

		sendRequest(join_req);
		IProtoMgr.instance().getMedia().setAppids(appids);
		return;
	}

	public void leave()
	{
		doLeave(mSid);
		return;
	}

	public void doLeave(int mSid)
	{
		mHasActiveSess = false;
		SessRequest.SessLeaveReq leave_req = new SessRequest.SessLeaveReq(mSid);
		sendRequest(leave_req);
		// reset also drops every watcher and replaces the app context, so callers have to watch
		// again after leaving.
		reset();
		return;
	}

	public int sendRequest(ProtoReq req)
	{
		int ret;
		// A null request returns -1 without reaching the protocol manager; otherwise the manager's
		// result is returned.
		if (req == null)
			ret = -1;
		else
			ret = mProtoMgr.sendRequest(req);
		return ret;
	}

	public Boolean hasActiveSess()
	{
		synchronized(this)
		{
			return mHasActiveSess;
		}
	}

	public int getSid()
	{
		return mSid;
	}

	public int getSubSid()
	{
		return msubSid;
	}

	public int getTargetSid()
	{
		return mTargetSid;
	}

	public int getTargetSubSid()
	{
		return mTargetSubSid;
	}

	public void setSid(int sid) 
	{
		this.mSid = sid;
	}

	public void setSubSid(int subsid) 
	{ 
		this.msubSid = subsid; 
	}

	public void setActive(Boolean active)
	{
		this.mHasActiveSess = active;
	}

	public void setAppId(ArrayList<Integer> appid)
	{
		this.mAppId = appid;
	}

	public void onEvent(int cmd, int evt, byte[] data)
	{
		// The session's own handler sees the event before the app context does.
		mEvtHandler.onEvent(evt, data);
		mapp.onEvent(evt, data);
	}

	public void getVideoProxyInfo(int sid, int targetsubsid)
	{
		// An empty app id list still sends one request, with app id 0; otherwise one request is
		// sent per app id, each with 2 as the last argument.
		if (mAppId.size() == 0)
			sendRequest(new SessRequest.SessGetVideoInfoReq(sid, targetsubsid, 0, 2));
		else
		{
			for (Iterator iterator = mAppId.iterator(); iterator.hasNext(); ) { int appid = ((Integer)iterator.next()).intValue();
			sendRequest(new SessRequest.SessGetVideoInfoReq(sid, targetsubsid, appid, 2));
			}
		}
		return;
	}

	public void getMediaProxyInfo()
	{
		sendRequest(new SessRequest.SessGetMediaInfoReq(this.mSid, this.msubSid));
		return;
	}

	public void rebind(int sid, int asid)
	{
		// Only the ids change here; the active flag and the watchers stay as they were.
		this.mSid = sid;
		this.mAsid = asid;
		this.mapp.rebind(sid, asid);
		return;
	}

	public void subscribeApp(int[] appids)
	{
		this.mapp.subscribeApp(appids);
		return;
	}

	public void cancelSubApps(int[] appids, Boolean sub)
	{
		this.mapp.cancelSubApps(appids, sub);
		return;
	}
}
