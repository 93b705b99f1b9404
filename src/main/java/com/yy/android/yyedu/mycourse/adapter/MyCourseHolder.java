/*
 * Caches the views of one row in the "my courses" list, covering both the live and the recorded
 * layouts.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class MyCourseHolder {

	public ImageView image; // 课程图片

	public View coverView; // 用来给图片戴一层罩子

	public TextView recordText; // 录播课的文字

	public Button startTimeButton; // 开课时间

    public Button liveButton; // 直播按钮

	public TextView courseName; // 课程名字

	public TextView className; // 课程班级

	public TextView money; // 课程费用

	public TextView lessonCount;  // 课节数

	public TextView lessonDuration; // 课程时长

	/**
	 * Spacer that the adapter shows only above the first row.
	 */
	public View paddingTop;
}
