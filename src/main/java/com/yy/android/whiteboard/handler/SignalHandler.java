/*
 * Delivers only the newest message of each what code to a weakly held target. Each send through
 * sendSignalMessage or sendSignalMessageDelayed stamps arg1 with a running count for that what,
 * and handleMessage drops any message whose arg1 is no longer the latest count. Once the target is
 * garbage collected, or after stop(), nothing reaches the abstract handler.
 */
package com.yy.android.whiteboard.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class SignalHandler<T> extends Handler {
	private WeakReference<T> mReference;
	/**
	 * Maps each what to the number of signal sends made for it so far; entries are never removed
	 * or reset, so counts keep growing for the handler's life.
	 */
	private HashMap<Integer, Integer> countSet = new HashMap<Integer, Integer>();
	private boolean isStop = false;
	
	public SignalHandler(T activity) {
		super(Looper.getMainLooper());
		mReference = new WeakReference<T>(activity);
	}
	
	public SignalHandler(T activity, Looper looper) {
		super(looper);
		mReference = new WeakReference<T>(activity);
	}
	/**
	 * 发送信号量信息
	 * @param msg
	 */
	public void sendSignalMessage(Message msg){
		if(msg != null){
			int n = 0;
			synchronized (countSet) {
				if(countSet.get(msg.what) == null){
					n = 1;
					countSet.put(msg.what, 1); 
				}else{
					n = countSet.get(msg.what);
					countSet.put(msg.what, ++n);
				}
			}
			// arg1 is overwritten with the sequence number, so a caller cannot carry its own value
			// in it through these methods.
			msg.arg1 = n;
			sendMessage(msg);
		}
	}
	
	/**
	 * 直接阻止msg进行handle,用于被销毁时使用
	 */
	public void stop(){
		isStop = true;
	}
	
	/**
	 * 发送信号量信息
	 * @param msg
	 * @param delayMillis
	 */
	public void sendSignalMessageDelayed(Message msg, long delayMillis){
		if(msg != null){
			int n = 0;
			synchronized (countSet) {
				if(countSet.get(msg.what) == null){
					n = 1;
					countSet.put(msg.what, 1); 
				}else{
					n = countSet.get(msg.what);
					countSet.put(msg.what, ++n);
				}
			}
			msg.arg1 = n;
			sendMessageDelayed(msg, delayMillis);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		if(mReference.get() != null && !isStop){
			super.handleMessage(msg);
			boolean isUnhandle = true;
			synchronized (countSet) {
				// Example: three sends of what 7 give arg1 values 1, 2 and 3 and a stored count of
				// 3, so only the third is handled, even if a shorter delay makes the first arrive
				// earlier; a what never sent through the signal methods has no entry and always
				// passes.
				isUnhandle = (countSet.containsKey(msg.what) && countSet.get(msg.what) == msg.arg1) || !countSet.containsKey(msg.what);
			}
			if(isUnhandle){
				handleMessage(mReference.get(), msg);
			}
		}
	}
	
	/**
	 * 处理消息
	 * @param activity
	 * @param msg
	 */
	protected abstract void handleMessage(T activity, Message msg);
}
