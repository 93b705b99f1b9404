/*
 * Shows a focusable, wrap-sized popup holding three text options and reports which one was tapped.
 * The constructor inflates the layout, dims its background, sets a color background, looks up the
 * three option views and attaches one shared click handler to all of them. That handler maps the
 * clicked view's id to one of the three int constants. It passes that value to the listener
 * registered through setOnSelCourseListener; with no listener set, clicks do nothing.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

public class RightPoupleWindow extends PopupWindow{
	/**
	 * Values handed to SelCourseListener: 1 for the selAll view, 2 for selLive, 3 for
	 * selRecording.
	 */
	public static final int  ALLCOURSE=1;
	public static final int LIVECOURSE=2;
	public static final int RECORDINGCOURSE=3;

	private View mPopView;
	private TextView allCourse,liveCourse,recordingCourse;
	SelCourseListener selCourseListener;
	
	public RightPoupleWindow(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 绑定popupwindow的layout
		mPopView = inflater.inflate(LayoutIds.popview_course_selectitem, null);		
		// Alpha 204 of 255 leaves the layout's own background about 80% opaque.
		mPopView.getBackground().setAlpha(204);
		// 设置contentView
		setContentView(mPopView);
		// 设置窗口大小
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);  
		// 设置popupview背景
		ColorDrawable dw = new ColorDrawable(context.getResources().getColor(ColorResourceIds.popule_background));
		setBackgroundDrawable(dw);
		
		// 初始化
		allCourse = (TextView)mPopView.findViewById(ViewIds.selAll);
		liveCourse = (TextView)mPopView.findViewById(ViewIds.selLive);
		recordingCourse = (TextView)mPopView.findViewById(ViewIds.selRecording);
		
		// 设置监听
		allCourse.setOnClickListener(setSelCourseListener);
		liveCourse.setOnClickListener(setSelCourseListener);
		recordingCourse.setOnClickListener(setSelCourseListener);
	}	
	// 设置获取结果时接口
	public void setOnSelCourseListener(SelCourseListener selCourseListener) {
		// Null is allowed, and the handler reads this field at click time, so it may be set before
		// or after the popup is shown.
		this.selCourseListener = selCourseListener;
	}
	// 处理选项点击
	private OnClickListener setSelCourseListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (v.getId() == ViewIds.selAll) {
				if (selCourseListener != null)
				{
					selCourseListener.OnSelCourseListener(ALLCOURSE);
				}
				
			} else if (v.getId() == ViewIds.selLive) {
				if (selCourseListener != null)
				{
					selCourseListener.OnSelCourseListener(LIVECOURSE);
				}
				
			} else if (v.getId() == ViewIds.selRecording) {
				if (selCourseListener != null)
				{
					selCourseListener.OnSelCourseListener(RECORDINGCOURSE);
				}
				
			}

		}
	};

	public interface SelCourseListener {
		public void OnSelCourseListener(int item);
	}
}
