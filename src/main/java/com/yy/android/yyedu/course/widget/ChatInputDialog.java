/*
 * Bottom-anchored dialog for typing chat. The constructor applies the style, places the window
 * full-width at the bottom and wires the two buttons: cancel dismisses, and send passes the
 * dialog, the edit field and its current text to the listener. Send by itself neither closes the
 * dialog nor clears the field; the listener calls dismiss and clearInput as it chooses.
 */
package com.yy.android.yyedu.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.yy.android.yyedu.course.LayoutRes;
import com.yy.android.yyedu.course.StyleIds;
import com.yy.android.yyedu.course.ViewIds;

/**
 * The chat input at the bottom of the class screen: a text field with cancel and send. Send
 * hands the text to the listener, which decides whether the dialog closes.
 */
public class ChatInputDialog extends Dialog {

	public interface OnChatInputListener {
		void onSendButtonClick(Dialog dialog, View editText, String content);
	}

	private EditText mChatEditText;
	private OnChatInputListener onChatInputListener;

	public ChatInputDialog(Context context) {
		super(context, StyleIds.ChatInputDialog);
		setContentView(LayoutRes.chat_input_layout);
		Window window = getWindow();
		// getWindow can return null, so gravity and size are set only when a window exists.
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		mChatEditText = (EditText) findViewById(ViewIds.chat_edit_text);
		findViewById(ViewIds.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(ViewIds.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, send does nothing and the text stays in the field.
				if (onChatInputListener != null) {
					onChatInputListener.onSendButtonClick(ChatInputDialog.this, mChatEditText,
							mChatEditText.getText().toString());
				}
			}
		});
	}

	public void setOnChatInputListener(OnChatInputListener onChatInputListener) {
		this.onChatInputListener = onChatInputListener;
	}

	public void setHint(CharSequence hint) {
		mChatEditText.setHint(hint);
	}

	public void clearInput() {
		// Empties the field's editable text in place rather than replacing it; the hint shows
		// again once the field is empty.
		mChatEditText.getEditableText().clear();
	}

	public EditText getmChatEditText() {
		return mChatEditText;
	}
}
