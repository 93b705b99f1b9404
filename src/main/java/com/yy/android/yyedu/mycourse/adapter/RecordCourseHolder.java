/*
 * Caches the picture and title views of one recorded-course row.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class RecordCourseHolder {

	public ImageView image; // 课程图片

	public TextView courseName; // 课程名字
}
