// Small working replacement of the SlidingMenu library (not served): a behind view revealed by moving the content aside.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int LEFT_RIGHT = 2;

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	public interface OnOpenedListener {
		void onOpened();
	}

	private final FrameLayout behindFrame;
	private final FrameLayout contentFrame;
	private View shadow;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;
	private boolean menuShowing;
	private float downX;
	private OnOpenedListener openedListener;

	public SlidingMenu(Context context) {
		super(context);
		behindFrame = new FrameLayout(context);
		contentFrame = new FrameLayout(context);
		addView(behindFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behindFrame.setVisibility(View.INVISIBLE);
	}

	public void setContent(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public View getContent() {
		return contentFrame.getChildCount() > 0 ? contentFrame.getChildAt(0) : null;
	}

	public void setMenu(View view) {
		behindFrame.removeAllViews();
		behindFrame.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layoutBehind();
	}

	public View getMenu() {
		return behindFrame.getChildCount() > 0 ? behindFrame.getChildAt(0) : null;
	}

	public void setMode(int mode) {
		if (mode != LEFT && mode != RIGHT && mode != LEFT_RIGHT) {
			throw new IllegalStateException("SlidingMenu mode must be LEFT, RIGHT, or LEFT_RIGHT");
		}
		this.mode = mode;
		layoutBehind();
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void setBehindOffset(int offset) {
		this.behindOffset = offset;
		layoutBehind();
	}

	public void setBehindOffsetRes(int resId) {
		setBehindOffset((int) getContext().getResources().getDimension(resId));
	}

	public void setShadowWidth(int width) {
		this.shadowWidth = width;
	}

	public void setShadowWidthRes(int resId) {
		setShadowWidth((int) getContext().getResources().getDimension(resId));
	}

	public void setShadowDrawable(Drawable d) {
		this.shadowDrawable = d;
	}

	public void setShadowDrawable(int resId) {
		setShadowDrawable(getContext().getResources().getDrawable(resId));
	}

	public void setFadeDegree(float degree) {
		if (degree > 1.0f || degree < 0.0f) {
			throw new IllegalStateException("The BehindFadeDegree must be between 0.0f and 1.0f");
		}
		this.fadeDegree = degree;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		this.openedListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** Width of the revealed menu: the whole width less the part of the content left in view. */
	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void layoutBehind() {
		View menu = getMenu();
		if (menu == null) {
			return;
		}
		LayoutParams lp = (LayoutParams) menu.getLayoutParams();
		lp.gravity = (mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP;
		if (mode == RIGHT) {
			lp.leftMargin = behindOffset;
			lp.rightMargin = 0;
		} else {
			lp.rightMargin = behindOffset;
			lp.leftMargin = 0;
		}
		menu.setLayoutParams(lp);
	}

	public void showMenu() {
		if (menuShowing) {
			return;
		}
		menuShowing = true;
		behindFrame.setVisibility(View.VISIBLE);
		contentFrame.setTranslationX(mode == RIGHT ? -menuWidth() : menuWidth());
		contentFrame.setAlpha(1.0f - fadeDegree / 2);
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void showContent() {
		if (!menuShowing) {
			return;
		}
		menuShowing = false;
		contentFrame.setTranslationX(0);
		contentFrame.setAlpha(1.0f);
		behindFrame.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (menuShowing) {
			// a touch on the part of the content still in view closes the menu
			return insideContent(ev.getX());
		}
		if (touchModeAbove == TOUCHMODE_NONE) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			return false;
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > getWidth() / 4
				&& (touchModeAbove == TOUCHMODE_FULLSCREEN || nearOpeningEdge(downX));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		if (menuShowing) {
			if (insideContent(ev.getX())) {
				showContent();
			}
		} else {
			float dx = ev.getX() - downX;
			if (mode == LEFT && dx > 0 || mode == RIGHT && dx < 0 || mode == LEFT_RIGHT) {
				showMenu();
			}
		}
		return true;
	}

	private boolean insideContent(float x) {
		return mode == RIGHT ? x < behindOffset : x > getWidth() - behindOffset;
	}

	private boolean nearOpeningEdge(float x) {
		int margin = Math.max(shadowWidth, getWidth() / 10);
		return mode == RIGHT ? x > getWidth() - margin : mode == LEFT ? x < margin
				: x < margin || x > getWidth() - margin;
	}
}
