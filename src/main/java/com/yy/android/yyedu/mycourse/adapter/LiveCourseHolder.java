/*
 * Caches the views of one live-course row for reuse when the row is recycled.
 */
package com.yy.android.yyedu.mycourse.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class LiveCourseHolder {

	public ImageView image; // 直播课程图片

	public TextView courseName; // 课程名字

	public TextView period; // 总课节数

	public TextView liveButton; // 直播按钮

	public TextView startTime; // 开课时间
}
