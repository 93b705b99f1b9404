/*
 * Keeps one non-blocking TCP connection to a push server and runs all socket work on the single
 * thread that calls run(), while other threads only queue work. Public calls add IOChangeRequest
 * entries to pendingChanges or BytePacket entries to pendingData and wake the selector. Each loop
 * pass then computes a select timeout, reports connection loss, requests a token or resends
 * connects, pings, applies queued changes, selects and dispatches connect, read and write events.
 * Received bytes go to MqttProtocolHandler, and errors, lost connections and publishes go to the
 * callback. The queues and per-uid maps are static, so every instance in the JVM shares them. init
 * sets the callback, starts the first connect and loads the token and persisted logouts, which run
 * replays before its loop.
 */
package com.ibm.mqtt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class PushNioClient implements Runnable {
	
	/**
	 * Shared 4 MiB receive buffer; each read clears it, and handleResponse copies out the bytes
	 * read, so the next read can reuse it.
	 */
	private static ByteBuffer readBuffer = ByteBuffer.allocate(4*1024*1024);

	/**
	 * IOChangeRequest queue using type codes 1 register, 2 add interest ops, 3 connect, 4
	 * disconnect and 5 logout; any thread adds through createChangeRequest, and only
	 * processPendingChanges drains and clears it.
	 */
	private static List pendingChanges = new LinkedList();
	/**
	 * FIFO of BytePacket; write removes the head only once it is fully written, and
	 * socketDisconnect drops the packets not marked retain.
	 */
	private static List pendingData = new LinkedList();
	private static Map outstandingData = new HashMap();
	/**
	 * Users to push-connect, keyed by uid; checkPushServiceConnect resends a connect for each
	 * entry, logout removes one and socketDisconnect clears them all.
	 */
	private static Map connContext = new HashMap();
	/**
	 * Connect requests collected per uid during one processPendingChanges pass, so a uid queued
	 * twice still gets one connect; doImmediatelyConnect empties it.
	 */
	private static Map immediatelyConnContext = new HashMap();
	/**
	 * Same per-uid batching for logout requests, emptied by doImmediatelyLogout.
	 */
	private static Map immediatelyLogoutContext = new HashMap();
	
	/**
	 * Retry timeout in seconds given to every queued BytePacket.
	 */
	private int eventDefaultTimeOut = 60; // 60s
	/**
	 * Default select wait in seconds (900), also the keepAlive below.
	 */
	private int selectDefaultTimeOut = 15 * 60; // 15 mins
	private int dataReadTimeOut = 3 * 60; // 3mins
	
	/**
	 * checkConnectionLostCond lets connectionLost fire while curRetry is 0 to 5 and then
	 * increments it, so one disconnected period yields at most 6 reports, at least 60 s apart;
	 * socketConnect resets the count.
	 */
	private int connectionLostCurRetry = 0;
	private int connectionLostRetryCnt = 5;
	private int connectionLostRetryTime = 60;
	private Long connectionLostRetryLastTime = System.currentTimeMillis();
	
	/**
	 * nextInt(6) yields 0 to 5 and checkTimeOut raises 0 to 1, so the disconnected wait is 1 to 5
	 * seconds.
	 */
	private int reconnectWaitTime = 6;
	private Random reconnectWaitRandom = new Random();
	
	private boolean isConnectLost = false;

	/**
	 * Seconds without received data or a ping before the next PINGREQ, and also the keep-alive
	 * sent in every CONNECT built by the loop.
	 */
	private short keepAlive = (short) selectDefaultTimeOut;
	/**
	 * Moved forward by each received chunk and each ping sent.
	 */
	private Long pingLastTime = System.currentTimeMillis();
	
	/**
	 * Seconds an APPLYING or CONNECTING state may last before getPushConnectTimeOut drops it to
	 * DISCONNECTED so the request is sent again.
	 */
	private int pushConnectTimeOut = 30;
	private Long pushConnectLastTime = System.currentTimeMillis();
	
	private PUSHCONN_STATE pushConnState = PUSHCONN_STATE.DISCONNECTED;
	
	/**
	 * Push session state: APPLYING after a token request, CONNECTING after a CONNECT packet,
	 * CONNECTED only when set through setPushConnState, and DISCONNECTED again on timeout or
	 * socket loss.
	 */
	enum PUSHCONN_STATE {
		DISCONNECTED, APPLYING, CONNECTING, CONNECTED
	};
	
	/**
	 * DISCONNECTED until socketConnect starts a connect (CONNECTING), CONNECTED once
	 * finishConnection completes it, and back to DISCONNECTED in socketDisconnect.
	 */
	enum SOCKET_STATE {
		DISCONNECTED, CONNECTING, CONNECTED
	};
	
	private SocketChannel socket = null;
	private SOCKET_STATE socketState = SOCKET_STATE.DISCONNECTED;
	
	private MqttSimpleCallback callback = null;
	private String pushServiceToken = "";
	private String pushServiceFilePath = "";
	private PushTokenPersistence pushTokenPersistence = null;
	private MqttProtocolHandler protocolHandler = null;
	
	private boolean isRunning = true;
	private boolean isStopping = false;
	private MqttRequestPersistence requestPersistence = null;

	private String hostAddress;
	private int port;
	private Selector selector;

	/**
	 * Opens the selector and the protocol handler, which holds a reference back to this client; no
	 * connection is made until init.
	 */
	public PushNioClient(String hostAddress, int port) throws IOException {
		this.hostAddress = hostAddress;
		this.port = port;
		this.selector = this.initSelector();
		
		this.protocolHandler = new MqttProtocolHandler(this);
	}

	/**
	 * Resets the running flags; with an empty or null path it only reports 10001 and leaves the
	 * socket, token and persistence unset.
	 */
	public void init(String pushServiceFilePath, MqttSimpleCallback callback) {

		this.callback = callback;
		this.pushServiceFilePath = pushServiceFilePath;

		isRunning = true; // set running state
		isStopping = false;

		Trace.print("PushNioClient init.");
		
		if (pushServiceFilePath == null || "".equals(pushServiceFilePath))
			this.onError(10001, "tokenfile path empty!!");
		else
		{
			// Passing true queues a type 1 register request, so the selector registration for
			// OP_CONNECT happens later on the loop thread.
			this.socketConnect(true);
			
			this.pushServiceToken = this
					.loadPushServiceToken(pushServiceFilePath);
			Trace.print("load pushToken");
			
			this.requestPersistence = new MqttRequestPersistence(pushServiceFilePath);
			int rc = this.requestPersistence.loadRequest();
			Trace.print("load persistence request, rc:"+rc);
		}
	}
	/**
	 * Packets are dropped without notice unless the socket is CONNECTED. ByteBuffer.wrap shares
	 * buf's array, so the caller must not change buf afterwards. With start false the packet waits
	 * for some later write interest.
	 */
	public void send(byte[] buf, boolean start, boolean persistence) {
		
		synchronized (socketState) {
			if(socketState != SOCKET_STATE.CONNECTED)
				return;
		}
		
		
		synchronized (pendingData) {
			if (pendingData != null)
				pendingData.add(new BytePacket(ByteBuffer.wrap(buf),
						eventDefaultTimeOut, persistence));
		}
		
		// request type 2: change interest ops
		if(start) {
			this.createChangeRequest(2, SelectionKey.OP_WRITE, null);
			// Sends from other threads must not wait for the loop's select to time out.
			this.selector.wakeup();
		}
	}
	
	/**
	 * Queues even while disconnected and requests no write interest, so the packet goes out on the
	 * next write event some other send or checkPushServiceConnect asks for.
	 */
	private void directSend(byte[] buf) {
		
		synchronized (pendingData) {
			if (pendingData != null)
				pendingData.add(new BytePacket(ByteBuffer.wrap(buf),
						eventDefaultTimeOut, true));
		}
	}
	
	public void refreshPingTime()
	{
		synchronized (pingLastTime) {
			pingLastTime = System.currentTimeMillis();
		}
	}

	/**
	 * Forwards with a fixed QoS of 2 and retained false; exceptions from the callback are logged
	 * and swallowed so they do not reach the caller.
	 */
	public void publishArrived(String topicName, byte[] payload) {

		if (this.callback != null) {
			try {
				this.callback.publishArrived(topicName, payload, 2, false);
			} catch (Exception e) {
				e.printStackTrace();
				Trace.print(e.getMessage() + " " + e.getLocalizedMessage()
						+ " " + e.toString());
			}
		}
	}

	/**
	 * Does not wake the selector, so the loop notices the stop only after the current select
	 * returns; checkRunning then discards both queues and run calls onExit.
	 */
	public void stopRunning() {
		
		this.isRunning = false;
		this.isStopping = true;
	}
	
	public void startRunning() {
		this.isRunning = true;
		this.isStopping = false;
	}
	
	/**
	 * The token is written to file only once init has created pushTokenPersistence.
	 */
	public void setPushToken(String pushToken)
	{
		this.pushServiceToken = pushToken;
		
		if(pushTokenPersistence != null)
			this.pushTokenPersistence.saveToken(pushToken);
	}
	
	/**
	 * A second disconnect already pending is dropped by createChangeRequest, and
	 * processPendingChanges skips it after a connect in the same batch or while stopping.
	 */
	public void disconnect() {
		
		Trace.print("app call disconnect.");
		// request type 4: disconnect
		this.createChangeRequest(4, -1, null);
		this.selector.wakeup();
	}
	
	public void logout(MqttContext context) {

		// request type 5: logout
		this.createChangeRequest(5, -1, context);
		this.selector.wakeup();
	}

	/**
	 * Returns 10007 for a uid of zero or below and 10008 for a missing appId without queuing
	 * anything; otherwise returns 0 at once, and the connect happens later on the loop thread.
	 */
	public int connectPushService(MqttContext context, short keepAliveTime) {

		int rc = 0;
		if(context.getYYUid() <= 0) {
			Trace.print("connect pushservice error, uid:"+context.getYYUid());
			rc = 10007;
		}
		else if(context.getAppId() == null || "".equals(context.getAppId())) {
			Trace.print("connect pushservice error, appid:"+context.getAppId());
			rc = 10008;
		}
		else {
			// request type 3: connect
			this.createChangeRequest(3, -1, context);
			this.selector.wakeup();
			Trace.print("connectPushService UID: "+context.getYYUid());
		}
		
		return rc;
	}
	
	public boolean isPushConnected() {
		return pushConnState == PUSHCONN_STATE.CONNECTED;
	}

	public void setPushConnState(PUSHCONN_STATE connState) {
		
		synchronized (pushConnState) {
			pushConnState = connState;
		}
		
	}
	
	/**
	 * Only queues a disconnect; the loop keeps running until stopRunning.
	 */
	public void terminate() {
		
		this.disconnect();
	}

	/**
	 * The state checks run before processPendingChanges so that the packets and interest changes
	 * they queue are applied before this pass's select. IOException and CancelledKeyException drop
	 * the connection and report 10003; any other Exception reports 10004 and keeps the connection;
	 * the loop continues in every case.
	 */
	public void run() {

		// Runs once, before the loop, so persisted logouts are queued ahead of any new traffic.
		this.redoPersistenceRequest();
		
		while (this.checkRunning()) {
			
			try {
				
				int timeout = this.checkTimeOut();
				this.checkPushServiceConnect();
				this.ping();
				
				this.processPendingChanges();
				this.selectPoll(timeout);
				this.processSelectorEvent();
				
			} catch (IOException e) {
				e.printStackTrace();
				
				Trace.print(e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
				this.selfDisconnect();
				
				this.onError(10003, "push polling error, IOException " + e.toString());				
			}
			catch (CancelledKeyException e) {
				e.printStackTrace();
				
				Trace.print(e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
				this.selfDisconnect();
				
				this.onError(10003, "push polling error, CancelledKeyException " + e.toString());
			}
			catch (Exception e) {
				e.printStackTrace();
				
				Trace.print(e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
				
				this.onError(10004, "push polling error, Exception " + e.toString());
			}
		}
		
		this.onExit();
	}
	
	/**
	 * Drops the connection before closing the selector and saves the request store last.
	 */
	private void onExit() {
		
		if(this.pushTokenPersistence != null)
			this.pushTokenPersistence.close();
		
		this.selfDisconnect();
		
		synchronized (selector) {
			try {
				this.selector.close();
				
				Trace.print("Thread exit, selector close.");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		if(this.requestPersistence != null) {
			int rc =this.requestPersistence.backup();
			Trace.print("request persistence backup rc:"+rc);
		}
	}

	/**
	 * Returns true exactly when isRunning is set; on stop both queues are emptied, so unsent
	 * packets and unapplied changes are discarded rather than flushed.
	 */
	private boolean checkRunning() {
		
		boolean rc = false;
		if(this.isRunning) {
			boolean pendingDataFlag = false;
			synchronized (pendingData) {
				if(pendingData.size() > 0)
					pendingDataFlag = true;
			}

			boolean pendingChange = false;
			synchronized (pendingChanges) {
				if(pendingChanges.size() > 0)
					pendingChange = true;
			}
			
			if(this.isRunning || pendingDataFlag || pendingChange)
				rc = true;
		}
		else {
			synchronized (pendingData) {
				this.pendingData.clear();
			}
			synchronized (pendingChanges) {
				this.pendingChanges.clear();
			}
		}

		return rc;
	}

	/**
	 * Takes seconds and converts them to milliseconds; zero or below blocks until an event or
	 * wakeup, and while stopping the wait is fixed at 500 ms.
	 */
	private void selectPoll(int select_timeout) throws IOException {
		
		Trace.print("selectPoll:"+select_timeout+".");
		if(this.isRunning)
		{
			if (select_timeout > 0)
				this.selector.select(select_timeout * 1000);
			else
				this.selector.select();
		}
		else
		{
			this.selector.select(500);
		} 
			
	}
		
	/**
	 * Returns the select timeout in seconds: the smallest of the 900 s default, the seconds left
	 * on a pending token/connect request and the seconds left until the next ping, where -1 from
	 * the first helper, or zero and below from the second, means no deadline. Example: default
	 * 900, 12 s left on a connect and 300 s to the next ping gives 12. While stopping it is
	 * always 1.
	 */
	private int checkTimeOut() {

		int timeout = 1;
		int selectDefaultTimeOut = this.selectDefaultTimeOut;

		if (!this.isStopping) {
			// While disconnected with no connection-lost report yet, the base wait is the random 1
			// to 5 s instead of the default, so the loop comes around quickly.
			if(this.socketState == SOCKET_STATE.DISCONNECTED && this.connectionLostCurRetry == 0)
			{
				int waitTime = this.reconnectWaitRandom.nextInt(this.reconnectWaitTime);
				timeout = waitTime >0? waitTime :1;
				Trace.print("checkTimeOut, connectionlost timewait("+timeout+").");
			}
			else
				timeout = selectDefaultTimeOut;
			
			int pushConnectTimeOut = this.getPushConnectTimeOut();
			timeout = timeout > pushConnectTimeOut
					&& pushConnectTimeOut != -1 ? pushConnectTimeOut : timeout;
			int pingTimeOut = this.getPingTimeOut();
			timeout = timeout > pingTimeOut
					&& pingTimeOut > 0 ? pingTimeOut
					: timeout;
		}

		return timeout;
	}

	/**
	 * Has a side effect: once the 30 s window passes, the state falls back to DISCONNECTED and the
	 * window restarts. Example: connect sent 25 s ago gives 5; 31 s ago resets the state and
	 * returns 1, so within a second checkPushServiceToken or checkPushServiceConnect sends again.
	 */
	private int getPushConnectTimeOut() {
		
		int timeout = -1;
		long now = System.currentTimeMillis();
		
		if (pushConnState != PUSHCONN_STATE.DISCONNECTED
				&& pushConnState != PUSHCONN_STATE.CONNECTED) {
			long past = (int) (now - this.pushConnectLastTime) / 1000;

			timeout = this.pushConnectTimeOut - (int) past;

			if (timeout <= 0) {
				if (pushConnState == PUSHCONN_STATE.APPLYING)
					pushConnState = PUSHCONN_STATE.DISCONNECTED;
				else if (pushConnState == PUSHCONN_STATE.CONNECTING)
					pushConnState = PUSHCONN_STATE.DISCONNECTED;
				
				timeout = 1;
				pushConnectLastTime = now;
				
				Trace.print("pushConnTimeOut, retry apply token or pushconnect.");
			}
		}
		
		return timeout;
	}

	private int getPendingTimeOut() {
		
		int timeout = -1;
		long now = System.currentTimeMillis();
		
		synchronized (pendingData) {
			for (int i = 0; i < pendingData.size(); i++) {
				BytePacket packet = (BytePacket) pendingData.get(i);

				if(packet.curRetry == 0) {
					
					Trace.print("imdeliatily send.");
					
					this.createChangeRequest(2,
							SelectionKey.OP_WRITE, null);
					
					break;
				}
				
				if (packet.curRetry > packet.retryLimit) {
					pendingData.remove(i);
					
					Trace.print("exceed max retry.");

				} else {
					long past = (int) (now - packet.lastRetryTime) / 1000;
					int remaining = packet.timeout - (int) past;

					if (remaining <= 0) {
						packet.curRetry ++;
						packet.lastRetryTime = now;
						
						Trace.print("timeout now, retry.");
						this.createChangeRequest(2,
								SelectionKey.OP_WRITE, null);
						
						break;
					}

					timeout = (remaining < timeout) ? remaining : timeout;
				}
			}
		}
		
		return timeout;
	}
	

	/**
	 * Applies queued requests in order under the queue lock, but connect and logout are only
	 * gathered per uid (starting a socket connect if needed) and sent after the lock is released.
	 * ClosedChannelException from register propagates to run, which treats it as an IOException.
	 */
	private void processPendingChanges() throws ClosedChannelException {
	
		boolean connectFlag = false;

		synchronized (PushNioClient.pendingChanges) {

			Iterator iter = PushNioClient.pendingChanges.iterator();
			while (iter.hasNext()) {
				IOChangeRequest request = (IOChangeRequest) iter.next();

				switch (request.type) {
				case 2: // change interest ops
					Trace.print("pendingChanges, CHANGEOPS:"
							+ IOChangeRequest.tranlsateOps(request.ops));
					
					this.changeSelectionKeyInterestOps(request.ops);
					break;

				case 1: // register
					Trace.print("pendingChanges, REGISTER:"
							+ IOChangeRequest.tranlsateOps(request.ops));
	
					this.socket.register(this.selector, request.ops);
					break;			

				case 3: // connect
					Trace.print("pendingChanges, CONNECT, immediatelyConnUid:"
							+ request.context.getYYUid());

					// batch store to map
					if (immediatelyConnContext.get(request.context.getYYUid()) == null) {
						MqttContext context = request.context;
						immediatelyConnContext.put(context.getYYUid(), context);
					}

					this.redirectSocketConnect();
					connectFlag = true;
					break;		
					
				case 4: // disconnect
					// A disconnect queued in the same batch after a connect would undo it, so it
					// is ignored.
					if(!connectFlag && !this.isStopping)
					{
						Trace.print("pendingChanges, IOChangeRequest selfDisconnect.");
						this.selfDisconnect();
					}
					break;

				case 5: // logout
					Trace.print("pendingChanges, LOGOUT, immediatelyLogoutContext:"
							+ request.context.getYYUid());
					// batch store to map
					if (immediatelyLogoutContext.get(request.context.getYYUid()) == null) {
						MqttContext context = request.context;
						immediatelyLogoutContext.put(context.getYYUid(),
								context);
					}

					this.redirectSocketConnect();
					break;
					
				}

			}
			
			PushNioClient.pendingChanges.clear();

		}
		
		// The sends made here add type 2 requests, applied on the next pass; send's wakeup makes
		// the coming select return at once.
		this.doImmediatelyConnect();
		
		this.doImmediatelyLogout();
		
	}
	

	
	/**
	 * Uids of zero or below are skipped. The connect is sent only if the socket is up and a token
	 * is known, but the context is always kept in connContext, so checkPushServiceConnect sends it
	 * once the socket connects.
	 */
	private void doImmediatelyConnect() {
		// do connect for batch uid
		if (immediatelyConnContext.size() > 0) {

			Iterator iter = immediatelyConnContext.keySet().iterator();
			while (iter.hasNext()) {
				Long uid = (Long) iter.next();
				
				if (uid <= 0) {
					Trace.print("doImmediatelyConnect uid "
							+ uid);
					continue;
				}
					
				MqttContext context = (MqttContext) immediatelyConnContext.get(uid);
				if (context != null) {
					this.connectPushServiceWithoutWakeup(context, this.keepAlive);
					this.setConnectContext(context);
					
					Trace.print("pendingChanges, do immediatelyConnUid:"
							+ context.getYYUid());
				}
			}
			
			immediatelyConnContext.clear();
		}
	}
	
	/**
	 * Each stored logout is queued with directSend and removed from the store at once, not when it
	 * is written.
	 */
	private void redoPersistenceRequest(){
		
		if(this.requestPersistence != null) {

			List logoutRequest = this.requestPersistence.getLogOutRequest();
			if(logoutRequest != null) {

				for (int i = 0; i < logoutRequest.size(); i++) {
					MqttLogOut request = (MqttLogOut)logoutRequest.get(i);
					if (request != null) {
						Trace.print("redoPersistenceRequest uid:"
								+ request.getYyuid() + ", appid:"
								+ request.getAppid() + ", platform:"
								+ request.getPlatform());
						this.directSend(request.toBytes());
						
						this.removeRequest(Long.valueOf(request.getYyuid()), request.getAppid(), request.getPlatform());
					}
				}
			}
		}
	}
	
	/**
	 * Builds a lookup MqttLogOut matching uid, appId and platform for the store's removal.
	 */
	private void removeRequest(Long uid, String appID, byte platform) {
		
		if(this.requestPersistence != null) {
			MqttLogOut request = new MqttLogOut();
			request.setYyuid(uid);
			request.setAppid(appID);
			request.setPlatform(platform);
			this.requestPersistence.removeRequest(request);
		}
	}
	
	public void removeRequest(Long uid) {
		
		if(this.requestPersistence != null) {
			this.requestPersistence.removeRequest(uid);
		}
	}
	
	/**
	 * Each uid leaves connContext so it is not reconnected, gets a retained logout packet if the
	 * socket is up, and is saved to the request store whether or not it was sent, for replay by
	 * redoPersistenceRequest.
	 */
	private void doImmediatelyLogout() {
		// do logout for batch uid
		if (immediatelyLogoutContext.size() > 0) {

			Iterator iter = immediatelyLogoutContext.keySet().iterator();
			while (iter.hasNext()) {
				Long uid = (Long) iter.next();
				
				if (uid <= 0) {
					Trace.print("doImmediatelyLogout uid "
							+ uid);
					continue;
				}
					
				MqttContext context = (MqttContext) immediatelyLogoutContext
						.get(uid);
				if (context != null) {
					this.logoutPushServiceWithoutWakeup(context);
					
					Trace.print("pendingChanges, do immediatelyLogOutUid:"
							+ context.getYYUid());
					
					this.saveRequest(context);	
					
					Trace.print("pendingChanges, save immediatelyLogOut request uid:"
							+ context.getYYUid());
				}
			}
			
			immediatelyLogoutContext.clear();
		}
	}
	
	private void saveRequest(MqttContext context){
		
		if(this.requestPersistence != null) {
			MqttLogOut request = new MqttLogOut();
			request.setYyuid(context.getYYUid());
			request.setAppid(context.getAppId());
			request.setPlatform(context.getPlatform());

			this.requestPersistence.saveRequestWithLock(request);
		}
	}

	/**
	 * Already on the loop thread, so it registers for OP_CONNECT directly instead of queuing a
	 * type 1 request; an existing or pending connection is left alone.
	 */
	private void redirectSocketConnect() throws ClosedChannelException {

		if (this.socketState == SOCKET_STATE.DISCONNECTED) {
			Trace.print("socket not connect yet, connecting...");

			this.socketConnect(false);
			this.socket.register(this.selector, SelectionKey.OP_CONNECT);
		}

	}

	/**
	 * Only adds bits, never clears them; example OP_READ 1 with OP_WRITE 4 gives 5. Without a
	 * registered, valid key the request is dropped, and write later clears OP_WRITE.
	 */
	private void changeSelectionKeyInterestOps(int ops) {

		SelectionKey key = this.socket.keyFor(this.selector);
		if(key != null && key.isValid()){
			int interestops = key.interestOps() | ops;
			key.interestOps(interestops);
		}		
	}

	/**
	 * Keeps the first context per uid; later ones for the same uid are ignored until logout or
	 * socketDisconnect removes it.
	 */
	private void setConnectContext(MqttContext context) {

		synchronized (connContext) {
			// batch store to map
			if (context != null
					&& connContext.get(context.getYYUid()) == null) {
				Trace.print("connectPushService " + context.getYYUid());
				connContext.put(context.getYYUid(), context);
			}
		}
	}

	/**
	 * Removing each key from the selected set is required because the selector never removes it
	 * itself; otherwise the next pass would handle the same event again. One key can be
	 * connectable, readable and writable in the same pass.
	 */
	private void processSelectorEvent() {
		
		synchronized (selector) {
			
			// Iterate over the set of keys for which events are available
			Iterator selectedKeys = this.selector.selectedKeys().iterator();
			
			while (selectedKeys.hasNext()) {
				SelectionKey key = (SelectionKey) selectedKeys.next();
				selectedKeys.remove();
	
				if (key == null || !key.isValid())
					continue;
	
				// Check what event is available and deal with it
				if (key.isConnectable())
					this.finishConnection(key);
				if (key.isReadable())
					this.read(key);
				if (key.isWritable())
					this.write(key);
			}
			
		}
	}

	/**
	 * Does one read per readable event; end of stream or any read exception cancels the key and
	 * drops the connection. Whatever bytes a read returns are passed on as one chunk, so any
	 * framing across reads is up to protocolHandler.
	 */
	private void read(SelectionKey key) {

		synchronized (socketState) {
			if(socketState == SOCKET_STATE.DISCONNECTED)
				return;
		}
		
		if(!key.isValid()) {
			Trace.print("read by selectionkey error, key invalid.");
			return;
		}
		
		SocketChannel socketChannel = (SocketChannel) key.channel();
		
		int numRead;
		readBuffer.clear();
		try {
			numRead = socketChannel.read(readBuffer);
		}
		catch (SocketException e) {
			e.printStackTrace();
			Trace.print("socketchannel read error, disconnect.");
			key.cancel();
			this.selfDisconnect();
			return;
		}
		catch (IOException e) {
			e.printStackTrace();
			
			key.cancel();
			this.selfDisconnect();
			return;
		}

		if (numRead == -1) {

			Trace.print("read error, numRead -1.");
			key.cancel();
			this.selfDisconnect();
			return;
		}

		readBuffer.flip();
		
		// array() starts at index 0 of the backing array and numRead bounds the copy, so the
		// result does not depend on flip's position change.
		this.handleResponse(socketChannel, readBuffer.array(), numRead);
	}

	/**
	 * The copy of exactly numRead bytes keeps the shared buffer out of the handler; a nonzero rc
	 * is only logged, and any received data postpones the next ping.
	 */
	private void handleResponse(SocketChannel socketChannel, byte[] data,
			int numRead) {

		byte[] dataCopy = new byte[numRead];
		System.arraycopy(data, 0, dataCopy, 0, numRead);
		
		int rc = this.protocolHandler.handle(dataCopy, numRead);
		if(rc != 0)
			Trace.print("handle response error, rc:" + rc);
		
		this.refreshPingTime();
	}

	/**
	 * Sends queued packets in order; a partial write leaves the rest in the head packet, whose
	 * buffer position is kept, and stops until the next writable event. An empty queue sets
	 * interest to OP_READ only, so an idle writable socket stops waking the selector.
	 */
	private void write(SelectionKey key) {

		synchronized (socketState) {
			if(socketState == SOCKET_STATE.DISCONNECTED)
				return;
		}
		
		if(!key.isValid()) {
			Trace.print("write by selectionkey error, key invalid.");
			return;
		}
		
		SocketChannel socketChannel = (SocketChannel) key.channel();

		synchronized (PushNioClient.pendingData) {
			while (!PushNioClient.pendingData.isEmpty()) {
				ByteBuffer buf = ((BytePacket) PushNioClient.pendingData.get(0)).packet;
				
				try {
					socketChannel.write(buf);
				} catch (IOException e) {
					e.printStackTrace();
					key.cancel();
					this.selfDisconnect();
					return;
				}
				
				if (buf.remaining() > 0) {
					break;
				}
				
				PushNioClient.pendingData.remove(0);
			}

			if (PushNioClient.pendingData.isEmpty()) {
				key.interestOps(SelectionKey.OP_READ);// change ops to read
				Trace.print("Change selectKeyOps OP_READ");
			}
			
		}
	
	}

	/**
	 * finishConnect can return false while the handshake is still running, and the key then waits
	 * for another connect event. A failed handshake reports 10002.
	 */
	private void finishConnection(SelectionKey key) {

		SocketChannel socketChannel = (SocketChannel) key.channel();

		boolean connected = false;
		
		try {
			connected = socketChannel.finishConnect();
		} catch (IOException e) {
			key.cancel();
			
			e.printStackTrace();
			Trace.print(e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			this.selfDisconnect();

			this.onError(10002, "push finish connect error, IOException " + e.toString());
			
			return;
		}

		if (!connected || !socketChannel.isConnected()) {
			return;
		}

		try {
			// One byte of TCP urgent data is written before the socket is marked CONNECTED; an
			// IOException here drops the connection and reports 10003.
			socketChannel.socket().sendUrgentData(0xFF);
			
			synchronized (socketState) {
				socketState = SOCKET_STATE.CONNECTED;
			}
			
			// Swaps OP_CONNECT for OP_READ, for example 8 becomes (8 & ~8) | 1 = 1.
			key.interestOps((key.interestOps() & ~SelectionKey.OP_CONNECT) | SelectionKey.OP_READ);
			
		} catch (IOException e) {
			e.printStackTrace();
			
			this.selfDisconnect();
			
			Trace.print("finishConnection error, network invalid exception, "
					+ e.getMessage() + " " + e.getLocalizedMessage() + " "
					+ e.toString());
			
			this.onError(10003, "finishConnection error, network invalid exception, " + e.toString()); 
			
			return;
		}
		
	}

	/**
	 * Returns the current channel unchanged unless the state is DISCONNECTED. A non-blocking
	 * connect usually returns before the handshake ends, so finishConnection completes it. On
	 * failure the channel is closed, 10002 is reported, null is returned and the state stays
	 * DISCONNECTED.
	 */
	private SocketChannel socketConnect(boolean send_ping) {

		synchronized (socketState) {
			if(socketState == SOCKET_STATE.DISCONNECTED)
			{
				
			}
			else
				return this.socket;
		}
		
		try {
			Trace.print("socketConnect ...");
			this.socket = SocketChannel.open();
			this.socket.configureBlocking(false);
			this.socket.connect(new InetSocketAddress(this.hostAddress,
					this.port));
		} catch (IOException e) {
			e.printStackTrace();
			this.closeSocketQuietly();
			Trace.print("socketConnect IOException: " + e.getMessage() + " "
					+ e.getLocalizedMessage() + " " + e.toString());

			this.onError(10002, "push socket connect error, " + e.toString());
			return null;
		}
		catch (Exception e) {
			e.printStackTrace();
			this.closeSocketQuietly();
			Trace.print("socketConnect Exception: " + e.getMessage() + " "
					+ e.getLocalizedMessage() + " " + e.toString());

			this.onError(10002, "push socket connect error, " + e.toString());
			return null;
		}

		// request type 1: register
		if (send_ping)
			this.createChangeRequest(1,
					SelectionKey.OP_CONNECT, null);

		synchronized (socketState) {
			socketState = SOCKET_STATE.CONNECTING;
		}
		
		// Only a started attempt resets the connection-lost count; a failed open leaves it as it
		// was.
		this.connectionLostCurRetry = 0;
		
		return this.socket;
	}

	private void closeSocketQuietly() {
		if (this.socket != null) {
			try {
				this.socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only while CONNECTED. Example: keepAlive 900 and the last activity 901 s ago sends a PINGREQ
	 * as a non-retained packet; getPingTimeOut then gives 900 - 901 = -1, which checkTimeOut
	 * ignores.
	 */
	private void ping() {
		
		long now = System.currentTimeMillis();

		synchronized (socketState) {
			if(socketState != SOCKET_STATE.CONNECTED)
				return;
		}
		
		synchronized (pingLastTime) {
			if (this.checkPingCond()) {
				
				Trace.print("send ping...");
				
				MqttPacket pakcet = new MqttPingreq();
				send(pakcet.toBytes(), true, false);
				this.pingLastTime = now;
			}
		}
		
	}
	
	/**
	 * Whole seconds are compared, so 899.9 s counts as 899 and is not yet due for 900.
	 */
	private boolean checkPingCond() {
		
		long now = System.currentTimeMillis();

		boolean rc = false;
		
		if ( (((now - this.pingLastTime) / 1000) >= this.keepAlive) )
		{
			rc = true;
		}
				
		return rc;
	}
	
	/**
	 * Turns negative once a ping is overdue; callers use the value only when it is positive.
	 */
	private int getPingTimeOut() {
		
		long now = System.currentTimeMillis();
		
		int timeout = this.keepAlive - (int)(now - this.pingLastTime) / 1000;
		
		return timeout;
	}
	
	/**
	 * Returns at once when already DISCONNECTED, so the several error paths that call it close the
	 * channel and clear state only once.
	 */
	private int selfDisconnect() {
		
		int rc = 0;
		
		if (this.socketState == SOCKET_STATE.DISCONNECTED)
			return rc;
	
		synchronized (pushConnState) {
			pushConnState = PUSHCONN_STATE.DISCONNECTED;
		}
	
		rc = this.socketDisconnect();
		
		return rc;
	}
	
	/**
	 * Marks the socket DISCONNECTED first, so read, write, send and ping stop using it. Each close
	 * step has its own try, so one failure does not skip the rest. Afterwards every user must be
	 * connected again through connectPushService, since connContext is emptied.
	 */
	private int socketDisconnect() {

		Trace.print("close socket.");
		
        try {
        	
        	synchronized (socketState) {
				socketState = SOCKET_STATE.DISCONNECTED;
			}
        	
        	this.socket.keyFor(this.selector).cancel();
        	
        	Socket _socket = this.socket.socket();
        	if (_socket != null)
        	{
	            // "hard close"
	            _socket.setSoLinger(true, 1);
	            
				try {
					InputStream istream = _socket.getInputStream();
					_socket.shutdownInput();
					
					if (istream != null)
						istream.close();
			
				} catch(Exception e) {
					e.printStackTrace();
					Trace.print("inputstream close exception: " + e.getMessage() + " "
							+ e.getLocalizedMessage() + " " + e.toString());
				}
				
	            try {
					OutputStream ostream = _socket.getOutputStream();
				    _socket.shutdownOutput();
					
					if (ostream != null) {
						ostream.close();
					}

				} catch(Exception e) {
					e.printStackTrace();
					Trace.print("outputstream close exception: " + e.getMessage() + " "
							+ e.getLocalizedMessage() + " " + e.toString());
				}

				try {
		            _socket.close();
				} catch(Exception e) {
					e.printStackTrace();	
					Trace.print("socket close exception: " + e.getMessage() + " "
							+ e.getLocalizedMessage() + " " + e.toString());
				} 
	    
        	}
        	
        	this.socket.close();

        } catch (IOException e) {
			e.printStackTrace();	
			
			Trace.print(e.getMessage() + " " + e.getLocalizedMessage() + " " + e.toString());
			
			this.onError(10005, "push disconnect IOException " + e.toString());
		} 

		synchronized (connContext) {
			connContext.clear();
		}

		synchronized (PushNioClient.pendingData) {
			// index-- makes up for the shift after a removal; example [A, B retain, C] ends as
			// [B].
			for (int index = 0; index < pendingData.size(); index++) {
				BytePacket packet = (BytePacket) pendingData.get(index);
				if (!packet.retain) {
					pendingData.remove(index);
					index--;
				}
			}
		}
		
		return 0;
		
	}

	/**
	 * Sends nothing and still returns 0 when the socket is not CONNECTED or no token is known.
	 * Sets the token as the context's client id and marks the session CONNECTING; the packet is
	 * not retained across disconnects.
	 */
	private int connectPushServiceWithoutWakeup(MqttContext context, short keepAliveTime) {

		if (SOCKET_STATE.CONNECTED == this.socketState
				&& this.pushServiceToken != null
				&& !"".equals(this.pushServiceToken)) {

			MqttConnect pakcet = new MqttConnect();
			pakcet.CleanStart = false;
			pakcet.TopicNameCompression = false;
			pakcet.KeepAlive = keepAliveTime;
			pakcet.Will = false;
			context.setClientId(this.pushServiceToken);
			pakcet.context = context;
			
			this.send(pakcet.toBytes(), true, false);
			
			synchronized (pushConnState) {
				pushConnState = PUSHCONN_STATE.CONNECTING;
			}
		}
	
		return 0;
	}

	/**
	 * The uid leaves connContext even when offline; the logout packet is sent retained, so it
	 * survives a socket disconnect in pendingData.
	 */
	private int logoutPushServiceWithoutWakeup(MqttContext context) {

		if(context != null) {
		    synchronized (connContext) {
				connContext.remove(Long.valueOf(context.getYYUid()));
			}
			
			if (SOCKET_STATE.CONNECTED == this.socketState) {
				MqttLogOut pakcet = new MqttLogOut();
				pakcet.setYyuid(context.getYYUid());
				pakcet.setAppid(context.getAppId());
				pakcet.setPlatform(context.getPlatform());
				
				this.send(pakcet.toBytes(), true, true);
			}
		}
		
		return 0;
	}
	
	/**
	 * Requires a callback; each true result counts one report and restarts the 60 s spacing.
	 */
	private boolean checkConnectionLostCond() {
		boolean rc = false;
		
		if(SOCKET_STATE.DISCONNECTED == this.socketState
				&& this.callback != null
				&& this.connectionLostCurRetry <= this.connectionLostRetryCnt
				&& ((System.currentTimeMillis() - this.connectionLostRetryLastTime)/1000) >= this.connectionLostRetryTime)
		{
			this.connectionLostCurRetry ++;
			this.connectionLostRetryLastTime = System.currentTimeMillis();
			rc = true;
		}
		
		return rc;
	}
	
	/**
	 * While the socket is up, a token is known and the session is DISCONNECTED or APPLYING, every
	 * stored uid above zero gets a connect in the same pass. The 30 s window then starts and
	 * OP_WRITE is requested directly, since this runs on the loop thread.
	 */
	private void checkPushServiceConnect() throws MqttException {
		
		if(this.checkConnectionLostCond())
			this.callback.connectionLost();
		
        this.checkPushServiceToken();
        
		if (SOCKET_STATE.CONNECTED == this.socketState
				&& PUSHCONN_STATE.CONNECTING != pushConnState
				&& PUSHCONN_STATE.CONNECTED != pushConnState
				&& this.pushServiceToken != null
				&& !"".equals(this.pushServiceToken)) {
			
			boolean connFlag = false;
			synchronized (connContext) {

				Iterator iter = connContext.keySet().iterator();
				while (iter.hasNext()) {
					Long uid = (Long) iter.next();
					
					if(uid <= 0) {
						Trace.print("checkPushServiceConnect uid " + uid);
						continue;
					}
					
					MqttContext context = (MqttContext) connContext
							.get(uid);
					if (context != null) {
						this.connectPushServiceWithoutWakeup(context, this.keepAlive);
						Trace.print("checkPushServiceConnect, connectPushService:"
								+ context.getYYUid());
					}
					
					connFlag = true;
				}
			}

			if (connFlag) {
				
				this.pushConnectLastTime = System.currentTimeMillis();
				
				this.changeSelectionKeyInterestOps(SelectionKey.OP_WRITE);
			}
		}
	}
	
    /**
     * When connected without a token and the session is DISCONNECTED, requests one and enters
     * APPLYING; if nothing changes within 30 s, getPushConnectTimeOut resets the state and this
     * sends the request again.
     */
    private void checkPushServiceToken()
    {
		if (SOCKET_STATE.CONNECTED == this.socketState
				&& (this.pushServiceToken == null || "".equals(this.pushServiceToken)) 
				&& this.pushConnState == PUSHCONN_STATE.DISCONNECTED) {
			
			MqttPacket pakcet = new MqttApplyToken();
			this.send(pakcet.toBytes(), true, false);
			this.pushConnState = PUSHCONN_STATE.APPLYING;
			this.pushConnectLastTime = System.currentTimeMillis();
			
		}
    }

	/**
	 * Any pending disconnect suppresses a new one, and a pending connect for the same uid
	 * suppresses another; types 1, 2 and 5 are always queued. The request records the channel
	 * current at the time of the call.
	 */
	private void createChangeRequest(int type, int ops, final MqttContext context) {
		synchronized (PushNioClient.pendingChanges) {
			
			// drop duplicate disconnect (4) requests and connect (3) requests for the same uid
			if(4 == type || 3 == type)
			{
				for (int i = 0; i < PushNioClient.pendingChanges.size(); i++) {
					IOChangeRequest current = (IOChangeRequest)PushNioClient.pendingChanges.get(i);
					if(current.type == type 
							&& (4 == type 
									|| (3 == type && current.context.getYYUid() == context.getYYUid()))) 
					{
						Trace.print("IOChangeRequest of "+IOChangeRequest.translateRequest(type)+" filter.");
						return;
					}
				}
			}
			
			
			PushNioClient.pendingChanges.add(new IOChangeRequest(this.socket,
					type, ops, context));
			Trace.print("Add IOChangeRequest, type "
					+ IOChangeRequest.translateRequest(type) + ", selectKeyOps "
					+ IOChangeRequest.tranlsateOps(ops));
		}
	}

	private Selector initSelector() throws IOException {
		// Create a new selector
		return SelectorProvider.provider().openSelector();
	}

	/**
	 * Keeps the persistence object so setPushToken can save to it and onExit can close it.
	 */
	private String loadPushServiceToken(String pushTokenFilePath) {
		
		this.pushTokenPersistence = new PushTokenPersistence(pushTokenFilePath);
		return this.pushTokenPersistence != null ? this.pushTokenPersistence.loadToken() : "";
	}
	
	/**
	 * Without a callback, errors are dropped, including those raised before init sets one.
	 */
	public void onError(int errorCode, String message) {
		
		if(callback != null)
			callback.onError(errorCode, message);
	}
}
