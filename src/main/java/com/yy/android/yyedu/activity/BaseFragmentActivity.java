/*
 * Base for fragment activities. It registers each instance with AppActivityManager before the
 * framework onCreate, keeps the application cast to YYEduApplication in app, and reports resume
 * (with the uid narrowed to int) and pause to HiidoSDK, as BaseActivity does.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.yy.android.educommon.app.AppActivityManager;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.hiidostatis.api.HiidoSDK;

public class BaseFragmentActivity extends FragmentActivity {

	protected YYEduApplication app;
	private byte[] lock = new byte[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppActivityManager.getInstance().register(this);
		super.onCreate(savedInstanceState);
		app = (YYEduApplication) getApplication();
	}

	@Override
	protected void onResume() {
		super.onResume();
		int uid = (int) YYEduApplication.getCurrentUid();
		HiidoSDK.instance().onResume(uid, this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		HiidoSDK.instance().onPause(this, HiidoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME);
	}
	
}
