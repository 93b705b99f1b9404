/*
 * Caches the child views of one chat row, so ImListAdapter looks them up once per inflated view.
 * The link box and course views sit beside the text, image and status views, and each is shown or
 * hidden per message.
 */
package com.yy.android.yyedu.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ImListViewHolder {
    public View contentView;
    public ImageView avatar;
    public TextView messageText;
    public TextView createTimeView;
    public ImageView messageImage;
    public ProgressBar progressBar;
    public ImageView errorIcon;

    public View linkMessageView;
    public TextView linkMessageText;

    public ImageView courseImage;
    public TextView courseName;
    public TextView courseDuration;
    public TextView coursePrice;
}
