/*
 * A clickable text span that holds one URL and, on click, hands it with the clicked widget to a
 * listener instead of opening it; with a null listener a click does nothing.
 */
package com.yy.android.yyedu.widget;

import android.text.style.ClickableSpan;
import android.view.View;

public class MyURLSpan extends ClickableSpan {

	public interface OnURLClickListener {
		public void onURLClicked(String url, View widget);
	}
	
	private String mURL;
	private OnURLClickListener onURLClickListener;
	
	public MyURLSpan(OnURLClickListener urlClickListener, String url) {
		super();
		this.onURLClickListener = urlClickListener;
		this.mURL = url;
	}
	
	@Override
	public void onClick(View widget) {
		if(null != onURLClickListener) onURLClickListener.onURLClicked(mURL, widget);
	}

}
