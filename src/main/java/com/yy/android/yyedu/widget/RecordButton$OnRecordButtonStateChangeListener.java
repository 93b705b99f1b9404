package com.yy.android.yyedu.widget;

/**
 * Receives the new state after start, pause or resume. It is not called on reset().
 */
public interface RecordButton$OnRecordButtonStateChangeListener {

        public void onStateChanged(int state);

    }
