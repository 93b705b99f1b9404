package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.app.YYEduApplication;

/**
 * 关于页面：版本号与软件服务协议
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layout_about);
		getTitleBar().setTitle("关于");
		getTitleBar().setLeftText("设置");
		TextView versionText = (TextView) findViewById(ViewIds.text_version);
		versionText.setText("v" + YYEduApplication.getVersionName());
		findViewById(ViewIds.layout_about_lisence_2).setOnClickListener(new AgreementClickListener(this));
	}
}
