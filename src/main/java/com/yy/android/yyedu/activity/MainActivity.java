/*
 * Test launcher screen. Each button is wired to a listener class for one test, a MyPlayer is
 * loaded with a test mp3 from external storage, and a broadcast receiver listens for the action
 * yyedu_broadcast_maintest. The receiver is registered in onCreate and unregistered in onDestroy.
 * onDestroy also exits the app and closes the player when its state reads "play".
 */
package com.yy.android.yyedu.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.widget.DialogCheckBox;
import com.yy.android.yyedu.widget.MyPlayer;

import java.io.IOException;

/**
 * 各类测试功能启动入口<br>
 */
public class MainActivity extends BaseActivity {

	private MyPlayer player = null;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YYEduApplication.exitApp();
		unregisterTestReceiver();
		// The state is compared as a string, and only a playing player is closed.
		if (player.getState().equals("play")) {
			player.doClose();
		}

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerTestReceiver();
		setContentView(LayoutIds.activity_main);
		player = (MyPlayer) findViewById(ViewIds.player_sound);
		setupPlayer();
		Button button = (Button) findViewById(ViewIds.button_jump_activity_go);
		button.setOnClickListener(new MainLoginClickListener(this));
		button = (Button) findViewById(ViewIds.button_jump_activity_calendar);
        button.setOnClickListener(new MainClassCenterClickListener(this));
		button = (Button) findViewById(ViewIds.button_jump_activity_oral);
		button.setOnClickListener(new MainOralClickListener(this));
		button = (Button) findViewById(ViewIds.button_logout);
		button.setOnClickListener(new MainLogoutClickListener(this));
		button = (Button) findViewById(ViewIds.button_james_test);
		button.setOnClickListener(new MainActionClickListener(this));
		Button button2 = (Button) findViewById(ViewIds.button_jump_activity_correct);
        button2.setOnClickListener(new MainCorrectClickListener(this));
        Button button3 = (Button) findViewById(ViewIds.button_jump_activity_writing_content);
        button3.setOnClickListener(new MainWritingClickListener(this));
	}

	private void setupPlayer() {
		MyPlayer mp = player;
		String mplayfile = Environment.getExternalStorageDirectory().getPath()
				+ "/yy_edu/test.mp3";
		Log.i("MainActivity", "test ........sound file name is " + mplayfile);
		try {
			// Failures to load the test file are printed and ignored, so the screen still opens
			// without sound.
			mp.setPlayFile(mplayfile);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Created with the activity; this same instance is passed to both registerReceiver and
	 * unregisterReceiver.
	 */
	private BroadcastReceiver receiver = new MainBroadcastReceiver(this);

	private void registerTestReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("yyedu_broadcast_maintest");
		registerReceiver(receiver, filter);
	}

	private void unregisterTestReceiver() {
		unregisterReceiver(receiver);
	}

	/** 弹出文本录入模式确认框 */
	final void onTextModeConfirmed() {
		showTextModeDialog();
	}

	/** 弹出提示框 */
	private void showTextModeDialog() {
		new DialogCheckBox(this)
				.setButtonA("取消")
				.setButtonB("确定")
				.setTitle("提示")
				.setMessage("确定要转入文本录入模式吗? 如果转入文本录入模式, 将无法提交图片内容.")
				.setClickListener(new MainDialogListener(this)).show();
	}

}
