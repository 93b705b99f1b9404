/*
 * Records to one fixed file on external storage while the button is held. Volume and time updates
 * go to its own listener, and on release or cancel it stops the recorder and reports whole
 * seconds. The time listener caches the latest milliseconds in mTimeLength, which onTouchEvent
 * converts when recording stops. super.onTouchEvent is never called, so ordinary click listeners
 * on this button are not triggered by these touches.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.yy.android.educommon.log.Logger;
import com.yy.android.yyedu.audio.TimeListener;
import com.yy.android.yyedu.audio.VolumeListener;

public class VoiceRecordButton extends Button {

    private String mPath;

    VoiceRecord mRecord;

    OnVoiceRecordListener mOnVoiceRecordListener;

    public VoiceRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceRecordButton(Context context) {
        super(context);
        init();
    }

    public VoiceRecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Every instance uses the same file under the external storage root; getPath exposes it.
        mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yyedu_test_record.mp3";
        mRecord = new VoiceRecord(mPath);
        mRecord.setOnVolumeListener(new VolumeListener() {

            @Override
            public void onVolume(int volume) {
                if (mOnVoiceRecordListener != null) {
                    mOnVoiceRecordListener.onVolume(VoiceRecordButton.this, mRecord, volume);
                }
            }
        });
        mRecord.setOnRecordTimeListener(new TimeListener() {

            @Override
            public void onTime(long millSeconds) {
                // mTimeLength is not cleared at touch down, so until the first time callback of a
                // new take it still holds the previous take's value.
                mTimeLength = millSeconds;
                if (mOnVoiceRecordListener != null) {
                    mOnVoiceRecordListener.onTime(VoiceRecordButton.this, mRecord, millSeconds);
                }
            }
        });
    }

    public String getPath() {
        return mPath;
    }

    long mTimeLength;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 只有按下事件被消费
        boolean handled = true;
        // Returning true on down makes the view receive the rest of the gesture; up, cancel and
        // everything else return false.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            Logger.debug(this, "Start record!");
            setPressed(true);
            mRecord.startRecord();
            if (mOnVoiceRecordListener != null) {
                mOnVoiceRecordListener.onStart(VoiceRecordButton.this, mRecord);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            Logger.debug(this, "Stop record!");
            this.setPressed(false);
            mRecord.stopRecord();
            if (mOnVoiceRecordListener != null) {
                // Multiplying by 0.001 and casting truncates, e.g. 2,750 ms gives 2.75 and then 2.
                int timeLength = (int) (mTimeLength * 0.001);
                mOnVoiceRecordListener.onStop(VoiceRecordButton.this, mRecord, timeLength);
            }
            handled = false;
            break;
        default:
            handled = false;
            break;
        }
        return handled;
    }

    /**
     * onTime and onVolume relay the recorder's callbacks as they arrive; onStart and onStop fire
     * from onTouchEvent.
     */
    public interface OnVoiceRecordListener {
        void onTime(VoiceRecordButton voiceRecordButton, VoiceRecord voiceRecord, long millSeconds);

        void onVolume(VoiceRecordButton voiceRecordButton, VoiceRecord voiceRecord, int volume);

        void onStart(VoiceRecordButton voiceRecordButton, VoiceRecord voiceRecord);

        void onStop(VoiceRecordButton voiceRecordButton, VoiceRecord voiceRecord, int timeLength);
    }

    public void setOnVoiceRecordListener(OnVoiceRecordListener onVoiceRecordListener) {
        this.mOnVoiceRecordListener = onVoiceRecordListener;
    }

}
