/*
 * Shows a popup with eight quick-reply slots: four are filled from recent chat lines and four from
 * a string array. The constructor inflates the layout, sizes the window and routes every slot's
 * clicks to one QuickReplyTextClickListener. setTextData fills the slots and stores each slot's
 * plain value as its view tag, separately from any styled text shown.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.educommon.util.DimenUtils;
import com.yy.android.yyedu.course.ColorRes;
import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.StyleIds;
import com.yy.android.yyedu.course.ViewIds;

import java.util.List;

public class QuickReplyWindow extends PopupWindow {
	private Context mContext;
	private TextView[] mRecentChatTextView;
	private TextView[] mDeclareChatTextView;
	private View.OnClickListener onTextViewClickListener;
	OnChatSelectedListener chatSelectedListener;

	/**
	 * Told the text of the slot the user picked.
	 */
	public interface OnChatSelectedListener {
		void onChatSelected(String content);
	}

	public void setOnChatSelectedListener(
			OnChatSelectedListener chatSelectedListener) {
		this.chatSelectedListener = chatSelectedListener;
	}

	public QuickReplyWindow(Context context) {
		// The click listener is built with this window before any view exists; it is attached to
		// all eight slots at the end of the constructor.
		onTextViewClickListener = new QuickReplyTextClickListener(this);
		this.mContext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(LayoutRes.quick_reply_layout, null);
		setContentView(view);
		// A width mode of 0 lets the explicit width from setWidth apply, while the height follows
		// the parent.
		setWindowLayoutMode(0, ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(DimenUtils.dip2px(context, 200.0F));
		setOutsideTouchable(true);
		// PopupWindow needs a non-null background to handle outside touches and the back key on
		// older Android versions.
		setBackgroundDrawable(new BitmapDrawable());
		setTouchInterceptor(new QuickReplyTouchInterceptor(this));
		setAnimationStyle(StyleIds.QuickReplyAnimation);

		// The four slots per group match the eight ids below. The lookups aren't checked, so the
		// layout must contain every id or the loops below throw.
		mRecentChatTextView = new TextView[4];
		mDeclareChatTextView = new TextView[4];

		mRecentChatTextView[0] = (TextView) view.findViewById(ViewIds.recent_chat_1);
		mRecentChatTextView[1] = (TextView) view.findViewById(ViewIds.recent_chat_2);
		mRecentChatTextView[2] = (TextView) view.findViewById(ViewIds.recent_chat_3);
		mRecentChatTextView[3] = (TextView) view.findViewById(ViewIds.recent_chat_4);
		mDeclareChatTextView[0] = (TextView) view.findViewById(ViewIds.default_chat_1);
		mDeclareChatTextView[1] = (TextView) view.findViewById(ViewIds.default_chat_2);
		mDeclareChatTextView[2] = (TextView) view.findViewById(ViewIds.default_chat_3);
		mDeclareChatTextView[3] = (TextView) view.findViewById(ViewIds.default_chat_4);

		for (TextView textView : mRecentChatTextView) {
			textView.setOnClickListener(onTextViewClickListener);
		}
		for (TextView textView : mDeclareChatTextView) {
			textView.setOnClickListener(onTextViewClickListener);
		}
	}

	/**
	 * A null or empty argument leaves that group's slots untouched. Only the first four entries of
	 * each group are used. With two recent lines, slots 0 and 1 get new text and slots 2 and 3
	 * keep whatever they showed before.
	 */
	public void setTextData(List<CharSequence> recentChatList,String[] facePos) {
		if (recentChatList != null && recentChatList.size() > 0) {
			int size = Math.min(recentChatList.size(), mRecentChatTextView.length);
			for (int i = 0; i < size; i++) {
				mRecentChatTextView[i].setText(recentChatList.get(i));
				// The tag holds toString of the line, so any spans in the CharSequence are dropped
				// from the tag.
				mRecentChatTextView[i].setTag((recentChatList.get(i)
						.toString()));
			}
		}
		
		if (facePos != null && facePos.length > 0) {
			int size = Math.min(facePos.length, mDeclareChatTextView.length);
			for (int i = 0; i < size; i++) {
				// facePosString keeps the raw value for the tag, while showString may get a suffix
				// for display.
				String facePosString = facePos[i];
				String showString = facePos[i];
				SpannableString spannableString = null;
				// Only the exact values "1" and "2" get a fixed suffix and styling; any other
				// value is shown as it is.
				if ("1".equals(showString)) {
					showString += "(认同)";
					spannableString = new SpannableString(showString);
				}else if("2".equals(showString)){
					showString += "(不认同)";
					spannableString = new SpannableString(showString);
				}
				
				CharSequence cs;
				if (spannableString!=null) {
					// Both spans start at index 1. Only "1" and "2" reach this point, so the
					// single digit keeps its normal style and everything after it is styled. For
					// "1" plus a 4-character suffix, the spans cover indices 1 to 5.
					spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ColorRes.white_40)), 1,
							showString.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The true flag makes the size 10 dip rather than 10 pixels.
					spannableString.setSpan(new AbsoluteSizeSpan(10, true), 1, showString.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					cs = spannableString;
				}else{
					cs = showString;
				}
				
				mDeclareChatTextView[i]
						.setText(cs);
				// The tag is the raw value without the suffix.
				mDeclareChatTextView[i].setTag((facePosString));
			}
		}
	}

}
