/*
 * Collects feedback text and submits it through a background task, alongside an anonymous switch
 * and a separate log-sending task. Each sender checks connectivity first and creates its task only
 * while its field is still null.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.util.NetworkUtils2;
import com.yy.android.yyedu.widget.SwitchButton;

public class FeedBackActivity extends BaseActivity {

	String feedbackType = "2";
	String feedText;// 反馈内容
	EditText feedEditText;
	FeedBackSubmitTask submitTask;
	/** 发送日志任务 **/
	SendLogTask settingsTask;
	private SwitchButton switchButton;
	private View submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_feed_back);
		submitButton=findViewById(ViewIds.feed_back_submit);
		feedEditText = (EditText) findViewById(ViewIds.feed_text);
		switchButton = (SwitchButton) findViewById(ViewIds.feed_back_switch_button);
		getTitleBar().setTitle("意见反馈");
		getTitleBar().setLeftText("设置");
		feedEditText
				.addTextChangedListener(new FeedBackTextWatcher(this));
		
		submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
		switchButton
				.setOnCheckedChangeListener(new FeedBackAnonymousListener(this));
		// Set after the listener is attached, so FeedBackAnonymousListener receives the initial
		// checked state.
		switchButton.setChecked(true);
	}

	final void submitFeedback() {
		// With no network only a toast is shown; once a task has been created, later calls do
		// nothing.
		if (!NetworkUtils2.isNetworkConnected()) {
			Toast.makeText(this, "网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
		} else if (submitTask == null) {
			submitTask = new FeedBackSubmitTask(this);
			submitTask.execute();
		}
	}

	/**
	 * 发送日志
	 */
	final void sendSettingsFeedback() {
		if (!NetworkUtils2.isNetworkConnected()) {
			Toast.makeText(this, "网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
		} else if (settingsTask == null) {
			settingsTask = new SendLogTask(this);
			settingsTask.execute();
		}
	}
	
}
