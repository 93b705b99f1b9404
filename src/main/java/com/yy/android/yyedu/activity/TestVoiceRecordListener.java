/*
 * Recording listener for the test screen whose four callbacks are all empty. Start, stop,
 * re-record and too-short events from the recorder view are received and ignored, timeoutType
 * included.
 */
package com.yy.android.yyedu.activity;

import com.yy.android.yyedu.widget.VoiceRecoderView;
import com.yy.android.yyedu.widget.VoiceRecoderView.OnVoiceRecordListener;
import com.yy.android.yyedu.widget.VoiceRecord;

class TestVoiceRecordListener implements OnVoiceRecordListener {

    final TestActivity activity;

    TestVoiceRecordListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeTooShort(VoiceRecoderView view, VoiceRecord record) {
    }

    @Override
    public void onStart(VoiceRecoderView view, VoiceRecord record) {
    }

    @Override
    public void onRerecord(VoiceRecoderView view, VoiceRecord record) {
    }

    @Override
    public void onStop(VoiceRecoderView view, VoiceRecord record, int timeoutType) {
    }

}
