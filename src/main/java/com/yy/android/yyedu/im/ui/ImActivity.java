/*
 * Runs the chat screen for talking to an advisor. onCreate starts a background thread to connect
 * to the IM server and registers an event listener on the IMServer singleton. onHandleMessage maps
 * code 1 (an IMConnectInfo) to filling the list, and codes 2 and 3 to disabling input. A sent
 * message is added to the list at once, marked as sending, then sent on its own thread.
 * startSession queues work on a background handler: a one-time connect request and a numbered
 * timeout.
 */
package com.yy.android.yyedu.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.ActivityHandler;
import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.im.adapter.ImListAdapter;
import com.yy.android.yyedu.im.protocol.IMServer;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.im.protocol.im.common.UserInfo;
import com.yy.android.yyedu.im.protocol.im.resp.IMConnectInfo;
import com.yy.android.yyedu.im.protocol.im.resp.ResponseMessageType;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.widget.TitleBar;

public class ImActivity extends BaseActivity {

    ListView listView;

    EditText inputEdit;

    TextView sendButton;

    ImListAdapter adapter;

    String draft = null;

    String title = null;

    String sessionId = null;

    /**
     * Only changed under lock. Each timeout message carries the value current when it was queued
     * in arg1.
     */
    int timeoutSeq;

    /**
     * 自动回复的内容
     */
    String answer = null;

    /**
     * 是否自动回答
     */
    private boolean autoAnswer = true;

    TitleBar titleBar;

    /**
     * Runs on the background looper. startSession sends it code 1 and scheduleTimeout sends it
     * code 2.
     */
    private InputEventHandler workHandler;

    ActivityHandler uiHandler;

    /**
     * A zero-length array used only as the monitor guarding timeoutSeq.
     */
    byte[] lock = new byte[0];

    /**
     * While true, startSession skips sending another connect request.
     */
    boolean connecting = false;

    /**
     * 跳转到IM界面
     */
    public static void start(Context context, String title, String answer) {
        // Same as startWithAutoAnswer with autoAnswer set to true.
        startWithAutoAnswer(context, title, answer, true);
    }

    public static void startWithAutoAnswer(Context context, String title, String answer,
                                           boolean autoAnswer) {
        final Intent intent = new Intent(context, ImActivity.class);
        intent.putExtra("title", title);
        String ans = answer;
        // A null or empty answer gets a default greeting. AppPrefs.getRemarkTarget() equal to 2
        // names 雅思 (IELTS), and any other value names 托福 (TOEFL).
        if (TextUtils.isEmpty(answer)) {
            ans = "同学，你好，我们这里有最新的" + (AppPrefs.getRemarkTarget() == 2 ? "雅思" : "托福")
                    + "资讯，你想了解哪方面呢？";
        }
        intent.putExtra("answer", ans);
        intent.putExtra("autoAnswer", autoAnswer);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new ActivityHandler(this);
        draft = "";
        title = getIntent().getStringExtra("title");
        sessionId = "1";
        answer = getIntent().getStringExtra("answer");
        // Falls back to true when the extra is missing, which matches start().
        autoAnswer = getIntent().getBooleanExtra("autoAnswer", true);

        setContentView(LayoutIds.activity_im);

        titleBar = (TitleBar) findViewById(ViewIds.title_bar);
        titleBar.setTitle("备考顾问");
        titleBar.setOnLeftClickListener(new LeftClickListener(this));

        listView = (ListView) findViewById(ViewIds.im_list);
        inputEdit = (EditText) findViewById(ViewIds.im_edit_text);
        sendButton = (TextView) findViewById(ViewIds.im_send_button);
        adapter = new ImListAdapter(ImActivity.this);
        // resendClickListener is a field initializer, so it already exists here even though it is
        // declared lower down.
        adapter.setReSendMessageClickListener(resendClickListener);
        listView.setAdapter(adapter);

        workHandler = new InputEventHandler(this,getBackgroundLooper());
        connectImServer();

        bindListeners();

        // Cleared again in onDestroy, so the singleton stops calling into a destroyed activity.
        IMServer.instance().setEventListener(eventListener);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending callback and message on uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
        IMServer.instance().setEventListener(null);
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        final ImActivity frag = (ImActivity) activity;
        switch (msg.what) {
            case 1:
                IMConnectInfo connectInfo = (IMConnectInfo) msg.obj;
                frag.handleConnectInfo(connectInfo);
                break;
            case 2:
                frag.showServerUnavailable();
                break;
            case 3:
                frag.showServerDownNotice();
                break;

            default:
                super.onHandleMessage(activity, msg);
        }
    }

