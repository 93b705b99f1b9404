/*
 * Caches the logo and name views of one channel row.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class YYEduLiveCourseHolder {

	public ImageView image; // 课程图片

	public TextView channelName; // 课程名字
}
