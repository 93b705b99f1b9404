/*
 * Course-detail screen for an unknown course: it shows a fixed layout, sets the title caption to
 * 课程详情 and wires the back button to NoCourseCloseListener.
 */
package com.yy.android.yyedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

/**
 * 未知课程的课程详情页面<br>
 */
public class NoCourseActivity extends BaseActivity {
	private View goBackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_no_course);

		goBackButton = findViewById(ViewIds.button_title_goback);
		((TextView) findViewById(ViewIds.text_title_caption)).setText("课程详情");
		goBackButton.setOnClickListener(new NoCourseCloseListener(this));
	}
	
}