    private void handleConnectInfo(IMConnectInfo connectInfo) {
        // INVISIBLE hides the list but keeps its layout while history and the greeting are
        // appended.
        listView.setVisibility(View.INVISIBLE);
        adapter.addData(connectInfo.latest_dialog);

        if (autoAnswer) {
            // Added after the history, so the greeting is always the last row.
            addAutoReply(answer);
        }
        // Selects position getCount(), one past the final index; for example, 5 rows selects 5.
        listView.setSelection(listView.getCount());
        listView.postDelayed(new ImScrollToBottomRunnable(this), 200);
        final Intent reloadIntent = new Intent("com.yy.android.yyedu.action_read_im_message");
        sendBroadcast(reloadIntent);
    }


    /**
     * Input and the send button stay disabled; nothing in this class enables them again.
     */
    private void showServerUnavailable() {
        UiUtils.showToast(this, "咨询服务器出错，暂不可用");
        inputEdit.setEnabled(false);
        sendButton.setEnabled(false);
    }

    private void showServerDownNotice() {
        UiUtils.showToast(this, "咨询服务器出错，暂不可用");
        inputEdit.setEnabled(false);
        sendButton.setEnabled(false);
    }

    /**
     * Every call starts a new thread.
     */
    final void connectImServer() {
        // 开启工作线程
        new Thread(new ClientInitRunnable(this), "IM_connect_thread").start();
    }


    private View.OnClickListener resendClickListener = new ResendClickListener(this);

    private void bindListeners() {
        sendButton.setOnClickListener(new SendButtonClickListener(this));

        listView.setOnTouchListener(new ImTouchListener(this));

        inputEdit.addTextChangedListener(new InputTextWatcher(this));

        inputEdit.setOnClickListener(new ScrollDelayClickListener(this));
    }


    /**
     * The entry exists only in the adapter and is never sent to the server. create_time is in
     * seconds, so 12,345 ms becomes 12.
     */
    private void addAutoReply(String answer) {

        IMInfo answerInfo = new IMInfo();
        answerInfo.content = answer;
        answerInfo.create_time = System.currentTimeMillis() / 1000;
        answerInfo.type = ResponseMessageType.TYPE_AUTO_CHAT;
        UserInfo userInfo = new UserInfo();
        userInfo.nick = "100教育客服";
        answerInfo.from_user = userInfo;

        adapter.addData(answerInfo);
    }

    final void sendChatMessage(String content) {

        // Without a current user there is no imid or nick to fill in, so the method stops after a
        // toast.
        if (IMServer.instance().getCurrentUserInfo() == null) {
            UiUtils.showToast(ImActivity.this, "咨询服务出错，请尝试重新进入");
            return;
        }

        IMInfo sendingImInfo = new IMInfo();
        sendingImInfo.content = content;
        sendingImInfo.create_time = System.currentTimeMillis() / 1000;
        sendingImInfo.from_id = IMServer.instance().getCurrentUserInfo().imid;
        sendingImInfo.type = ResponseMessageType.TYPE_CHAR;

        UserInfo userInfo = new UserInfo();
        userInfo.nick = IMServer.instance().getCurrentUserInfo().nick;
        userInfo.avator = IMServer.instance().getCurrentUserInfo().avator;
        sendingImInfo.from_user = userInfo;
        // 标记为发送中
        sendingImInfo.setState(1);
        adapter.addData(sendingImInfo);

        // Scrolls to the last row after 500 ms, once the new row has been laid out.
        scheduleReplyDelay(500);

        sendToServer(sendingImInfo);
    }

    final void scheduleReplyDelay(long delay) {
        listView.postDelayed(new ScrollToLastRunnable(this), delay);
    }

    /**
     * Runs each send on its own thread, keeping network work off the UI thread.
     */
    final void sendToServer(final IMInfo imInfo) {
        // 开启工作线程
        new Thread(new SendMessageRunnable(this, imInfo), "IM_sendChat").start();
    }

    /**
     * Built at construction time, so it exists before onCreate registers it.
     */
    private IMServer.IMEventListener eventListener = new ChatEventListener(this);

    final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    final void startSession() {
        // Only the first call while connecting is false sends the connect request; the timeout is
        // scheduled on every call.
        if (!connecting) {
            connecting = true;
            workHandler.sendEmptyMessage(1);
        }
        scheduleTimeout();
    }

    /**
     * Incrementing and tagging under lock gives each timeout its own number even when threads
     * race. Starting from 0, two calls queue code 2 messages with arg1 values 1 and 2, each due
     * 3000 ms later.
     */
    private void scheduleTimeout() {
        synchronized (lock) {
            timeoutSeq++;

            Message msg = workHandler.obtainMessage(2);
            msg.arg1 = timeoutSeq;
            workHandler.sendMessageDelayed(msg, 3000);
        }
    }
}
