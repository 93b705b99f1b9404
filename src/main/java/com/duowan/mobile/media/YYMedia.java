/*
 * Wraps a bound YYMediaService behind a message-based API and passes the service's events on to
 * listener callbacks. The constructor builds a Handler on the caller's looper and wraps it as the
 * reply Messenger, then binds the service. Once connected, the first message tells the service the
 * working mode and where to reply. Each request method packs a Bundle under a fixed message code
 * and goes through sendMessage, which stamps the instance index and drops the message while no
 * service is connected. Incoming statistics add up RTT sums and packet and byte counts, which the
 * getters average or drain, and per-session items in resultList; release() unbinds and stops the
 * service.
 */
package com.duowan.mobile.media;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.duowan.mobile.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class YYMedia
{

  /**
   * Runs once when the class is first initialised and loads the two native libraries in this
   * order; if either is missing, System.loadLibrary throws UnsatisfiedLinkError and the class
   * cannot be used.
   */
  static
  {
    System.loadLibrary("yycommonlib");
    System.loadLibrary("medialibrary");
  }
  /**
   * Subtracted from the current time in the constructor, as a literal with the same value, to form
   * mIndex.
   */
  public static final long TIMETAGSTARTPOINT = 1308000000000L;
  /**
   * Error codes defined alongside MEDIA_ERROR; the handler passes any "error" value to the error
   * listener without checking it against these.
   */
  public static final int ERROR_INIT_RECORD_DEVICE = 401;
  public static final int ERROR_INIT_AUDIO_DEVICE = 402;
  public static final int PROTOCOL_VERSION = 1;
  /**
   * Protocol codes for sendMediaProto's "proto" and "seq" fields; this class forwards them
   * unchanged.
   */
  public static final int MEDIA_PROTO = 98;
  public static final int MEDIA_PROTO_1ON1_SHAKE_HAND = 1;
  public static final int MEDIA_PROTO_1ON1_ACCEPT = 2;
  public static final int MEDIA_PROTO_1ON1_REJECT = 3;
  public static final int MEDIA_PROTO_1ON1_SHAKE_HAND_RESP = 4;
  /**
   * Values of msg.what that can arrive on the reply handler. Only some have a case in the switch;
   * the rest end in the unknown-type warning.
   */
  public static final int MEDIA_AUDIOPLAYER_PROGRESS = 618;
  public static final int MEDIA_AUDIOPLAYER_STATUS_EVENT = 617;
  public static final int MEDIA_MP_SEND_EVENT = 613;
  public static final int MEDIA_PROXY_CONNECTION_EVENT = 614;
  public static final int MEDIA_AUDIO_ENGINE_EVENT = 615;
  public static final int MEDIA_VIDEO_DRAWING_EVENT = 619;
  public static final int MEDIA_VIDEO_FUN_CALL_EVENT = 620;
  public static final int MEDIA_1ON1_EVENT_PEER_READY = 905;
  public static final int MEDIA_1ON1_EVENT_ACCEPT_BY_PEER = 906;
  public static final int MEDIA_1ON1_EVENT_REJECT_BY_PEER = 907;
  public static final int MEDIA_1ON1_EVENT_PEER_PING = 908;
  public static final int MEDIA_1ON1_EVENT_PEER_PING_RESP = 909;
  public static final int MEDIA_CONNECTION_EVENT = 609;
  public static final int MEDIA_RTT = 910;
  public static final int MEDIA_PROGRESS_UPDATE = 605;
  public static final int MEDIA_VOLUME_UPDATE = 607;
  public static final int MEDIA_RECORD_EVENT = 608;
  public static final int MEDIA_RECORD_STATUS = 610;
  public static final int MEDIA_STATISTICS = 611;
  public static final int MEDIA_VIDEO_STREAM = 616;
  public static final int MEDIA_RECORD_DATA = 612;
  public static final int MEDIA_SPEAKER = 604;
  public static final int MEDIA_PUBLIC_TEXT = 603;
  public static final int MEDIA_ERROR = 400;
  public static final int MEDIA_SERVER_CONNECTED = 901;
  public static final int MEDIA_SERVER_CONNECT_FAIL = 902;
  public static final int MEDIA_SERVER_PING = 903;
  public static final int MEDIA_GET_SESSION_VIDEO_INFO = 911;
  public static final int MEDIA_VIDEO_UPLOAD = 904;
  /**
   * Working-mode values. The constructor adds the mode it is given to the mIndex computation and
   * sends it as "workingMode" when the service connects.
   */
  public static final int MODE_CHANNEL = 303;
  public static final int MODE_1ON1 = 304;
  public static final int MODE_FILE = 305;
  public static final int MODE_MP4 = 309;
  public static final int SPEEX_MODE_PC = 301;
  public static final int SPEEX_MODE_MOBILE = 302;
  /**
   * Bundle key for the instance index; sendMessage writes the same literal "INDEX_VALUE" into
   * every outgoing message.
   */
  public static final String CONTENT_VALUE_INDEX = "INDEX_VALUE";
  private Context mContext = null;
  /**
   * Read by the connection callback, so it must be set before the bind completes; the constructor
   * assigns it before calling doBindService.
   */
  int mWorkingMode = 0;
  /**
   * Identifies this instance in every outgoing message; it is fixed at construction and never
   * changes.
   */
  private int mIndex = 0;
  /**
   * Reply address handed to the service, wrapping the Handler that dispatches incoming events on
   * the constructor's looper.
   */
  Messenger mMessenger = null;
  /**
   * Non-null only between onServiceConnected and onServiceDisconnected; sendMessage and
   * isServiceOK test it.
   */
  Messenger mService = null;
  ProtoTransmitor mProtoTransmitor;
  OnMediaConnectionStatusListener mOnMediaConnectionStatusListener;
  private OnSpeakerChangeListener mOnSpeakerChangeListener;
  OnPubTextListener mOnPubTextListener;
  OnVideoStreamNotifyListener mOnVideoStreamNotifyListener;
  IMediaErrorListener mMediaErrorListener = null;
  IImListener mOnImFileListener;
  /**
   * Running sum of reported local RTT samples; divided by mStatisCountRttMS in getRTTMS and
   * getRTT. Sums and counts are zeroed only by connect().
   */
  int rttMS = 0;
  int rttRS = 0;
  int missingRate = 0;
  int normalPackage = 0;
  int missingPackage = 0;
  String iplist = "";
  /**
   * Reset to zero by each getBytesRead call, so it holds only the bytes reported since the last
   * read; bytesRead1on1 gets the same amounts but is cleared only by connect().
   */
  int bytesRead = 0;
  int bytesWrite = 0;
  int bytesRead1on1 = 0;
  int bytesWrite1on1 = 0;
  /**
   * Number of samples added into rttMS; samples reported as -1 are neither summed nor counted.
   */
  int mStatisCountRttMS = 0;
  int mStatisCountRttRS = 0;
  int mSpeakTime = 0;
  int mListenTime = 0;
  OnVideoFunctionCallFinishedListener mOnVideoFunctionCallFinishedListener = null;
  OnVideoUploadConnectListener mOnVideoUploadConnectListener = null;
  /**
   * Set once the bind is asked for, and cleared only by the unbind. doUnBindService does nothing
   * while this is false.
   */
  boolean mIsBound = false;

  private ServiceConnection mConnection = new ServiceConnection()
  {
    // The binder is wrapped as mService before sending, because sendMessage drops anything while
    // mService is null. The first message carries code 1, this connection object's hashCode as
    // arg1, and the working mode in its bundle, with replyTo set so the service can answer this
    // instance's handler.
    public void onServiceConnected(ComponentName arg0, IBinder arg1) {
      YLog.debug(this, "YYMedia Connected with Service " + System.currentTimeMillis());
      YYMedia.this.mService = new Messenger(arg1);
      Message msg = Message.obtain(null, 1, hashCode(), 0);

      msg.replyTo = YYMedia.this.mMessenger;
      Bundle bundle = new Bundle();
      bundle.putInt("workingMode", YYMedia.this.mWorkingMode);
      msg.setData(bundle);
      YYMedia.this.sendMessage(msg);
    }

    // With mService cleared, every later request is dropped until the service reconnects. The
    // binding stays, so release() still unbinds.
    public void onServiceDisconnected(ComponentName arg0) {
      YLog.debug(this, "YYMedia disconnect with service");
      YYMedia.this.mService = null;
    }
  };

  /**
   * Latest speaker ids, replaced as a whole on each MEDIA_SPEAKER event and cleared by connect().
   */
  ArrayList<Integer> speakerList = new ArrayList();
  /**
   * One statistics item per session id in arrival order. prepare adds an item for a session,
   * putChannelMediaStatItem updates or appends items, and getChannelMediaStatResult empties the
   * list.
   */
  private ArrayList<MediaChannelStatisticsItem> resultList = new ArrayList();

  /**
   * Stays -1 until a MEDIA_RTT event arrives; connect() does not reset it, so it keeps the last
   * value across connections.
   */
  int mChannelRtt = -1;

  @SuppressLint("HandlerLeak")
public YYMedia(int workingMode, Context context, Looper looper) { this.mContext = context;

    this.mMessenger = new Messenger(new Handler(looper) {
      // Runs on the looper passed to the constructor, so every listener callback and every
      // statistics field update happens on that thread. Each case reads its values from the
      // message bundle by fixed keys; for a missing key, Bundle returns 0 for ints and null for
      // strings and arrays.
      public void handleMessage(Message msg) {
        switch (msg.what)
        {
        case MEDIA_PUBLIC_TEXT:
          if (YYMedia.this.mOnPubTextListener != null) {
            YYMedia.this.mOnPubTextListener.onPubText(msg.getData().getInt("from"), msg.getData().getInt("color"), msg.getData().getString("pubtext"));
          }break;
        case MEDIA_SPEAKER:
          // Copies the array into speakerList, which sendSpeakerList then turns back into an int
          // array for the listener; the list is replaced, not merged, so speakers absent from this
          // report drop out.
          int[] speakerList = msg.getData().getIntArray("speaker");

          YYMedia.this.speakerList.clear();
          for (int i = 0; i < speakerList.length; ++i) {
            YYMedia.this.speakerList.add(Integer.valueOf(speakerList[i]));
            YLog.debug(this, "Speaker %d", new Object[] { Integer.valueOf(speakerList[i]) });
          }
          YYMedia.this.sendSpeakerList();

          YLog.debug(this, "YYMedia Speaker change");
          break;
        case MEDIA_ERROR:
          int errorCode = msg.getData().getInt("error");
          if (YYMedia.this.mMediaErrorListener != null)
            YYMedia.this.mMediaErrorListener.onError(errorCode);
          break;
        case MEDIA_VOLUME_UPDATE:
          new Bundle();
          int volume = msg.getData().getInt("volume");
          if (YYMedia.this.mOnImFileListener != null) {
            YYMedia.this.mOnImFileListener.onVolumeUpdate(volume);
            YLog.debug(this, "Volume update " + volume);
          }
          break;
        case MEDIA_RECORD_EVENT:
          Bundle data = msg.getData();
          int event = data.getInt("event");
          int msgid = data.getInt("msgid");
          String optionmsg = data.getString("optionalmsg");
          if (YYMedia.this.mOnImFileListener != null) {
            YYMedia.this.mOnImFileListener.onEvent(event, msgid, optionmsg);
            YLog.debug(this, "Record event " + event);
          }
          break;
        case MEDIA_STATISTICS:

          Bundle data1 = msg.getData();
          int staticName = data1.getInt("sid");
          // A value of -1 marks a missing sample and is skipped. For example, reports of 100 and
          // then 200 leave rttMS at 300 with a count of 2, which getRTTMS averages to 150.
          int rttMS = data1.getInt("rttMS");
          if (rttMS != -1) {
            YYMedia.this.rttMS += rttMS;
            YYMedia.this.mStatisCountRttMS += 1;
          }
          int rttRS = data1.getInt("rttRS");
          if (rttRS != -1) {
            YYMedia.this.rttRS += rttRS;
            YYMedia.this.mStatisCountRttRS += 1;
          }
          // Packet counts are overwritten, not summed, so each report holds the current totals; -1
          // keeps the previous value.
          int normalPackage = data1.getInt("normalPackage");
          if (normalPackage != -1) {
            YYMedia.this.normalPackage = normalPackage;
          }
          int missingPackage = data1.getInt("missingPackage");
          if (missingPackage != -1) {
            YYMedia.this.missingPackage = missingPackage;
          }
          YYMedia.this.mSpeakTime = data1.getInt("speakTime");
          YYMedia.this.mListenTime = data1.getInt("listenTime");


          // Loss percentage, truncated to an int from the latest totals: normal 95 and missing 5
          // give 5 / 100 * 100 = 5. With no normal packets the rate becomes -1, which also keeps a
          // zero total out of the division.
          if (YYMedia.this.normalPackage != 0)
            YYMedia.this.missingRate = ((int)((double)YYMedia.this.missingPackage / (YYMedia.this.normalPackage + YYMedia.this.missingPackage) * 100.0D));
          else {
            YYMedia.this.missingRate = -1;
          }

          // The same per-report byte counts feed both pairs of counters; the plain pair is drained
          // by its getters and the 1on1 pair grows until connect().
          YYMedia.this.bytesRead += data1.getInt("bytesRead");
          YYMedia.this.bytesWrite += data1.getInt("bytesWrite");

          YYMedia.this.bytesRead1on1 += data1.getInt("bytesRead");
          YYMedia.this.bytesWrite1on1 += data1.getInt("bytesWrite");
          YYMedia.this.iplist = data1.getString("iplist");
          YLog.debug(this, YYMedia.this.iplist + " LR " + YYMedia.this.missingRate + "% MP " + YYMedia.this.missingPackage + " TP " + YYMedia.this.getTotalPackageCount() + " RTT-LOCAL " + YYMedia.this.getRTTMS() + " RTT-REMOTE " + YYMedia.this.getRTTRS() + " BR " + YYMedia.this.bytesRead + " BW " + YYMedia.this.bytesWrite + " ST " + YYMedia.this.mSpeakTime + " LT " + YYMedia.this.mListenTime);

          // Records the combined average RTT and current packet counts against the reported
          // session id, appending a new item when the id differs from the last item's.
          YYMedia.this.putChannelMediaStatItem(staticName, YYMedia.this.getRTT(), YYMedia.this.missingPackage, YYMedia.this.getTotalPackageCount());

          break;
        case MEDIA_CONNECTION_EVENT:
          Bundle bundle = msg.getData();
          int mediaStatus = bundle.getInt("mediastatus");
          int wParam = bundle.getInt("wparam");
          int lParam = bundle.getInt("lparam");
          YLog.debug(this, "Media Connect event " + mediaStatus);
          if (YYMedia.this.mOnMediaConnectionStatusListener != null)
            YYMedia.this.mOnMediaConnectionStatusListener.onMediaConnectionStatusChange(mediaStatus, wParam, lParam);
          break;
        case MEDIA_AUDIOPLAYER_STATUS_EVENT:
          YLog.debug(this, "Media audioplayer status chagne event %d", new Object[] { Integer.valueOf(msg.getData().getInt("event")) });
          break;
        case MEDIA_VIDEO_STREAM:
          if (YYMedia.this.mOnVideoStreamNotifyListener != null) {
            int streamEvent = msg.getData().getInt("event");
            long[] data2 = msg.getData().getLongArray("streamid");
            int cnt = msg.getData().getInt("cnt");
            long groupId = msg.getData().getLong("groupid");
            YYMedia.this.mOnVideoStreamNotifyListener.onVideoStream(streamEvent, data2, cnt, groupId);
          }
          break;
        case MEDIA_VIDEO_FUN_CALL_EVENT:
          // The idx is the one the caller passed with its video request, so the listener can match
          // the completion to its call.
          long idx = msg.getData().getLong("idx");
          YLog.debug(this, "Function Call finished " + idx);
          if (YYMedia.this.mOnVideoFunctionCallFinishedListener != null)
            YYMedia.this.mOnVideoFunctionCallFinishedListener.onFinish(idx);
          break;
        case MEDIA_VIDEO_UPLOAD:
          Bundle bundle1 = msg.getData();
          int appid = bundle1.getInt("appid");
          int port = bundle1.getInt("event");
          int val = bundle1.getInt("val");
          if (YYMedia.this.mOnVideoUploadConnectListener != null) {
            YYMedia.this.mOnVideoUploadConnectListener.onEvent(appid, port, val);
          }
          YLog.debug(this, "MEDIA_VIDEO_UPLOAD::appid %d, port %d, val %d", new Object[] { Integer.valueOf(appid), Integer.valueOf(port), Integer.valueOf(val) });
          break;
        case MEDIA_RTT:
          Bundle bundle2 = msg.getData();
          YYMedia.this.mChannelRtt = bundle2.getInt("rtt");
          break;
        case MEDIA_GET_SESSION_VIDEO_INFO:
          // Passes the app id to the registered ProtoTransmitor when one is set; with none set,
          // the message is only logged.
          int appInfo = msg.getData().getInt("appid");
          if (YYMedia.this.mProtoTransmitor != null)
            YYMedia.this.mProtoTransmitor.writeGetSessionVideoInfo(appInfo);
          // falls through into the warning
        default:
          YLog.warn(this, "YYMedia Unknow message type" + msg.what);
          break;
        }
      }
    });
    // The difference from TIMETAGSTARTPOINT plus the mode is cast to int, so the value depends on
    // construction time and mode; two instances made in the same millisecond with the same mode
    // get the same index.
    this.mIndex = (int)(System.currentTimeMillis() - 1308000000000L + workingMode);
    this.mWorkingMode = workingMode;
    YLog.debug(this, "YYMedia instance " + this.mIndex + " created for working mode " + this.mWorkingMode);
    doBindService();
  }

  /**
   * Stamps this instance's index into the message's data bundle before sending. While mService is
   * null the message is dropped with no error or log, and a RemoteException from a dead service is
   * logged and not thrown, so callers never learn whether a request reached the service.
   */
  final void sendMessage(Message msg) {
    try {
      if (this.mService != null) {
        msg.getData().putInt("INDEX_VALUE", this.mIndex);
        this.mService.send(msg);
      }
    }
    catch (RemoteException e) {
      YLog.error(this, e);
    }
  }

  /**
   * True only between onServiceConnected and onServiceDisconnected; callers can check it before
   * sending requests, since sendMessage drops them silently.
   */
  public boolean isServiceOK() {
    return this.mService != null;
  }

  /**
   * Sends the session credentials and adds a statistics item for sid at once, so the first
   * statistics for this session update that item and do not append another. The item is added even
   * if the message itself is dropped.
   */
  public void prepare(int uid, int sid, int subsid, byte[] cookie, int loginstamp, int cookiekeyVer)
  {
    Message msg = Message.obtain(null, 202, 0, 0);

    Bundle bundle = new Bundle();
    YLog.debug(this, "uid " + uid);
    bundle.putInt("uid", uid);
    bundle.putInt("sid", sid);
    bundle.putInt("subSid", subsid);
    bundle.putByteArray("cookie", cookie);
    bundle.putInt("loginstamp", loginstamp);
    bundle.putInt("cookiekeyVer", cookiekeyVer);
    msg.setData(bundle);
    MediaChannelStatisticsItem item = new MediaChannelStatisticsItem();
    item.sid = sid;
    this.resultList.add(item);
    sendMessage(msg);
    YLog.debug(this, "YYMedia prepare");
  }

  /**
   * Packs each IPInfo under its position as a string key, with the count under "SIZE"; two entries
   * give keys "0" and "1" and SIZE 2. A null list throws NullPointerException in the loop.
   */
  public void networkOP(int op, List<IPInfo> infos)
  {
    Message msg = Message.obtain(null, 300, 0, 0);
    Bundle bundle = new Bundle();
    int i = 0;
    for (IPInfo info : infos) {
      bundle.putSerializable(String.valueOf(i++), info);
    }
    bundle.putInt("OP", op);
    bundle.putInt("SIZE", infos.size());
    YLog.debug(this, "Network OP " + op);

    msg.setData(bundle);
    sendMessage(msg);
  }

  /**
   * Zeroes the RTT sums, sample counts, packet and byte counters, talk times and speaker list
   * before asking to connect, so getters report only the new connection. resultList, iplist and
   * mChannelRtt are kept.
   */
  public void connect() {
    Message msg = Message.obtain(null, 203, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    YLog.debug(this, "Clear all statistics result");
    this.missingRate = 0;
    this.normalPackage = 0;
    this.missingPackage = 0;
    this.rttMS = 0;
    this.rttRS = 0;
    this.bytesRead = 0;
    this.bytesWrite = 0;
    this.bytesRead1on1 = 0;
    this.bytesWrite1on1 = 0;
    this.mStatisCountRttMS = 0;
    this.mStatisCountRttRS = 0;
    this.mSpeakTime = 0;
    this.mListenTime = 0;
    YLog.debug(this, "clear speaker list");
    this.speakerList.clear();
    sendMessage(msg);
    YLog.debug(this, "Connect");
  }

  /**
   * Only sends the request; statistics and speakers stay as they were until the next connect().
   */
  public void disconnect() {
    Message msg = Message.obtain(null, 205, 0, 0);

    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
    YLog.debug(this, "Disconnect");
  }

  /**
   * The idx, streamId and groupId are forwarded as given; the matching stop call sends the same
   * three keys under another code.
   */
  public void startVideoPlayback(long idx, long streamId, long groupId) {
    Message msg = Message.obtain(null, 230, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    bundle.putLong("streamId", streamId);
    bundle.putLong("groupId", groupId);

    msg.setData(bundle);
    sendMessage(msg);
    YLog.debug(this, "Video::Start");
  }

  public void stopVideoPlayback(long idx, long streamID, long groupId) {
    Message msg = Message.obtain(null, 231, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    bundle.putLong("streamId", streamID);
    bundle.putLong("groupId", groupId);

    msg.setData(bundle);
    sendMessage(msg);
    YLog.debug(this, "Video::stop");
  }

  /**
   * Video device calls from here on are keyed by idx, which later release, pause, resume and
   * sub-view calls must repeat to refer to the same device.
   */
  public void createVideoDevice(long idx, int width, int height, int fillMode, int rotateMode) {
    Message msg = Message.obtain(null, 400, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    bundle.putInt("width", width);
    bundle.putInt("height", height);
    bundle.putInt("fillMode", fillMode);
    bundle.putInt("rotateMode", rotateMode);

    msg.setData(bundle);
    sendMessage(msg);
  }

  public void releaseVideoDevice(long idx) {
    Message msg = Message.obtain(null, 401, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void pauseVideo(long idx) {
    Message msg = Message.obtain(null, 402, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void resumeVideo(long idx) {
    Message msg = Message.obtain(null, 403, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void switchfgbg(boolean fgbg) {
    Message msg = Message.obtain(null, 500, 0, 0);
    Bundle b = new Bundle();
    b.putBoolean("fgbg", fgbg);
    msg.setData(b);
    sendMessage(msg);
  }

  public void switchSubView(long idx) {
    Message msg = Message.obtain(null, 404, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void setSubViewDisplayMode(long idx, boolean displayMode) {
    Message msg = Message.obtain(null, 405, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    bundle.putBoolean("displayMode", displayMode);
    msg.setData(bundle);
    sendMessage(msg);
  }

  /**
   * Same indexed packing as networkOP but with the count under the lowercase key "size"; a null
   * ipArray throws NullPointerException.
   */
  public void updateAppInfo(long idx, int appid, long ugi, List<IPInfo> ipArray, int flag) {
    Message msg = Message.obtain(null, 233, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    bundle.putInt("appid", appid);
    bundle.putLong("ugi", ugi);
    int i = 0;
    for (IPInfo info : ipArray) {
      bundle.putSerializable(String.valueOf(i++), info);
    }
    bundle.putInt("size", ipArray.size());
    bundle.putInt("flag", flag);

    msg.setData(bundle);
    sendMessage(msg);
    YLog.debug(this, "Video::UpdateAppInfo");
  }

  /**
   * The service answers this with a MEDIA_RTT event, which the handler stores in mChannelRtt for
   * getChanelRtt.
   */
  public void updateRtt(long idx, int appid) {
    Message msg = Message.obtain(null, 215, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("idx", idx);
    bundle.putInt("appid", appid);
    msg.setData(bundle);
    sendMessage(msg);
    YLog.debug(this, "Video::Get Rtt");
  }

  public void switchPubText(boolean onoff) {
    Message msg = Message.obtain(null, 210, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putBoolean("onOff", onoff);
    msg.setData(bundle);
    sendMessage(msg);
    YLog.debug(this, "YYMedia switchPubText:" + onoff);
  }

  public void switchVoiceData(boolean onoff) {
    Message msg = Message.obtain(null, 211, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putBoolean("onOff", onoff);
    msg.setData(bundle);
    sendMessage(msg);
    YLog.debug(this, "YYMedia switchVoiceData:%B", new Object[] { Boolean.valueOf(onoff) });
  }

  /**
   * Sets both switches in one message, unlike switchPubText and switchVoiceData, which each set
   * one.
   */
  public void switchPubTextAndVoiceData(boolean audioEnable, boolean pubTextEnable) {
    Message msg = Message.obtain(null, 212, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putBoolean("audioEnable", audioEnable);
    bundle.putBoolean("pubTextEnable", pubTextEnable);
    msg.setData(bundle);
    sendMessage(msg);
    // The format string has one %B for two arguments, so only the pub-text flag appears in the
    // log.
    YLog.debug(this, "YYMedia switch PubText:%B VoiceData:", new Object[] { Boolean.valueOf(pubTextEnable), Boolean.valueOf(audioEnable) });
  }

  public void sendChannelPubText(String pubtext) {
    Message msg = Message.obtain(null, 209, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putString("message", pubtext);
    msg.setData(bundle);
    sendMessage(msg);
  }

  /**
   * Sends the nickname under its own key alongside the text; the other two pub-text senders send
   * only "message", each under a different code.
   */
  public void sendChannelPubText2(String pubtext, String nickname) {
    Message msg = Message.obtain(null, 216, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putString("message", pubtext);
    bundle.putString("nickname", nickname);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void sendChannelPubText3(String pubtext) {
    Message msg = Message.obtain(null, 214, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putString("message", pubtext);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void resetSubSid(int subsid) {
    Message msg = Message.obtain(null, 213, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putInt("subsid", subsid);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void sendMediaProto(int proto, int seq) {
    Message msg = Message.obtain(null, 227, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putInt("proto", proto);
    bundle.putInt("seq", seq);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void startSendP2pPing3() {
    Message msg = Message.obtain(null, 238, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void stopSendP2pPing3() {
    Message msg = Message.obtain(null, 239, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void startRecorder() {
    Message msg = Message.obtain(null, 223, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void startCamera() {
    Message msg = Message.obtain(null, 240, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void switchCamera(int camera) {
    Message msg = Message.obtain(null, 244, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putInt("camera", camera);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void setTorch(boolean on) {
    Message msg = Message.obtain(null, 245, 0, 0);
    Bundle bundle = new Bundle();
    bundle.putBoolean("on", on);
    msg.setData(bundle);
    sendMessage(msg);
  }

  /**
   * Paired with stopVideoUpload, which repeats the audio and video app ids; progress comes back
   * through MEDIA_VIDEO_UPLOAD events to the upload listener.
   */
  public void startVideoUpload(int audioAppId, int videoAppId, int roomType, String programId) {
    Message msg = Message.obtain(null, 242, 0, 0);
    Bundle bundle = new Bundle();
    bundle.putInt("audioAppId", audioAppId);
    bundle.putInt("videoAppId", videoAppId);
    bundle.putInt("roomType", roomType);
    bundle.putString("programId", programId);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void stopCamera() {
    Message msg = Message.obtain(null, 241, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void stopRecorder() {
    Message msg = Message.obtain(null, 224, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void stopVideoUpload(int audioAppId, int videoAppId) {
    Message msg = Message.obtain(null, 243, 0, 0);
    Bundle bundle = new Bundle();
    bundle.putInt("audioAppId", audioAppId);
    bundle.putInt("videoAppId", videoAppId);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void switchLoudspeaker(boolean onoff) {
    Message msg = Message.obtain(null, 226, 0, 0);
    Bundle bundle = new Bundle();
    bundle.putBoolean("onoff", onoff);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void updateVideoGroupId(int videoGroupId) {
    Message msg = Message.obtain(null, 406, 0, 0);
    Bundle bundle = new Bundle();
    YLog.debug(this, "videoGroupId %d", new Object[] { Integer.valueOf(videoGroupId) });
    bundle.putInt("videoGroupId", videoGroupId);
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void start1on1Player() {
    Message msg = Message.obtain(null, 248, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  public void stop1on1Player() {
    Message msg = Message.obtain(null, 249, 0, 0);
    Bundle bundle = new Bundle();
    msg.setData(bundle);
    sendMessage(msg);
  }

  /**
   * Paired with stopRecordVideo, which sends the same userGroupId and streamId but no programId.
   */
  public void startRecordVideo(long userGroupId, long streamId, String programId) {
    Message msg = Message.obtain(null, 600, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("userGroupId", userGroupId);
    bundle.putLong("streamId", streamId);
    bundle.putString("programId", programId);

    msg.setData(bundle);
    sendMessage(msg);
  }

  public void stopRecordVideo(long userGroupId, long streamId) {
    Message msg = Message.obtain(null, 601, 0, 0);

    Bundle bundle = new Bundle();
    bundle.putLong("userGroupId", userGroupId);
    bundle.putLong("streamId", streamId);
    msg.setData(bundle);
    sendMessage(msg);
  }

  /**
   * Must be called to unbind; the instance has no other path to doUnBindService, and calling it
   * twice does nothing the second time.
   */
  public void release() {
    YLog.debug(this, "Do unbindService()");
    doUnBindService();
  }

  /**
   * Adds the two average RTTs, each a sum divided by its sample count. For example, averages of
   * 150 and 90 give 240. If either side has no samples, its average stays 0 and the result is -1,
   * as it is when either average exceeds 5000.
   */
  public int getRTT() {
    int avg_rttRS = 0;
    int avg_rttMS = 0;
    if (this.mStatisCountRttRS > 0) {
      avg_rttRS = this.rttRS / this.mStatisCountRttRS;
    }
    if (this.mStatisCountRttMS > 0) {
      avg_rttMS = this.rttMS / this.mStatisCountRttMS;
    }
    if ((avg_rttRS <= 0) || (avg_rttRS > 5000) || (avg_rttMS <= 0) || (avg_rttMS > 5000)) {
      return -1;
    }
    return avg_rttRS + avg_rttMS;
  }

  /**
   * Integer average of the local RTT samples; -1 when there are none or when the average falls
   * outside 1 to 5000.
   */
  public int getRTTMS()
  {
    int avg_rttMS = -1;
    if (this.mStatisCountRttMS > 0) {
      avg_rttMS = this.rttMS / this.mStatisCountRttMS;
      if ((avg_rttMS <= 0) || (avg_rttMS > 5000))
        avg_rttMS = -1;
    }
    return avg_rttMS;
  }

  public int getRTTRS()
  {
    int avg_rttRS = -1;
    if (this.mStatisCountRttRS > 0) {
      avg_rttRS = this.rttRS / this.mStatisCountRttRS;
      if ((avg_rttRS <= 0) || (avg_rttRS > 5000))
        avg_rttRS = -1;
    }
    return avg_rttRS;
  }

  /**
   * Passes through the handler's percentage but returns -1 both for the handler's own -1 and for
   * any value outside 0 to 100.
   */
  public int getMissingRate()
  {
    if ((this.missingRate < 0) || (this.missingRate > 100)) {
      return -1;
    }
    return this.missingRate;
  }

  public String getIPList()
  {
    return this.iplist;
  }

  public int getTotalPackageCount()
  {
    return this.normalPackage + this.missingPackage;
  }

  public int getMissingPackageCount()
  {
    return this.missingPackage;
  }

  /**
   * Reading drains the counter, so two calls in a row return the total and then 0 unless a
   * statistics event arrived in between.
   */
  public int getBytesRead()
  {
    int ret = this.bytesRead;
    this.bytesRead = 0;
    return ret;
  }

  public int getBytesWrite()
  {
    int ret = this.bytesWrite;
    this.bytesWrite = 0;
    return ret;
  }

  /**
   * Unlike getBytesRead, this does not reset; the value grows until connect() clears it.
   */
  public int getBytesRead1on1()
  {
    return this.bytesRead1on1;
  }

  public int getBytesWrite1on1()
  {
    return this.bytesWrite1on1;
  }

  public int getListenTime()
  {
    return this.mListenTime;
  }

  public int getSpeakTime()
  {
    return this.mSpeakTime;
  }

  /**
   * The transmitor receives MEDIA_GET_SESSION_VIDEO_INFO requests; until one is set, those
   * requests are only logged.
   */
  public void setProtoProcessor(ProtoTransmitor protoTramsmitor) {
    this.mProtoTransmitor = protoTramsmitor;
  }

  /**
   * Setters only store the listener; the handler checks each for null before calling it, so
   * passing null stops those callbacks.
   */
  public void setMediaReadyListener(OnMediaConnectionStatusListener onMediaConnectionStausListener)
  {
    this.mOnMediaConnectionStatusListener = onMediaConnectionStausListener;
  }

  public void setOnPubTextListener(OnPubTextListener onPubTextListener) {
    this.mOnPubTextListener = onPubTextListener;
  }

  public void setOnVideoStreamNotifyListener(OnVideoStreamNotifyListener onVideoStreamNotifyListener) {
    this.mOnVideoStreamNotifyListener = onVideoStreamNotifyListener;
  }

  public void setOnSpeakerChangeListener(OnSpeakerChangeListener onSpeakerChangeListener) {
    this.mOnSpeakerChangeListener = onSpeakerChangeListener;
  }

  public void setOnRecordLocalFileListener(IImListener onImFileListener) {
    this.mOnImFileListener = onImFileListener;
  }

  public void setOnVideoFunctionCallFinishedListener(OnVideoFunctionCallFinishedListener onVideoFunctionCallFinished)
  {
    this.mOnVideoFunctionCallFinishedListener = onVideoFunctionCallFinished;
  }

  public void setOnVideoUploadConnectListener(OnVideoUploadConnectListener onVideoUploadConnectListener) {
    this.mOnVideoUploadConnectListener = onVideoUploadConnectListener;
  }

  public void setOnMediaErrorListener(IMediaErrorListener mediaErrorListener) {
    this.mMediaErrorListener = mediaErrorListener;
  }

  private void doBindService() {
    YLog.debug(this, "YYMedia start connect with service");
    Intent service = new Intent(this.mContext, YYMediaService.class);
    // Flag value 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if it is not
    // running. mIsBound is set whether bindService succeeds or not.
    this.mContext.bindService(service, this.mConnection, 1);
    this.mIsBound = true;
    YLog.debug(this, "bound to service");
  }

  private void doUnBindService() {
    YLog.debug(this, "YYMedia start unbind with service");
    if (this.mIsBound) {
      // The goodbye message is sent before unbinding, while mService is still set. Sending it
      // afterwards would be dropped, and the service would never receive it. Before the
      // connection completes, mService is null and the message is dropped too.
      Message msg = Message.obtain(null, 2);

      // replyTo is set to the service's own messenger, not to this instance's reply messenger.
      msg.replyTo = this.mService;
      msg.setData(new Bundle());
      sendMessage(msg);
      this.mContext.unbindService(this.mConnection);
      // After unbinding, the service is also stopped outright, which ends it even if it was
      // started separately.
      Intent service = new Intent(this.mContext, YYMediaService.class);
      this.mContext.stopService(service);
      this.mIsBound = false;
      YLog.debug(this, "YYMedia Unbind with service");
    }
  }

  /**
   * Copies the list to a new array on each call, so the listener gets its own array and later
   * changes to speakerList do not affect it.
   */
  final void sendSpeakerList()
  {
    int[] speakers = new int[this.speakerList.size()];
    for (int i = 0; i < this.speakerList.size(); ++i) {
      speakers[i] = this.speakerList.get(i).intValue();
    }
    if (this.mOnSpeakerChangeListener != null)
      this.mOnSpeakerChangeListener.onSpeakerChange(speakers);
  }

  final void putChannelMediaStatItem(int sid, int rtt, int lac, int acc) {
    // Appends a new item only when the list is empty or the last item belongs to another session.
    // Reports for sessions A, A, B, A produce three items, with A listed twice, because only the
    // last item is compared.
    if ((this.resultList.size() == 0) || ((this.resultList.get(this.resultList.size() - 1)).sid != sid)) {
      MediaChannelStatisticsItem item = new MediaChannelStatisticsItem();
      item.sid = sid;
      this.resultList.add(item);
      YLog.debug(this, "Add new static item for sid " + sid);
    }
    int i = this.resultList.size() - 1;
    this.resultList.get(i).rtt = rtt;
    this.resultList.get(i).lac = lac;
    this.resultList.get(i).acc = acc;
    // The timestamp marks the latest update of the item, not its creation.
    this.resultList.get(i).timeStamp = System.currentTimeMillis();
    for (int m = 0; m < this.resultList.size(); ++m) {
      MediaChannelStatisticsItem item = this.resultList.get(m);
      YLog.debug(this, "Static item " + (m + 1) + " timStamp " + item.timeStamp + " sid " + item.sid + " rtt " + item.rtt + " lac " + item.lac + " acc " + item.acc);
    }
  }

  /**
   * Returns a shallow copy of the current items and empties the list, so each item is returned
   * once; the next statistics event after this starts a new item even for the same session.
   */
  public ArrayList<MediaChannelStatisticsItem> getChannelMediaStatResult()
  {
    ArrayList channelMediaStatResult = (ArrayList)this.resultList.clone();
    this.resultList.clear();
    return channelMediaStatResult;
  }

  /**
   * Returns the last value stored by a MEDIA_RTT event, or -1 if none has arrived yet.
   */
  public int getChanelRtt() {
    return this.mChannelRtt;
  }
}
