/*
 * Stages of the oral recording flow, from showing the question through to showing my answer.
 */
package com.yy.android.yyedu.activity;

enum RecordState {
	T_DISP_QUESTION, T_RECORDING, T_RECORD_PAUSE, T_AFTER_RECORD, T_CONFIRM_RECORD, T_DISP_MY_ANSWER;
}
