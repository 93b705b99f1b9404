/*
 * Shows a short message in a centred PopupWindow over an activity and hides it after a given
 * number of milliseconds. One static popup and one static handler are shared by all calls. Each
 * makeText dismisses any popup still showing, shows a new one and reschedules the single dismiss
 * message, so only the latest toast stays visible.
 */
package com.yy.android.yyedu.course.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.util.StringUtils2;

/**
 * 
 *               IOS Style Toast
 * 
 *               ios风格 toast悬浮框显示一段时间自动消失
 * 
 */
public class IOSToast {
	private static final int MSG_DISSMIS_POP = 1;

	/**
	 * Holds only the most recent popup, and the delayed message dismisses whichever popup this
	 * points to when it fires.
	 */
	static PopupWindow popupWindow;

	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_DISSMIS_POP:
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				break;

			default:
				super.handleMessage(msg);
				break;
			}
		}
	};

	/**
	 * 显示Toast
	 * 
	 * @param time
	 *            needmills
	 */
	public static void makeText(final Activity activity, CharSequence sequence, long time) {
		// Nothing is shown for a null activity, empty text or a negative time; a time of 0 still
		// shows the popup and queues an immediate dismiss.
		if (activity != null && !StringUtils2.isEmpty(sequence.toString()) && time >= 0) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}

			LayoutInflater inflater = activity.getLayoutInflater();
			View textEntryView = inflater.inflate(R.layout.popview_iostoast, null);
			TextView textView = (TextView) textEntryView.findViewById(R.id.ios_toast_text);
			textView.setText(sequence);
			popupWindow = new PopupWindow(textEntryView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// The popup is anchored to the first child of the activity's content frame, which is
			// the view given to setContentView.
			View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

			// 取消上一次的消失消息,避免提前关闭新的弹窗
			handler.removeMessages(MSG_DISSMIS_POP);
			handler.sendEmptyMessageDelayed(MSG_DISSMIS_POP, time);

		}
	}

	
}
