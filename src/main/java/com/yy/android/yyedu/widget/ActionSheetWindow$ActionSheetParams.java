package com.yy.android.yyedu.widget;

import android.content.Context;

import java.util.ArrayList;

/**
 * Collects button settings until apply() turns them into buttons on a window.
 */
public class ActionSheetWindow$ActionSheetParams  {
	
	public final Context mContext;

	public ArrayList<ActionSheetWindow$ButtonParams> mButtonParams;
	
	public void apply(ActionSheetWindow window) {
		// The list position becomes the index each button reports to its listener.
		for (int i = 0; i < mButtonParams.size(); i++) {
			window.addButton(mButtonParams.get(i), i);
		}
	}
	
	public void addButtonParams(ActionSheetWindow$ButtonParams params) {
		mButtonParams.add(params);
	}
	
	public ActionSheetWindow$ActionSheetParams(Context context) {
		mContext = context;
		mButtonParams = new ArrayList<ActionSheetWindow$ButtonParams>(2);
	}
	
}
