/*
 * Keeps an MQTT push connection for the current user and turns incoming messages into app events.
 * run connects with the device id, uid and platform, subscribes if needed, and registers a
 * connectivity receiver. It then sleeps in 30-second steps until interrupted, which terminates the
 * client. publishArrived parses each payload as JSON and switches on evType. Types 1 to 4 become
 * typed PushData passed to every registered listener, and type 5 shows a course reminder.
 * PushService starts the thread and tears it down.
 */
package com.yy.android.yyedu.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.ibm.mqtt.IMqttClient;
import com.ibm.mqtt.MqttClient;
import com.ibm.mqtt.MqttContext;
import com.ibm.mqtt.MqttException;
import com.ibm.mqtt.MqttPersistenceException;
import com.ibm.mqtt.MqttSimpleCallback;
import com.yy.android.yyedu.activity.NoDisplayActivity;
import com.yy.android.yyedu.app.ServerConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.activity.ChannelActivity;
import com.yy.android.yyedu.data.push.AssignmentChanged;
import com.yy.android.yyedu.data.push.CourseInfoChanged;
import com.yy.android.yyedu.data.push.CourseRemind;
import com.yy.android.yyedu.data.push.PostTopic;
import com.yy.android.yyedu.data.push.PushData;
import com.yy.android.yyedu.data.push.TeacherPubTopic;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.CourseRemindNotifier;
import com.yy.android.yyedu.util.JsonUtils;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.NetworkUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MQTT推送连接线程，将收到的推送消息分发给监听者
 * 
 */
public class PushThread extends Thread implements MqttSimpleCallback {
	IMqttClient mqttClient;
	MqttContext mqttContext;
	/**
	 * Static, so listeners are shared by every PushThread and stay registered across service
	 * restarts until removed.
	 */
	private static List<PushListener> listeners = new ArrayList<PushListener>();
	/**
	 * Set only once registration succeeds, so unregistering is skipped when run failed before
	 * reaching it.
	 */
	private boolean receiverRegistered = false;
	private BroadcastReceiver networkReceiver = new ConnectivityReceiver(this);
	private CourseRemindNotifier reminderManager;
	private Context context;

	public PushThread(Context context) {
		super();
		this.context = context;
		reminderManager = new CourseRemindNotifier(context);
	}

