/*
 * Holds a chat row's nickname and content text views for reuse.
 */
package com.yy.android.yyedu.course.adapter;

import android.widget.TextView;

class ChatViewHolder {
	public TextView nickView;
	public TextView contentView;
}
