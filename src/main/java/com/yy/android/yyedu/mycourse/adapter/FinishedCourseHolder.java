/*
 * Caches the views of one finished-course row, so that a recycled row can be filled again without
 * searching its layout.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class FinishedCourseHolder {

	public ImageView image; // 课程图片

	public TextView courseName; // 课程名字

	public TextView className; // 课程班级

	public TextView courseType; // 课程类型

	TextView price; // 课程费用

}
