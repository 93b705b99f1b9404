/*
 * A popup anchored to the bottom of the screen that stacks buttons in an inflated layout and is
 * assembled through Builder. Each setButton call appends a ButtonParams. create() builds the
 * window, and apply() adds the buttons in insertion order, giving each its list position as the
 * index later passed to OnClickListener. A touch outside the popup dismisses it. show() makes the
 * popup focusable and dismiss() clears focus again.
 */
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
import java.util.ArrayList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class ActionSheetWindow extends PopupWindow {
	
	private ViewGroup mContentView;
	private Context mContext;
	
	public ActionSheetWindow(Context context) {
		super(context);
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the layout attributes of the XML root are not applied, so the window
		// size comes from setWindowLayoutMode below.
		mContentView = (ViewGroup) inflater.inflate(LayoutIds.action_sheet_window_layout, null);
		this.setContentView(mContentView);
		this.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setOutsideTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					ActionSheetWindow.this.dismiss();
				}
				// Returning false lets the popup keep its normal touch handling after an outside
				// touch has triggered the dismiss.
				return false;
			}
		});
		setAnimationStyle(StyleRes.ActionSheetAnimation);
	}
	
	/**
	 * Each button is 46dp tall and full width, with 10dp side margins and 5dp top and bottom
	 * margins. A null params is ignored. A null background falls back to the default drawable, and
	 * a text color of 0 falls back to the default color resource, so a real color whose value is 0
	 * (transparent black) cannot be chosen.
	 */
	public void addButton(final ButtonParams params, final int index) {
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
		if (params.mTextColor == 0) {
			button.setTextColor(mContext.getResources().getColor(ColorResourceIds.action_sheet_button_color));
		} else {
			button.setTextColor(params.mTextColor);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index is fixed when the button is built, so it equals the button's position
				// in the order of the setButton calls.
				params.mClickListener.onClick(ActionSheetWindow.this, index);
			}
		});
		mContentView.addView(button, button.getLayoutParams());
	}
	
	public void show(View view) {
		// Focus is enabled just before showing so that the popup can receive key events such as
		// back.
		this.setFocusable(true);
		this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	@Override
	public void dismiss() {
		this.setFocusable(false);
		super.dismiss();
	}

	public static class ActionSheetParams  {
	
		public final Context mContext;

		public ArrayList<ButtonParams> mButtonParams;
	
		public void apply(ActionSheetWindow window) {
			for (int i = 0; i < mButtonParams.size(); i++) {
				window.addButton(mButtonParams.get(i), i);
			}
		}
	
		public void addButtonParams(ButtonParams params) {
			mButtonParams.add(params);
		}
	
		public ActionSheetParams(Context context) {
			mContext = context;
			mButtonParams = new ArrayList<ButtonParams>(2);
		}
	
	}

	public static class Builder {
	
		public final ActionSheetParams p;
	
		public Builder(Context context) {
			p = new ActionSheetParams(context);
		}
	
		/**
		 * Each call builds a new window from the same accumulated params, so every window created
		 * later also gets the buttons added before it.
		 */
		public ActionSheetWindow create() {
			ActionSheetWindow actionSheetWindow = new ActionSheetWindow(p.mContext);
			p.apply(actionSheetWindow);
			return actionSheetWindow;
		}
	
		/**
		 * The resource IDs are resolved immediately, so an invalid ID throws here rather than in
		 * create().
		 */
		public Builder setButton(final int normalBgResId, final int textStringId, int textColorResId, OnClickListener clickListener) {
			ButtonParams buttonParams = new ButtonParams();
			Resources resources = p.mContext.getResources();
			buttonParams.mBackground = resources.getDrawable(normalBgResId);
			buttonParams.mText = resources.getString(textStringId);
			buttonParams.mTextColor = resources.getColor(textColorResId);
			buttonParams.mClickListener = clickListener;
			p.addButtonParams(buttonParams);
			return this;
		}
	
		/**
		 * A null background and a color of 0 make addButton apply the default styling.
		 */
		public Builder setButton(final int textStringId, OnClickListener clickListener) {
			ButtonParams buttonParams = new ButtonParams();
			Resources resources = p.mContext.getResources();
			buttonParams.mBackground = null;
			buttonParams.mText = resources.getString(textStringId);
			buttonParams.mTextColor = 0;
			buttonParams.mClickListener = clickListener;
			p.addButtonParams(buttonParams);
			return this;
		}
	
		public Builder setButton(final CharSequence text, OnClickListener clickListener) {
			ButtonParams buttonParams = new ButtonParams();
			buttonParams.mBackground = null;
			buttonParams.mText = text;
			buttonParams.mTextColor = 0;
			buttonParams.mClickListener = clickListener;
			p.addButtonParams(buttonParams);
			return this;
		}
	
		public Builder setButton(int normalBgResId, CharSequence text, int textColorResId, OnClickListener clickListener) {
			ButtonParams buttonParams = new ButtonParams();
			Resources resources = p.mContext.getResources();
			buttonParams.mBackground = resources.getDrawable(normalBgResId);
			buttonParams.mText = text;
			buttonParams.mTextColor = resources.getColor(textColorResId);
			buttonParams.mClickListener = clickListener;
			p.addButtonParams(buttonParams);
			return this;
		}
	
		/**
		 * The background is used as given, and null falls back to the default. textColorId is
		 * still a color resource ID, not a color value.
		 */
		public Builder setButton(Drawable background, CharSequence text, int textColorId, OnClickListener clickListener) {
			ButtonParams buttonParams = new ButtonParams();
			buttonParams.mBackground = background;
			buttonParams.mText = text;
			buttonParams.mTextColor = p.mContext.getResources().getColor(textColorId);
			buttonParams.mClickListener = clickListener;
			p.addButtonParams(buttonParams);
			return this;
		}
	
	}

	/**
	 * mTextColor holds a resolved color value, and 0 means the default color.
	 */
	public static class ButtonParams {
		public CharSequence mText;
		public int mTextColor;
		public Drawable mBackground;
		public OnClickListener mClickListener; 
	}

	/**
	 * index is the button's position in the order it was added through the builder.
	 */
	public interface OnClickListener {
		public void onClick(ActionSheetWindow sheetWindow, int index);
	}
}
