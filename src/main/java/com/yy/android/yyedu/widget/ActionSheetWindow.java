package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.util.DensityUtils;

/**
 * Popup sheet shown at the bottom of the screen. Buttons stack in the order they are added.
 */
public class ActionSheetWindow extends PopupWindow {
	
	private ViewGroup mContentView;
	private Context mContext;
	
	public ActionSheetWindow(Context context) {
		super(context);
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = (ViewGroup) inflater.inflate(LayoutIds.action_sheet_window_layout, null);
		this.setContentView(mContentView);
		this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setOutsideTouchable(true);
		// A PopupWindow needs a background drawable before outside touches and the back key will
		// dismiss it.
		this.setBackgroundDrawable(new BitmapDrawable());
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning false lets the touch go on to the window as usual. A touch outside
				// also closes the sheet.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					ActionSheetWindow.this.dismiss();
				}
				return false;
			}
		});
		setAnimationStyle(StyleRes.ActionSheetAnimation);
	}
	
	/**
	 * A null params adds nothing. The index is handed back unchanged to the listener, so it tells
	 * the caller which button was pressed.
	 */
	public void addButton(final ActionSheetWindow$ButtonParams params, final int index) {
		if (params == null) {
			return;
		}
		Button button = (Button) LayoutInflater.from(mContext).inflate(LayoutIds.action_sheet_window_button, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(46));
		int marginHorizontal = DensityUtils.dip2px(10);
		int marginVertical = DensityUtils.dip2px(5);
		layoutParams.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
		button.setLayoutParams(layoutParams);
		button.setText(params.mText);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
		if (params.mBackground != null) {
			button.setBackgroundDrawable(params.mBackground);
		} else {
			button.setBackgroundResource(DrawableResources.bg_action_sheet_button);
		}
		// A colour of 0 selects the default colour, so fully transparent black cannot be chosen as
		// a text colour.
		if (params.mTextColor == 0) {
			button.setTextColor(mContext.getResources().getColor(ColorResourceIds.action_sheet_button_color));
		} else {
			button.setTextColor(params.mTextColor);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Needs a non-null mClickListener, since it is called here without a check.
				params.mClickListener.onClick(ActionSheetWindow.this, index);
			}
		});
		mContentView.addView(button, button.getLayoutParams());
	}
	
	public void show(View view) {
		// Focusable is set before showing so the sheet receives keys such as back. dismiss()
		// clears it again.
		this.setFocusable(true);
		this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	@Override
	public void dismiss() {
		this.setFocusable(false);
		super.dismiss();
	}
}