	public static void addListener(PushListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(PushListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void run() {
		try {
			String root = AppPathHelper.getAppDir();
			// The client is created with the app directory as root and this object as callback,
			// and it is registered as the simple handler too.
			mqttClient = MqttClient.createMqttClient(ServerConfig.getPushUrl(),
					root, this);
			mqttClient.registerSimpleHandler(this);
			mqttContext = new MqttContext();
			mqttContext.setDeviceId(ServerConfig.deviceId);
			mqttContext.setAppId("YOUR_PUSH_APP_ID");
			long yyuid = YYEduApplication.getCurrentUid();
			mqttContext.setYYUid(yyuid);
			mqttContext.setPlatform((byte) 1);
			mqttClient.connect(mqttContext, (short) 60);

			if (!mqttClient.isSubscribe()) {
				// The argument is not used. The single fixed topic is subscribed only while the
				// client reports a connection.
				subscribe("");
			}
			LogUtils.info("push_service", "uid:" + yyuid
					+ ", deviceID:" + ServerConfig.deviceId + ", url:"
					+ ServerConfig.getPushUrl());

			// Reached only if connect and subscribe did not throw. Otherwise no connectivity
			// receiver is registered.
			registerNetworkReceiver(context);
		} catch (MqttException e) {
			LogUtils.logException("push_service", e);
			e.printStackTrace();
			// After an MQTT failure the client is disconnected, but the thread still enters the
			// loop below.
			disconnect();
		} catch (Exception e) {
			LogUtils.logException("push_service", e);
			e.printStackTrace();
		}

		// Keeps the thread alive between callbacks. Only an interrupt, as sent from
		// PushService.onDestroy, ends it.
		while (true) {
			try {
				Thread.sleep(30 * 1000);
				LogUtils.info("push_service", "running...");
			} catch (InterruptedException e) {
				e.printStackTrace();
				if (mqttClient != null) {
					mqttClient.terminate();
				}
				break;
			}
		}
	}

	public void disconnect() {
		try {
			if (mqttClient != null) {
				mqttClient.disconnect();
			}
		} catch (MqttPersistenceException e) {
			LogUtils.logException("push_service", e);
		}
	}

	private void subscribe(String appId) throws MqttException {
		if (mqttClient != null && mqttClient.isConnected()) {
			String[] topics = { "app/tech/news" };
			mqttClient.subscribe(topics);
		} else {
			LogUtils.error("push_service",
					"Connection error, No connection");
		}
	}

	@Override
	public void connectionLost() throws MqttException {
		LogUtils.info("push_service", "push_service.connectionLost()");
		if (NetworkUtils2.isNetworkConnected()) {
			mqttClient.connect(mqttContext, (short) 60);
		} else {
			mqttClient.disconnect();
		}
	}

	@Override
	public void publishArrived(String topicName, byte[] payload, int qos,
			boolean retained) {
		Thread current = Thread.currentThread();
		// Decoded with the platform default charset.
		String data = new String(payload);
		LogUtils.info("push_service",
				"push_service_msg[" + current.getId() + "]["
						+ System.currentTimeMillis() + "]: " + data);
		Log.d("push_service", "push_service_msg[" + current.getId()
				+ "][" + System.currentTimeMillis() + "]: " + data);
		try {
			JSONObject json = new JSONObject(data);
			// A missing or non-integer evType throws JSONException, caught at the end. Types other
			// than 1 to 5 fall through and are ignored.
			int type = json.getInt("evType");
			switch (type) {
			case 1:
				try {
					PushData<CourseInfoChanged> pushData = JsonUtils
							.fromJson(
									data,
									PushData.class,
									CourseInfoChanged.class);
					// 通知所有监听者
					if (listeners != null && listeners.size() > 0) {
						for (PushListener listener : listeners) {
							listener.onCourseInfoChanged(this, pushData);
						}
					}
					LogUtils.info("push_service",
							pushData.toString());
				} catch (JsonParseException e) {
					LogUtils.logException(this, e);
				} catch (JsonMappingException e) {
					LogUtils.logException(this, e);
				} catch (IOException e) {
					LogUtils.logException(this, e);
				}
				break;
			case 2:
				try {
					PushData<AssignmentChanged> pushData = JsonUtils
							.fromJson(
									data,
									PushData.class,
									AssignmentChanged.class);
					// 通知所有监听者
					if (listeners != null && listeners.size() > 0) {
						for (PushListener listener : listeners) {
							listener.onAssignmentChanged(this, pushData);
						}
					}
					LogUtils.info("push_service",
							pushData.toString());
				} catch (JsonParseException e) {
					LogUtils.logException(this, e);
				} catch (JsonMappingException e) {
					LogUtils.logException(this, e);
				} catch (IOException e) {
					LogUtils.logException(this, e);
				}
				break;
			case 3:
				try {
					PushData<TeacherPubTopic> pushData = JsonUtils
							.fromJson(
									data,
									PushData.class,
									TeacherPubTopic.class);
					// 通知所有监听者
					if (listeners != null && listeners.size() > 0) {
						for (PushListener listener : listeners) {
							listener.onTeacherPubTopic(this, pushData);
						}
					}
					LogUtils.info("push_service",
							pushData.toString());
				} catch (JsonParseException e) {
					LogUtils.logException(this, e);
				} catch (JsonMappingException e) {
					LogUtils.logException(this, e);
				} catch (IOException e) {
					LogUtils.logException(this, e);
				}
				break;
			case 4:
				try {
					PushData<PostTopic> pushData = JsonUtils.fromJson(data,
							PushData.class,
							PostTopic.class);
					// 通知所有监听者
					if (listeners != null && listeners.size() > 0) {
						for (PushListener listener : listeners) {
							listener.onPostTopic(this, pushData);
						}
					}
					LogUtils.info("push_service",
							pushData.toString());
				} catch (JsonParseException e) {
					LogUtils.logException(this, e);
				} catch (JsonMappingException e) {
					LogUtils.logException(this, e);
				} catch (IOException e) {
					LogUtils.logException(this, e);
				}
				break;
			case 5:
				try {
					PushData<CourseRemind> pushData = JsonUtils.fromJson(data,
							PushData.class,
							CourseRemind.class);
					LogUtils.info("push_service",
							pushData.toString());
					// Type 5 is not sent to listeners. In the background it becomes a
					// notification. In the foreground it goes to NoDisplayActivity unless a
					// channel screen is active.
					if (YYEduApplication.isAppInBackground()) {
						reminderManager.showCourseRemind(pushData.getData());
					} else {
						if (!ChannelActivity.channelActive) {
							NoDisplayActivity.startWithCourseRemind(context,
									pushData.getData());
						}
					}
				} catch (JsonParseException e) {
					LogUtils.logException(this, e);
				} catch (JsonMappingException e) {
					LogUtils.logException(this, e);
				} catch (IOException e) {
					LogUtils.logException(this, e);
				}
				break;
			}
		} catch (JSONException e) {
			LogUtils.logException(this, e);
		}
	}

	@Override
	public void onError(int code, String msg) {
		LogUtils.error("push", "push error : " + code + " / " + msg);
	}

	private void registerNetworkReceiver(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(networkReceiver, filter);
		receiverRegistered = true;
	}

	public void unregisterNetworkReceiver(Context context) {
		if (receiverRegistered) {
			// Does not reset receiverRegistered, so a second call would unregister again.
			context.unregisterReceiver(networkReceiver);
		}
	}

	public void logoutAndTerminate() {
		if (mqttClient != null) {
			// Logs out with the current uid, the same app id and platform 1 used in run, then
			// terminates the client.
			mqttClient.logout(YYEduApplication.getCurrentUid(),
					"YOUR_PUSH_APP_ID", (byte) 1);
			mqttClient.terminate();
		}
	}
}
