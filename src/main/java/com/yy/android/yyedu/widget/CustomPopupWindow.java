/*
 * Base for popups that show a layout over an anchor view at a set gravity and horizontal offset.
 * The constructor makes the window focusable, closable by outside touches, sized to its content
 * and transparent, and records the screen size once for subclasses to use.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class CustomPopupWindow extends PopupWindow {

	private Context mContext;
	
	/**
	 * Default offset used by show(View); other offsets go through show(View, int).
	 */
	private int mPopupX = 0;
	private int mPopupY;
	private int mGravity = Gravity.NO_GRAVITY;
	private int mScreenWidth;
	private int mScreenHeight;
	private boolean mDismissOnClick;
	
	public CustomPopupWindow(Context context) {
		super(context);
		mContext = context;
		setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Read once at construction, so a later rotation is not reflected in these values.
        mScreenWidth = windowManager.getDefaultDisplay().getWidth();
        mScreenHeight = windowManager.getDefaultDisplay().getHeight();
	}
	
	public void setContentView(int layoutId) {
        // Inflates with no parent, so the root's layout attributes from XML are not applied.
        setContentView(LayoutInflater.from(mContext).inflate(layoutId, null));
	}
	
	protected int getScreenWidth(){
		return mScreenWidth;
	}
	
	protected int getScreenHeight(){
		return mScreenHeight;
	}
	
	public void setDismissOnClick(boolean value){
		mDismissOnClick = value;
	}
	
	public boolean getDismissOnClick(){
		return mDismissOnClick;
	}
	
	public void show(View anchor){
		showAtLocation(anchor, mPopupX);
	}
	
	public void show(View anchor, int popupX){
		showAtLocation(anchor, popupX);
	}
	
	private void showAtLocation(View view, int popupX){
		// The anchor is used only for its window token; the position comes from the gravity and
		// the offsets.
		showAtLocation(view, mGravity, popupX, mPopupY);
	}
	
	protected Context getContext(){
		return mContext;
	}
	
	/**
	 * A content view must be set first, since this calls getContentView directly.
	 */
	protected View findViewById(int id){
		return getContentView().findViewById(id);
	}
	
	public void setGravity(int gravity){
		mGravity = gravity;
	}

	public interface OnActionItemClickListener {
	
		void onActionItemClicked(CustomPopupWindow source, int actionId);
	}
}
