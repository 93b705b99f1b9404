/*
 * A singleton HTTP client for a web chat service. Each command builds a query-parameter list, and
 * sendRequest turns it into a GET URL under AppConfig.getImServerUrl(). request then runs it on
 * the caller's thread, tries once more after an exception or a null response, and reports through
 * a ResponseCallback. clientInit first sends offline for any earlier connection. On success it
 * stores cid, the user info, the server mid and the xtoken, then starts a thread that calls
 * sendPollConnect in a loop until closePollConnect clears pollConnect. Each poll hands the
 * server's events to the IMEventListener and advances the mid sent by the next poll.
 */
package com.yy.android.yyedu.im.protocol;

import android.content.Intent;
import android.net.http.AndroidHttpClient;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.android.educommon.log.Logger2;
import com.yy.android.whiteboard.utils.StringUtils;
import com.yy.android.yyedu.app.AppConfig;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.JsonResult;
import com.yy.android.yyedu.course.controller.YYSdkController;
import com.yy.android.yyedu.im.ImConfig;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.im.protocol.im.common.IMMyUserInfo;
import com.yy.android.yyedu.im.protocol.im.resp.IMConnectInfo;
import com.yy.android.yyedu.im.protocol.im.resp.IMEventResponseData;
import com.yy.android.yyedu.im.protocol.im.resp.ResponseMessageType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class IMServer {
    private static final String TAG = "IMServer";
    /**
     * Used by createClient for every command request: 10 s to connect and 10 s of read inactivity.
     */
    private static final int HTTP_CONNECTION_TIMEOUT = 10000;
    private static final int HTTP_CONNECTION_SOTIMEOUT = 10000;
    private static final int HTTP_CONNECTION_POOL_TIMEOUT = 10000;
    /**
     * Used only by createPollClient, so a poll reply that takes longer than the 10 s command limit
     * still gets up to 60 s to connect and 60 s between reads.
     */
    private static final int HTTP_POLL_CONNECTION_TIMEOUT = 60000;
    private static final int HTTP_POLL_CONNECTION_SOTIMEOUT = 60000;
    /**
     * request starts with tryNum 0, so a value of 1 allows exactly one repeat attempt after the
     * first one fails.
     */
    private static final int MIN_TRY_NUM = 1;

    /**
     * Created lazily by instance(); no other code in this class assigns it.
     */
    private static IMServer instance;

    /**
     * Set when clientInit succeeds and read by sendOffline, which sends nothing while it is false.
     * It is cleared by a failed init, a successful offline reply and a kickOff event.
     */
    boolean isEverInit = false;

    /**
     * Sent as _cid by every command and poll. It stays 0 until the first successful clientInit and
     * goes back to 0 after kickOff.
     */
    long cid;
    /**
     * Taken from the last entry of the clientInit reply; kickOff does not clear it.
     */
    IMMyUserInfo currentUserInfo;
    /**
     * Holds the client of the poll currently running, or null once closePollConnect has run. The
     * poll thread's loop keeps going while it is non-null.
     */
    AndroidHttpClient pollConnect;
    /**
     * A zero-length array used only as a monitor, so that sendPollConnect and closePollConnect
     * read and write pollClosed and pollConnect together.
     */
    private byte[] pollConnectLock = new byte[0];
    /**
     * While true, sendPollConnect returns before creating a client, which leaves pollConnect null
     * and ends the poll loop. clientInit sets it back to false before starting a new loop.
     */
    private boolean pollClosed;
    /**
     * Read into a local copy before each use, so a listener swapped on another thread is either
     * used whole or not at all for that event.
     */
    private IMEventListener eventListener;

    /**
     * Synchronized so that two threads calling it for the first time still get the same object.
     */
    public static synchronized IMServer instance() {
        if (instance == null) {
            instance = new IMServer();
        }
        return instance;
    }

    /**
     * Each call makes a new client. request closes it in its finally block, so nothing is shared
     * between calls.
     */
    private AndroidHttpClient createClient() {
        AndroidHttpClient client = AndroidHttpClient.newInstance("");
        HttpParams params = client.getParams();
        // Turns off the Expect: 100-continue handshake so requests go out without waiting for an
        // interim reply.
        params.setParameter("http.protocol.expect-continue", false);
        HttpConnectionParams.setConnectionTimeout(params, HTTP_CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, HTTP_CONNECTION_SOTIMEOUT);
        return client;
    }

    /**
     * Same setup as createClient, but with the longer poll timeouts.
     */
    private AndroidHttpClient createPollClient() {
        AndroidHttpClient client = AndroidHttpClient.newInstance("");
        HttpParams params = client.getParams();
        params.setParameter("http.protocol.expect-continue", false);
        HttpConnectionParams.setConnectionTimeout(params, HTTP_POLL_CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, HTTP_POLL_CONNECTION_SOTIMEOUT);
        return client;
    }

    /**
     * A null list is treated as empty, and values are percent-encoded as UTF-8. For example, null
     * action and [_cmd=poll, _ctype=client] give base + "?_cmd=poll&_ctype=client"; a non-empty
     * action adds "/action" before the "?".
     */
    private String getServiceUrl(String actionName, LinkedList<BasicNameValuePair> urlParamList) {
        if (urlParamList == null) {
            urlParamList = new LinkedList<BasicNameValuePair>();
        }
        String paramList = URLEncodedUtils.format(urlParamList, "UTF-8");
        if (StringUtils.isNullOrEmpty(actionName)) {
            return AppConfig.getImServerUrl() + "?" + paramList;
        } else {
            return AppConfig.getImServerUrl() + "/" + actionName + "?" + paramList;
        }
    }

    /**
     * Every command goes to the base URL with no action path; the server tells commands apart only
     * by the _cmd parameter.
     */
    private void sendRequest(LinkedList<BasicNameValuePair> urlParamList, String tag, ResponseCallback responseCallback) {
        String serviceUrl = getServiceUrl(null, urlParamList);
        if (StringUtils.isNullOrEmpty(serviceUrl)) {
            Logger2.error(TAG, "sendRequest to the IM server error ! Reason : url is null !");
        } else {
            request(serviceUrl, tag, responseCallback, 0);
        }
    }

    /**
     * Runs on the caller's thread and blocks until the exchange ends. Callbacks are invoked before
     * this returns. An exception thrown inside onSuccess is reported through onError without
     * sending the request again.
     */
    private void request(String serviceUrl, String tag, ResponseCallback responseCallback, int tryNum) {
        // A new client is made for each attempt, so the retry below runs on its own connection.
        AndroidHttpClient client = createClient();
        HttpGet httpRequest = new HttpGet(serviceUrl);
        // The same fixed Host header is sent whatever host the configured URL names.
        httpRequest.setHeader("Host", "webim.example");
        try {
            // An exception thrown by onFailed or onError is caught by the outer catch below and
            // counts as a failed attempt, which may send the request again.
            HttpResponse httpResponse = client.execute(httpRequest);
            if (httpResponse != null) {
                int statusCode = httpResponse.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    // Only a 200 status reads the body. Any other status goes to onFailed and is
                    // never retried.
                    String result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                    Logger2.debug(TAG, "IMServer " + tag + " json : " + result);
                    if (responseCallback != null) {
                        try {
                            responseCallback.onSuccess(result);
                        } catch (Exception e) {
                            Logger2.logException(TAG, e);
                            responseCallback.onError(e);
                        }
                    }
                } else {
                    Logger2.error(TAG, "IMServer " + tag + " sendRequest onFailed ! httpResponse.statusCode=" + statusCode + " | url" + serviceUrl);
                    if (responseCallback != null) {
                        responseCallback.onFailed(statusCode);
                    }
                }
            } else {
                Logger2.error(TAG, "IMServer " + tag + " sendRequest onError ! ");
                // On the first attempt tryNum is 0, so a null response leads to one more call with
                // tryNum 1. If that also fails, onError receives an IllegalArgumentException.
                if (tryNum < MIN_TRY_NUM) {
                    request(serviceUrl, tag, responseCallback, tryNum + 1);
                } else {
                    if (tryNum < MIN_TRY_NUM) {
                        request(serviceUrl, tag, responseCallback, tryNum + 1);
                    } else if (responseCallback != null) {
                        responseCallback.onError(new IllegalArgumentException("httpResponse null"));
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
            // Network or parsing exceptions follow the same rule as a null response: one repeat,
            // then onError with the last exception.
            if (tryNum < MIN_TRY_NUM) {
                request(serviceUrl, tag, responseCallback, tryNum + 1);
            } else {
                if (responseCallback != null) {
                    responseCallback.onError(e);
                }
            }
        } finally {
            // Runs after any nested retry has returned, so each attempt's client is closed once
            // its own call frame ends.
            if (client != null) {
                client.close();
            }
        }
    }

    /**
     * Blocks the calling thread for up to two requests: the offline notice for the old cid, then
     * the init itself. The adapter is called once for each entry in the reply.
     */
    public void clientInit(final String url, final String s_title, String s_type, final ResponseCallbackAdapter<IMConnectInfo> adapter) {
        // Runs synchronously and only if an earlier init succeeded. It still uses the old cid,
        // because cid is replaced only in the success callback below.
        sendOffline(null); // 通知下服务器之前的cid下线
        Logger2.logFormat(this, "IM init Title: %s ", s_title);
        LinkedList<BasicNameValuePair> urlParamList = new LinkedList<BasicNameValuePair>();
        urlParamList.add(new BasicNameValuePair("_cmd", "clientInit"));
        urlParamList.add(new BasicNameValuePair("_mid", "" + ImConfig.getServerMid()));
        urlParamList.add(new BasicNameValuePair("_ctype", "client"));
        urlParamList.add(new BasicNameValuePair("_cid", "" + cid));
        urlParamList.add(new BasicNameValuePair("s_url", url));
        urlParamList.add(new BasicNameValuePair("s_title", s_title));
        urlParamList.add(new BasicNameValuePair("s_type", s_type));
        urlParamList.add(new BasicNameValuePair("s_ctype", "4"));
        urlParamList.add(new BasicNameValuePair("_format", "json"));
        urlParamList.add(new BasicNameValuePair("xtoken", ImConfig.getXToken()));
        // The token is URL-decoded before being added because URLEncodedUtils.format encodes it
        // again; without this step, any percent sign in it would be encoded twice.
        String yyTicket = YYSdkController.getToken();
        if (!TextUtils.isEmpty(yyTicket)) {
            String encodeString = URLDecoder.decode(yyTicket);
            urlParamList.add(new BasicNameValuePair("_ticket", encodeString));
        }
        sendRequest(urlParamList, "clientInit", new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                // This is set before parsing. If the body fails to parse, request catches the
                // exception and calls onError, and onError clears this flag again.
                isEverInit = true;
                Gson gson = new Gson();
                ArrayList<IMConnectInfo> connectList = gson.fromJson(json, new TypeToken<ArrayList<IMConnectInfo>>() {
                }.getType());
                // Each entry overwrites cid, the user info, the mid and the xtoken, so with
                // several entries the last one wins. An empty list changes nothing, yet the poll
                // below still starts with the old cid.
                for (IMConnectInfo connectInfo : connectList) {
                    IMServer.this.currentUserInfo = connectInfo.my_user_info;
                    IMServer.this.cid = connectInfo.conn_id;
                    ImConfig.setServerMid(connectInfo.max_mid);
                    ImConfig.setXToken(connectInfo.xtoken);
                    if (adapter != null) {
                        adapter.onSuccess(connectInfo);
                    }
                }

                // A poll loop is started only when none holds a client. After closePollConnect
                // clears pollConnect, the next successful init starts a fresh thread.
                if (pollConnect == null) {
                    synchronized (pollConnectLock) {
                        // Undoes any earlier closePollConnect; otherwise the new loop's first
                        // sendPollConnect would return at once and the thread would end.
                        pollClosed = false;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // do-while runs one poll first, and that poll sets pollConnect before
                            // the check. The loop then ends only after closePollConnect, whether
                            // it lands between polls or during one and aborts it.
                            do {
                                sendPollConnect();
                            } while (pollConnect != null);
                        }
                    }, "IM_poll_thread").start();
                }
            }

            @Override
            public void onFailed(int statusCode) {
                // A failed init lets the next clientInit skip the offline notice.
                isEverInit = false;
                if (adapter != null) {
                    adapter.onFailed(statusCode);
                }
            }

            @Override
            public void onError(Exception e) {
                isEverInit = false;
                if (adapter != null) {
                    adapter.onError(e);
                }
            }
        });
    }

    // 发送输入框获得/失去焦点事件
    public void sendInputEvent(boolean isFocusInput, final ResponseCallbackAdapter<IMEventResponseData> adapter) {
        LinkedList<BasicNameValuePair> urlParamList = new LinkedList<BasicNameValuePair>();
        urlParamList.add(new BasicNameValuePair("_cmd", isFocusInput ? "focusInput" : "blurInput"));
        urlParamList.add(new BasicNameValuePair("_ctype", "client"));
        urlParamList.add(new BasicNameValuePair("_cid", "" + cid));
        urlParamList.add(new BasicNameValuePair("_api", "1"));
        urlParamList.add(new BasicNameValuePair("toid", "0"));
        // The timestamp is in whole seconds: 1234567 ms since the epoch is sent as 1234.
        urlParamList.add(new BasicNameValuePair("_t", "" + System.currentTimeMillis() / 1000));
        urlParamList.add(new BasicNameValuePair("_format", "json"));
        urlParamList.add(new BasicNameValuePair("xtoken", ImConfig.getXToken()));

        sendRequest(urlParamList, "sendInputEvent (" + isFocusInput + ")", new ResponseCallback() {

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<JsonResult<IMEventResponseData>>() {
                }.getType();
                // An empty body parses to null. That case is only logged, so the adapter gets no
                // callback at all.
                JsonResult<IMEventResponseData> result = new Gson().fromJson(json, type);
                if (result != null) {
                    if (adapter != null) {
                        adapter.onSuccess(result.getData());
                    }
                } else {
                    Logger2.error(TAG, "IMServer.sendFocusInput JsonResult: " + result);
                }
            }

            @Override
            public void onFailed(int statusCode) {
                if (adapter != null) {
                    adapter.onFailed(statusCode);
                }
            }

            @Override
            public void onError(Exception e) {
                if (adapter != null) {
                    adapter.onError(e);
                }
            }

        });
    }

    /**
     * The text is sent as a query parameter on a GET and encoded by getServiceUrl. The adapter
     * receives the reply's data field as a Long.
     */
    public void sendChat(String text, final ResponseCallbackAdapter<Long> adapter) {
        LinkedList<BasicNameValuePair> urlParamList = new LinkedList<BasicNameValuePair>();
        urlParamList.add(new BasicNameValuePair("_cmd", "sendMessage"));
        urlParamList.add(new BasicNameValuePair("_ctype", "client"));
        urlParamList.add(new BasicNameValuePair("_cid", "" + cid));
        urlParamList.add(new BasicNameValuePair("_api", "1"));
        urlParamList.add(new BasicNameValuePair("text", text));
        urlParamList.add(new BasicNameValuePair("_t", "" + System.currentTimeMillis() / 1000));
        urlParamList.add(new BasicNameValuePair("_format", "json"));
        urlParamList.add(new BasicNameValuePair("xtoken", ImConfig.getXToken()));

        sendRequest(urlParamList, "sendChat", new ResponseCallback() {

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<JsonResult<Long>>() {
                }.getType();

                JsonResult<Long> result = new Gson().fromJson(json, type);
                if (result != null) {
                    if (adapter != null) {
                        adapter.onSuccess(result.getData());
                    }
                } else {
                    Logger2.error(TAG, "IMServer.sendChat JsonResult: " + result);
                }
            }

            @Override
            public void onFailed(int statusCode) {
                if (adapter != null) {
                    adapter.onFailed(statusCode);
                }
            }

            @Override
            public void onError(Exception e) {
                if (adapter != null) {
                    adapter.onError(e);
                }
            }

        });
    }

    /**
     * 在新线程中发送下线消息
     */
    public void offLine() {
        // request blocks until the server answers, so the notice runs on its own thread and the
        // caller returns at once; Android does not allow network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendOffline(null);
            }
        }).start();
    }

    /**
     * 发送下线消息
     */
    final void sendOffline(final ResponseCallbackAdapter<Boolean> adapter) {
        // When no init has succeeded, nothing is sent and the adapter is never called.
        if (isEverInit) {
            LinkedList<BasicNameValuePair> urlParamList = new LinkedList<BasicNameValuePair>();
            urlParamList.add(new BasicNameValuePair("_cmd", "offline"));
            urlParamList.add(new BasicNameValuePair("_ctype", "client"));
            urlParamList.add(new BasicNameValuePair("_cid", "" + cid));
            urlParamList.add(new BasicNameValuePair("_api", "1"));
            urlParamList.add(new BasicNameValuePair("_t", "" + System.currentTimeMillis() / 1000));
            urlParamList.add(new BasicNameValuePair("_format", "json"));
            urlParamList.add(new BasicNameValuePair("xtoken", ImConfig.getXToken()));

            sendRequest(urlParamList, "sendOffline", new ResponseCallback() {

                @Override
                public void onSuccess(String json) {
                    // Cleared before parsing, so a reply that fails to parse still counts as
                    // offline. onFailed and onError leave the flag set, so the next clientInit
                    // tries to send offline again.
                    isEverInit = false;
                    Type type = new TypeToken<JsonResult<Boolean>>() {
                    }.getType();
                    JsonResult<Boolean> result = new Gson().fromJson(json, type);
                    if (result != null) {
                        if (adapter != null) {
                            adapter.onSuccess(result.getData());
                        }
                    } else {
                        Logger2.error(TAG, "IMServer.sendOffline JsonResult: " + result);
                    }
                }

                @Override
                public void onFailed(int statusCode) {
                    if (adapter != null) {
                        adapter.onFailed(statusCode);
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (adapter != null) {
                        adapter.onError(e);
                    }
                }

            });
        }
    }

    // 长连接接口，用于接受事件响应，开始轮询
    public void sendPollConnect() {
        LinkedList<BasicNameValuePair> urlParamList = new LinkedList<BasicNameValuePair>();
        // 请求参数说明
        /**
         * _cmd 	表示事件类型
         _ctype 	客户端的类型
         _cid 	每个客户端的唯一标识
         _mid 	最后一条消息的id
         xtoken 	IM token
         _t 	时间戳
         _format 	数据类型 JSON
         */
        urlParamList.add(new BasicNameValuePair("_cmd", "poll"));
        urlParamList.add(new BasicNameValuePair("_ctype", "client"));
        urlParamList.add(new BasicNameValuePair("_cid", "" + cid));
        urlParamList.add(new BasicNameValuePair("_mid", "" + ImConfig.getServerMid()));
        urlParamList.add(new BasicNameValuePair("xtoken", ImConfig.getXToken()));
        urlParamList.add(new BasicNameValuePair("_t", "" + System.currentTimeMillis() / 1000));
        urlParamList.add(new BasicNameValuePair("_format", "json"));

        String serviceUrl = getServiceUrl(null, urlParamList);
        if (StringUtils.isNullOrEmpty(serviceUrl)) {
            Logger2.error(TAG, "sendPollConnect to the IM server error ! Reason : url is null !");
        } else {
            AndroidHttpClient client;
            // The check and the publish happen under the same lock as closePollConnect. A close
            // can therefore come either before, stopping this poll, or after, closing this client
            // and aborting execute below.
            synchronized (pollConnectLock) {
                if (pollClosed) {
                    return;
                }
                client = createPollClient();
                pollConnect = client;
            }

            HttpGet httpRequest = new HttpGet(serviceUrl);
            httpRequest.setHeader("Host", "webim.example");
            try {
                // Blocks on the IM_poll_thread for up to the 60 s poll timeouts.
                HttpResponse httpResponse = client.execute(httpRequest);
                if (httpResponse != null) {
                    int statusCode = httpResponse.getStatusLine().getStatusCode();
                    if (statusCode == 200) {
                        String result = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
                        // A body of exactly "false" means no events and is skipped. Any other body
                        // must be a JSON array, or the parse error is logged and the next poll
                        // starts.
                        if (!result.equals("false")) {
                            Gson gson = new Gson();
                            // The body is parsed first only to read each entry's type. For most
                            // types it is parsed again as IMInfo, and entry i of that second list
                            // is the payload for entry i.
                            ArrayList<ResponseMessageType> messageTypeList = gson.fromJson(result, new TypeToken<ArrayList<ResponseMessageType>>() {
                            }.getType());
                            for (int i = 0; i < messageTypeList.size(); i++) {
                                ResponseMessageType responseMessageType = messageTypeList.get(i);
                                if (responseMessageType.type.equalsIgnoreCase("chat")) {
                                    ArrayList<IMInfo> receiverMessages = gson.fromJson(result, new TypeToken<ArrayList<IMInfo>>() {
                                    }.getType());
                                    if (receiverMessages != null) {
                                        // Advancing the stored mid to this event's mid makes the
                                        // next poll's _mid ask only for events after it. queuing
                                        // and kickOff events do not move it.
                                        ImConfig.setServerMid(receiverMessages.get(i).mid);
                                        IMEventListener eventListener = IMServer.this.eventListener;
                                        if (eventListener != null) {
                                            eventListener.onReceiverMessage(receiverMessages.get(i));
                                        } else {
                                            // With no listener set, chat messages are broadcast as
                                            // an Intent with the IMInfo in the "IMInfo" extra; the
                                            // other event types are simply dropped.
                                            YYEduApplication.context.sendBroadcast(new Intent("com.yy.android.yyedu.action_receiver_im_message").putExtra("IMInfo", (Serializable) receiverMessages.get(i)));
                                        }
                                    }
                                } else if (responseMessageType.type.equalsIgnoreCase("focusInput")) {
                                    ArrayList<IMInfo> receiverMessages = gson.fromJson(result, new TypeToken<ArrayList<IMInfo>>() {
                                    }.getType());
                                    if (receiverMessages != null) {
                                        ImConfig.setServerMid(receiverMessages.get(i).mid);
                                        IMEventListener eventListener = IMServer.this.eventListener;
                                        if (eventListener != null) {
                                            eventListener.onFocusInput(receiverMessages.get(i));
                                        }
                                    }
                                } else if (responseMessageType.type.equalsIgnoreCase("blurInput")) {
                                    ArrayList<IMInfo> receiverMessages = gson.fromJson(result, new TypeToken<ArrayList<IMInfo>>() {
                                    }.getType());
                                    if (receiverMessages != null) {
                                        ImConfig.setServerMid(receiverMessages.get(i).mid);
                                        IMEventListener eventListener = IMServer.this.eventListener;
                                        if (eventListener != null) {
                                            eventListener.onBlurInput(receiverMessages.get(i));
                                        }
                                    }
                                } else if (responseMessageType.type.equalsIgnoreCase("queuing")) {
                                    IMEventListener eventListener = IMServer.this.eventListener;
                                    if (eventListener != null) {
                                        eventListener.onQueue();
                                    }
                                } else if (responseMessageType.type.equalsIgnoreCase("accept")) {
                                    ArrayList<IMInfo> receiverMessages = gson.fromJson(result, new TypeToken<ArrayList<IMInfo>>() {
                                    }.getType());
                                    if (receiverMessages != null) {
                                        ImConfig.setServerMid(receiverMessages.get(i).mid);
                                        IMEventListener eventListener = IMServer.this.eventListener;
                                        if (eventListener != null) {
                                            eventListener.onAccept(receiverMessages.get(i));
                                        }
                                    }
                                } else if (responseMessageType.type.equalsIgnoreCase("kickOff")) {
                                    // Sets pollClosed and clears pollConnect, so the loop stops
                                    // after this poll. Entries after this one in the same reply
                                    // are still handled.
                                    closePollConnect();
                                    isEverInit = false;
                                    // With isEverInit false and cid 0, a later clientInit sends no
                                    // offline notice and starts from a new connection.
                                    cid = 0;
                                    IMEventListener eventListener = IMServer.this.eventListener;
                                    if (eventListener != null) {
                                        eventListener.onKickOff();
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-200 replies, null replies and exceptions are only logged, and the
                        // loop sends the next poll straight away with no delay.
                        Logger2.error(TAG, "IMServer.sendPollConnect error ! httpResponse.statusCode=" + statusCode);
                    }
                } else {
                    Logger2.error(TAG, "IMServer.sendPollConnect error ! httpResponse is null !");
                }
            } catch (Exception e) {
                // This also catches the exception execute throws when closePollConnect closes the
                // client during a request.
                Logger2.logException(TAG, e);
            } finally {
                // The client is closed here but pollConnect keeps pointing to it, which keeps the
                // loop running; the next poll replaces it.
                if (client != null) {
                    client.close();
                }
            }
        }
    }

    //关闭轮询连接
    public void closePollConnect() {
        // Can run on any thread. Closing the published client interrupts a poll that is waiting,
        // and pollClosed stops the next one from starting.
        synchronized (pollConnectLock) {
            pollClosed = true;
            if (pollConnect != null) {
                pollConnect.close();
                pollConnect = null;
            }
        }
    }

    /**
     * Listener methods are called on the IM_poll_thread, not the thread that registers them.
     */
    public void setEventListener(IMEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Each method except onQueue receives the IMInfo at the same index as the event's type entry
     * in the poll reply.
     */
    public interface IMEventListener {
        void onReceiverMessage(IMInfo receiverMessage);

        void onFocusInput(IMInfo receiverMessage);

        void onBlurInput(IMInfo receiverMessage);

        void onQueue();

        void onAccept(IMInfo receiverMessage);

        void onKickOff();
    }

    /**
     * Called synchronously on the thread that ran request. onFailed gets the non-200 status code,
     * and onError gets the exception from the last attempt or from onSuccess.
     */
    public interface ResponseCallback {
        void onSuccess(String json);

        void onFailed(int status);

        void onError(Exception e);
    }

    /**
     * A base class whose methods do nothing, so callers override only the outcomes they need; T is
     * the type of the parsed data field handed to onSuccess.
     */
    public static class ResponseCallbackAdapter<T> {
        public void onSuccess(T data) {
        }

        public void onFailed(int status) {
        }

        public void onError(Exception e) {
        }
    }

    /**
     * Null until a clientInit reply with at least one entry arrives; after that, it holds the last
     * entry's user info.
     */
    public IMMyUserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }
}
