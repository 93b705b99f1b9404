/*
 * Debug screen that wires a voice player, a voice recorder and several buttons to listener
 * classes. It starts a background thread and logs one number conversion. It also implements an SDK
 * handler interface whose two a overloads toast the incoming request or response. Touches are
 * diverted to the recorder while it records, and playback stops when the screen pauses.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.utils.NumberUtils;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.widget.VoicePlayer;
import com.yy.android.yyedu.widget.VoiceRecoderView;

import java.io.IOException;

/**
 * The two a methods below implement the methods of this handler interface.
 */
public class TestActivity extends Activity implements com.tencent.mm.sdk.g.b_2 {

    private VoicePlayer voicePlayer;
    private VoiceRecoderView recorderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_test);
        setupPlayer();
        setupRecorder();
        startBackgroundThread();
        setupEnterChannelButton();
        setupQrcodeButton();
        initNoop();
        setupImButton();
        setupStudyButton();
        // Logs NumberUtils.intToLong applied to a fixed negative int next to the input, so the two
        // values can be compared.
        Logger2.debug("TestActivity",
                "intToLong intNum=" + (-1991622178) + ", longNum=" + NumberUtils.intToLong(-1991622178));
        setupOpenStoreButton();

    }

    private void setupOpenStoreButton() {
        findViewById(ViewIds.open_app_store).setOnClickListener(new TestMarketClickListener(this));
    }

    private void setupImButton() {
        findViewById(ViewIds.test_im).setOnClickListener(new TestImClickListener(this));
    }

    private void initNoop() {

    }

    private void setupEnterChannelButton() {
        ((Button) findViewById(ViewIds.enter_channel)).setOnClickListener(new TestChannelClickListener(this));
    }

    private void startBackgroundThread() {
        new TestWarmupThread(this).start();
    }

    private void setupRecorder() {
        recorderView = (VoiceRecoderView) findViewById(ViewIds.vocie_recoder_view);
        // The recorder's progress scale is 0 to 100, and the user can seek within it.
        recorderView.setMaxProgress(100);
        recorderView.setSeekAble(true);
        recorderView.setOnVoiceRecordListener(new TestVoiceRecordListener( this));
    }

    private void setupPlayer() {
        voicePlayer = (VoicePlayer) findViewById(ViewIds.voice_player);
        // Each of the four exceptions setDataSource can throw is only logged, and setVoiceLength
        // still runs afterwards.
        try {
            voicePlayer.setDataSource("http://media.example/group3/M03/3D/6F/tz0GSFN7EJ6AFkweAC5-Nx65mn8729.mp3");
        } catch (IllegalArgumentException e) {
            Log.d("voicePlayer", e.toString());
        } catch (SecurityException e) {
            Log.d("voicePlayer", e.toString());
        } catch (IllegalStateException e) {
            Log.d("voicePlayer", e.toString());
        } catch (IOException e) {
            Log.d("voicePlayer", e.toString());
        }
        voicePlayer.setVoiceLength(10);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 如果是切换到后台，则停止当前的播放。
        if (null != voicePlayer) {
            voicePlayer.stopPlaying();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While recording, every touch is sent to the recorder and consumed, so no other view
        // receives it until recording ends.
        if (null != recorderView && recorderView.isRecording()) {
            recorderView.onTouch(recorderView, event);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void a(final com.tencent.mm.sdk.d.a_2 req) {
        // Toasts the request's b field with an "openid" label before dispatching.
        Toast.makeText(this, "openid = " + req.b, Toast.LENGTH_SHORT).show();

        // Dispatches on req.a(): cases 3 and 4 go to empty handlers, case 6 shows the
        // launch-from-WeChat string, and any other value does nothing.
        switch (req.a()) {
        case 3:
            handleGetMessageRequest();
            break;
        case 4:
            handleWxMessage((com.tencent.mm.sdk.modelmsg.k) req);
            break;
        case 6:
            Toast.makeText(this, StringRes.launch_from_wx, Toast.LENGTH_SHORT).show();
            break;
        default: 
            break;
        }
    }

    @Override
    public void a(com.tencent.mm.sdk.d.b_2 resp) {
        Toast.makeText(this, "openid = " + resp.d, Toast.LENGTH_SHORT).show();
        // When resp.a() is 1, the response is cast to f and its e field is shown as the code.
        if (resp.a() == 1) {
            String code = ((com.tencent.mm.sdk.modelmsg.f) resp).e;
            Toast.makeText(this, "code = " + code, Toast.LENGTH_SHORT).show();
        }
        int result = 0;

        // Switches on the field a, not the method a(): 0 maps to success, -1 to unknown, -2 to
        // cancel, -4 to deny, and any other value to unknown, so the initial 0 is always replaced.
        switch (resp.a) {
        case 0:
            result = StringRes.errcode_success;
            break;
        case -1:
            result = StringRes.errcode_unknown;
            break;
        case -2:
            result = StringRes.errcode_cancel;
            break;
        case -4:
            result = StringRes.errcode_deny;
            break;
        default:
            result = StringRes.errcode_unknown;
            break;
        }
        // result is a string resource id, so the overload of makeText that takes a resource id is
        // used.
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }

    private void handleGetMessageRequest() {
    }

    private void handleWxMessage(com.tencent.mm.sdk.modelmsg.k req) {
    }

    /**
     * Initializes the QRCode button
     */
    private void setupQrcodeButton() {
        findViewById(ViewIds.test_btn_qrcode).setOnClickListener(new TestScanClickListener(this));
    }

    private void setupStudyButton() {
        findViewById(ViewIds.test_study).setOnClickListener(new TestStudyClickListener(this));
    }
}
