/*
 * Confirms the purchase of one course. start packs the course info into Intent extras, and
 * onCreate shows them with a line built from the user's nickname and wires the apply button to
 * CourseApplyClickListener. startPay locks the button and starts FetchPayOrderThread.
 * startPayThread runs AlipayPayRunnable on its own thread, and parseResultCode pulls an integer
 * out of a result string.
 */
package com.yy.android.yyedu.coursedetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.BaseActivity;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.util.GlideUtil;
import com.yy.android.yyedu.util.StringUtils2;

import uk.co.senab.photoview.PhotoView;

public class CourseApplyConfirmActivity extends BaseActivity {

	Handler handler = new CourseApplyHandler(this);
	Button goApplyButton;

	private TextView coursePrice;
	private PhotoView lessonIcon;
	private TextView courseName;
	
	/**
	 * payType travels under the "amount" key, and onCreate reads it back with the same key; the
	 * key strings here and in onCreate must stay in step.
	 */
	public static void start(Context context, String courseImg,
			String courseTime, String coursePrice, String courseName,
			long courseId, long lessonId, int payType) {
		Intent intent = new Intent(context, CourseApplyConfirmActivity.class);
		intent.putExtra("course_pic", courseImg);
		intent.putExtra("course_time", courseTime);
		intent.putExtra("course_price", coursePrice);
		intent.putExtra("course_name", courseName);
		intent.putExtra("course_id", courseId);
		intent.putExtra("class_id", lessonId);
		intent.putExtra("amount", payType);
		context.startActivity(intent);
	}

	@SuppressLint("WrongViewCast")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras give 0 for the ids and the pay type, and null for the strings.
		final long courseId = this.getIntent().getLongExtra("course_id", 0);
		final long lessonId = this.getIntent().getLongExtra("class_id", 0);
		final int payType = this.getIntent().getIntExtra("amount", 0);
		String courseImg = this.getIntent().getStringExtra("course_pic");
		String courseTime = this.getIntent().getStringExtra("course_time");

		String course_price = this.getIntent().getStringExtra("course_price");
		String course_name = this.getIntent().getStringExtra("course_name");
		
		setContentView(LayoutIds.activity_course_apply_confirm_activity);

		lessonIcon = (PhotoView) this.findViewById(ViewIds.lesson_icon);
		courseName = (TextView) this.findViewById(ViewIds.course_name);
		coursePrice = (TextView) this.findViewById(ViewIds.course_price);
		goApplyButton = (Button) this.findViewById(ViewIds.go_apply_button);
		
		StringBuilder sb = new StringBuilder();
		sb.append("您");
		String nick= YYEduApplication.getNick();
		// The nickname is added in parentheses only when it is non-empty and differs from a fixed
		// default-name string.
		if (!StringUtils2.isEmpty(nick)&&!"默认用户名".equals(nick)) {
			sb.append("(").append(nick).append(")");
		}
		sb.append("将要购买以下课程");
		TextView nickTV = (TextView) findViewById(ViewIds.pay_confirm_nick);
		nickTV.setText(sb.toString());
		((TextView) findViewById(ViewIds.course_time)).setText(courseTime);
		goApplyButton.setOnClickListener(new CourseApplyClickListener(
				this, courseId, lessonId, payType));
		// An empty image URL shows a fixed drawable with no loading; otherwise Glide loads the URL
		// with ic_default_course as its default.
		if (!TextUtils.isEmpty(courseImg)) {
			GlideUtil.loadImage(getApplicationContext(), lessonIcon, courseImg,
					DrawableResources.ic_default_course);
		} else {
			lessonIcon.setImageResource(DrawableResources.about);
		}
		courseName.setText(course_name);
		coursePrice.setText(course_price);
	}

	/**
	 * The button is relabeled and disabled so that repeated taps don't start a second order fetch;
	 * nothing in this class enables it again.
	 */
	final void startPay(long courseId, long lessonId, int payType) {
		goApplyButton.setText("正在支付...");
		goApplyButton.setEnabled(false);
		FetchPayOrderThread fetchPayingOrderThread = new FetchPayOrderThread(
				this, courseId, lessonId, payType);
		fetchPayingOrderThread.start();
	}

	/**
	 * The pay runnable runs on a thread named "payThread", so the call returns at once.
	 */
	final void startPayThread(final String orderInfo,
			final String orderNumber) {
		Thread payThread = new Thread(new AlipayPayRunnable(this,orderNumber,orderInfo), "payThread");
		payThread.start();
	}

	/**
	 * The value is the text between the first "{" and the first "}". For "x{42}y" the result is
	 * 42, while "x{}y" gives an empty string, fails to parse, is logged and yields -1. Null or
	 * empty input also returns -1.
	 */
	final int parseResultCode(String result) {
		int resultCode = -1;
		if (!StringUtils2.isEmpty(result)) {
			int final_result_start_pos = result.indexOf("{");
			int final_result_end_pos = result.indexOf("}");
			String code = result.substring(final_result_start_pos + 1,
					final_result_end_pos);
			try {
				resultCode = Integer.parseInt(code);
			} catch(Exception  e) {
			    Logger2.error("CourseApplyConfirmActivity", e);
			}
		}
		return resultCode;
	}
}
