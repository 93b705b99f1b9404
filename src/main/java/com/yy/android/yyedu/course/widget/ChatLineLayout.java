/*
 * Shows one chat line as a fixed-width, single-line label beside a message of up to two lines
 * whose web links can be clicked. setChatText hides either part when its text is empty. It also
 * rewrites the links found in the message into MyURLSpan objects that call back into this layout,
 * and onURLClicked passes the clicked URL on to the OnChatClickListener set through
 * setOnChatClickListener.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.educommon.util.DimenUtils;
import com.yy.android.yyedu.course.ColorRes;
import com.yy.android.yyedu.widget.MyURLSpan;

public class ChatLineLayout extends LinearLayout implements MyURLSpan.OnURLClickListener {

	/**
	 * Label column, one line and a fixed 100 dp wide, so while it is visible the message always
	 * starts at that offset.
	 */
	private TextView mTextView1;
	/**
	 * Message column; layout weight 1 gives it the remaining width, and its text is cut to two
	 * lines with an ellipsis at the end.
	 */
	private TextView mTextView2;
	private static final int TEXT_SIZE = 16;

	private ChatLineLayout.OnChatClickListener onChatClickListener;
	
	public ChatLineLayout(Context context) {
		this(context, null);
	}

	public ChatLineLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChatLineLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.TOP);

		mTextView1 = new TextView(context);
		mTextView1.setLines(1);
		mTextView1.setTextSize(TEXT_SIZE);
		mTextView1.setTextColor(getResources().getColor(ColorRes.white));
		mTextView1.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams params = new LayoutParams(DimenUtils.dip2px(context, 100), ViewGroup.LayoutParams.WRAP_CONTENT);

		addView(mTextView1, params);

		mTextView2 = new TextView(context);
		mTextView2.setMaxLines(2);
		mTextView2.setEllipsize(TextUtils.TruncateAt.END);
		mTextView2.setTextSize(TEXT_SIZE);
		mTextView2.setTextColor(getResources().getColor(ColorRes.white));
		// Web URLs in any text set later become URLSpans; setChatText relies on this to find the
		// links it replaces.
		mTextView2.setAutoLinkMask(Linkify.WEB_URLS);
		mTextView2.setGravity(Gravity.CENTER_VERTICAL);
		addView(mTextView2, new LayoutParams(-1, -2, 1));
	}

	public void setChatText(CharSequence text1, CharSequence text2) {
		// An empty or null label is set to GONE, which frees its 100 dp slot so the message fills
		// the row.
		if (TextUtils.isEmpty(text1)) {
			mTextView1.setVisibility(View.GONE);
		} else {
			mTextView1.setVisibility(View.VISIBLE);
			mTextView1.setText(text1);
		}

		if (TextUtils.isEmpty(text2)) {
			mTextView2.setVisibility(View.GONE);
		} else {
			mTextView2.setVisibility(View.VISIBLE);
			mTextView2.setText(text2);
			// 处理各个URL的click事件
			CharSequence text = mTextView2.getText();
			if (text instanceof Spannable) { // 创建一个与之前相同的样式，但是URLSpan却是MyURLSpan
				int end = text.length();
				Spannable sp = (Spannable) text;
				// Positions are read from the original spannable sp while spans are edited on the
				// copy, so removing a span from the copy cannot shift the start and end looked up
				// for later spans.
				URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
				SpannableStringBuilder style = new SpannableStringBuilder(text);
				for (URLSpan span : urlSpans) { // 将各个URLSpanda换为MyURLSpan
					style.removeSpan(span);
					style.setSpan(new MyURLSpan(this, span.getURL()), sp.getSpanStart(span), sp.getSpanEnd(span), 33);
				}
				// The mask is cleared so this setText does not run autolinking over the rebuilt
				// text, then restored so the next call detects links again.
				mTextView2.setAutoLinkMask(0);
				mTextView2.setText(style); // 设置lableText
				mTextView2.setAutoLinkMask(Linkify.WEB_URLS);
			}
		}
	}

	public void setOnChatClickListener(ChatLineLayout.OnChatClickListener onChatClickListener) {
		this.onChatClickListener = onChatClickListener;
	}

	/**
	 * The textView argument is ignored and the listener receives this layout; a click with no
	 * listener set does nothing.
	 */
	public void onURLClicked(String link, View textView) {
		if (onChatClickListener != null)
			onChatClickListener.onChatURLClicked(link, this);
	}

	public static abstract interface OnChatClickListener {
		public abstract void onChatURLClicked(String url, ChatLineLayout chatLineLayout);
	}
}
