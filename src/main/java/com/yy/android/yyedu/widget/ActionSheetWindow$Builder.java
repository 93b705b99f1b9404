package com.yy.android.yyedu.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Fluent builder. Each setButton call appends one button, and create() builds a window from all of
 * them.
 */
public class ActionSheetWindow$Builder {
	
	public final ActionSheetWindow$ActionSheetParams p;
	
	public ActionSheetWindow$Builder(Context context) {
		p = new ActionSheetWindow$ActionSheetParams(context);
	}
	
	public ActionSheetWindow create() {
		// Every create() call makes a new window, so calling it twice puts the same buttons on
		// both.
		ActionSheetWindow actionSheetWindow = new ActionSheetWindow(p.mContext);
		p.apply(actionSheetWindow);
		return actionSheetWindow;
	}
	
	public ActionSheetWindow$Builder setButton(final int normalBgResId, final int textStringId, int textColorResId, ActionSheetWindow$OnClickListener clickListener) {
		ActionSheetWindow$ButtonParams buttonParams = new ActionSheetWindow$ButtonParams();
		Resources resources = p.mContext.getResources();
		// Resource ids are resolved right away, so an invalid id throws here and not in create().
		buttonParams.mBackground = resources.getDrawable(normalBgResId);
		buttonParams.mText = resources.getString(textStringId);
		buttonParams.mTextColor = resources.getColor(textColorResId);
		buttonParams.mClickListener = clickListener;
		p.addButtonParams(buttonParams);
		return this;
	}
	
	public ActionSheetWindow$Builder setButton(final int textStringId, ActionSheetWindow$OnClickListener clickListener) {
		ActionSheetWindow$ButtonParams buttonParams = new ActionSheetWindow$ButtonParams();
		Resources resources = p.mContext.getResources();
		// A null background and colour 0 give the window's default button look.
		buttonParams.mBackground = null;
		buttonParams.mText = resources.getString(textStringId);
		buttonParams.mTextColor = 0;
		buttonParams.mClickListener = clickListener;
		p.addButtonParams(buttonParams);
		return this;
	}
	
	/**
	 * Uses no resources. The text is used as given, with the default background and colour.
	 */
	public ActionSheetWindow$Builder setButton(final CharSequence text, ActionSheetWindow$OnClickListener clickListener) {
		ActionSheetWindow$ButtonParams buttonParams = new ActionSheetWindow$ButtonParams();
		buttonParams.mBackground = null;
		buttonParams.mText = text;
		buttonParams.mTextColor = 0;
		buttonParams.mClickListener = clickListener;
		p.addButtonParams(buttonParams);
		return this;
	}
	
	public ActionSheetWindow$Builder setButton(int normalBgResId, CharSequence text, int textColorResId, ActionSheetWindow$OnClickListener clickListener) {
		ActionSheetWindow$ButtonParams buttonParams = new ActionSheetWindow$ButtonParams();
		Resources resources = p.mContext.getResources();
		buttonParams.mBackground = resources.getDrawable(normalBgResId);
		buttonParams.mText = text;
		buttonParams.mTextColor = resources.getColor(textColorResId);
		buttonParams.mClickListener = clickListener;
		p.addButtonParams(buttonParams);
		return this;
	}
	
	/**
	 * Unlike the other overloads, this one takes the background as a drawable. Only the text
	 * colour is a resource id.
	 */
	public ActionSheetWindow$Builder setButton(Drawable background, CharSequence text, int textColorId, ActionSheetWindow$OnClickListener clickListener) {
		ActionSheetWindow$ButtonParams buttonParams = new ActionSheetWindow$ButtonParams();
		buttonParams.mBackground = background;
		buttonParams.mText = text;
		buttonParams.mTextColor = p.mContext.getResources().getColor(textColorId);
		buttonParams.mClickListener = clickListener;
		p.addButtonParams(buttonParams);
		return this;
	}
	
}
