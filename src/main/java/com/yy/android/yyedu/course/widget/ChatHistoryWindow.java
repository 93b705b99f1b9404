/*
 * Popup that collects the class's chat lines into a scrollable vertical list. The constructor
 * inflates the layout, finds the list and its scroll container and wires the close button; each
 * addChat call builds one ChatLineLayout from the wrapper's nick and text, appends it, then
 * scrolls to the bottom.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.ViewIds;
import com.yy.android.yyedu.course.models.ChatLineWrapper;

/**
 * Full-screen list of every chat line of the class so far, newest at the bottom; lines are added
 * while it is hidden too.
 */
public class ChatHistoryWindow extends PopupWindow {

	private final Context mContext;
	private final LinearLayout chatList;
	private final ScrollView scrollView;

	public ChatHistoryWindow(Context context) {
		// The last argument makes the popup focusable, so it takes touches and the back key.
		super(LayoutInflater.from(context).inflate(LayoutRes.chat_history_window, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mContext = context;
		View view = getContentView();
		chatList = (LinearLayout) view.findViewById(R.id.chat_history_list);
		scrollView = (ScrollView) view.findViewById(R.id.chat_history_scroll);
		// A background drawable lets a touch outside or the back key dismiss the popup; colour 0
		// is fully transparent, so the layout's own look is kept.
		setBackgroundDrawable(new ColorDrawable(0));
		view.findViewById(ViewIds.close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void addChat(ChatLineWrapper wrapper) {
		ChatLineLayout line = new ChatLineLayout(mContext);
		line.setChatText(wrapper.nickName, wrapper.text);
		chatList.addView(line);
		// The scroll is posted so it runs after the new line has been laid out; scrolling at once
		// would stop above the line just added.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				scrollView.fullScroll(View.FOCUS_DOWN);
			}
		});
	}
}
