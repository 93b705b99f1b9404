/*
 * Binds a chat list of IMInfo messages and picks a left or right row layout by comparing each
 * sender's nick with the current IM user's nick. getView fills a cached ImListViewHolder and shows
 * one of three content forms: a link box built from the first message meta, an image taken from
 * [img]...[/img] content, or plain text. It then sets the avatar, an optional time label and the
 * sending or error status. Taps on the content go to ImMessageClickListener and taps on the error
 * icon go to a resend listener set from outside; both read the row position from the view tag.
 */
package com.yy.android.yyedu.im.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.im.protocol.IMServer;
import com.yy.android.yyedu.im.protocol.im.common.IMInfo;
import com.yy.android.yyedu.im.protocol.im.common.IMMessageMeta;
import com.yy.android.yyedu.im.protocol.im.common.IMMyUserInfo;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.util.TimeUtils2;
import com.yy.android.yyedu.util.GlideUtil;
import com.yy.android.yyedu.widget.GlideCircleTransform;

public class ImListAdapter extends AbstractBaseAdapter<IMInfo> {

    /**
     * The minimum create_time gap to the previous message before a time label is shown; getView
     * compares differences against this value of 300.
     */
    private final int timeGapThreshold = 5 * 60;  // 五分钟（单位：秒）

    //左边是客服
    public static final int ITEM_TYPE_LEFT_CHAT = 0;
    //右边是自己
    public static final int ITEM_TYPE_RIGHT_CHAT = 1;

    /**
     * One listener is shared by all rows; it finds its row through the position tag that getView
     * sets.
     */
    private View.OnClickListener contentClickListener = new ImMessageClickListener(this);
    /**
     * Null until setReSendMessageClickListener is called; getView attaches whatever this field
     * holds at bind time.
     */
    private View.OnClickListener reSendClickListener = null;

    public ImListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // When no current IM user is known, the superclass decides the type; otherwise a row goes
        // on the right only when the sender's nick equals the current user's nick.
        IMMyUserInfo myUser = IMServer.instance().getCurrentUserInfo();
        if (myUser == null) {
            return super.getItemViewType(position);
        }
        return getItem(position).from_user.nick.equals(myUser.nick) ? ITEM_TYPE_RIGHT_CHAT : ITEM_TYPE_LEFT_CHAT;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both type values 0 and 1, so ListView keeps a separate recycling pool for
        // each layout and never hands a left view to a right row.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        ImListViewHolder viewHolder;
        IMInfo entity = getItem(position);

        // Recycled views come from the pool of the same type, so a cached holder matches the
        // layout it was built from.
        if (convertView == null) {
            viewHolder = new ImListViewHolder();

            switch (type) {
                case ITEM_TYPE_LEFT_CHAT:
                    convertView = inflater.inflate(LayoutIds.layout_im_item_left, null);
                    break;
                case ITEM_TYPE_RIGHT_CHAT:
                    convertView = inflater.inflate(LayoutIds.layout_im_item_right, null);
                    break;
            }
            viewHolder.contentView = convertView.findViewById(ViewIds.im_content_view);
            viewHolder.avatar = (ImageView) convertView.findViewById(ViewIds.im_avator);
            viewHolder.messageText = (TextView) convertView.findViewById(ViewIds.im_message_text);
            viewHolder.createTimeView = (TextView) convertView.findViewById(ViewIds.create_time_view);
            viewHolder.messageImage = (ImageView) convertView.findViewById(ViewIds.im_message_image);

            viewHolder.progressBar = (ProgressBar) convertView.findViewById(ViewIds.progress);
            viewHolder.errorIcon = (ImageView) convertView.findViewById(ViewIds.signup_error);

            viewHolder.linkMessageView = convertView.findViewById(ViewIds.im_link_message_view);
            viewHolder.linkMessageText = (TextView) convertView.findViewById(ViewIds.im_link_message);
            viewHolder.courseImage = (ImageView) convertView.findViewById(ViewIds.course_image);
            viewHolder.courseName = (TextView) convertView.findViewById(ViewIds.course_name);
            viewHolder.courseDuration = (TextView) convertView.findViewById(ViewIds.course_duration);
            viewHolder.coursePrice = (TextView) convertView.findViewById(ViewIds.course_price);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImListViewHolder) convertView.getTag();
        }

        // The label shows only when this message is at least 300 later than the one above it:
        // previous 1000 and current 1300 gives 300, so it is shown, while 1299 gives 299, so it is
        // hidden. Position 0 never shows one.
        if (position > 0 && getItem(position).create_time - getItem(position - 1).create_time >= timeGapThreshold) {
            viewHolder.createTimeView.setVisibility(View.VISIBLE);
            viewHolder.createTimeView.setText(TimeUtils2.formatTimestampShort(String.valueOf(getItem(position).create_time)));
        } else {
            viewHolder.createTimeView.setVisibility(View.GONE);
        }

        //点击重发，点击打开页面
        viewHolder.contentView.setTag(position);
        // Both position tags are reset on every bind because a recycled row may now show a
        // different position.
        viewHolder.contentView.setOnClickListener(contentClickListener);

        viewHolder.errorIcon.setTag(position);
        viewHolder.errorIcon.setOnClickListener(reSendClickListener);

        //是否加载链接消息框
        if(entity.ext != null && entity.ext.msg_meta != null && entity.ext.msg_meta.size() > 0) {
            // Only the first meta entry is shown; any further entries are ignored.
            IMMessageMeta msgMeta = entity.ext.msg_meta.get(0);

            // Each content branch sets the visibility of all three content views, so a recycled
            // row never keeps the image or text of an earlier message.
            viewHolder.linkMessageView.setVisibility(View.VISIBLE);
            viewHolder.messageImage.setVisibility(View.GONE);
            viewHolder.messageText.setVisibility(View.GONE);

            viewHolder.linkMessageText.setText(Html.fromHtml("<u>" + msgMeta.words + "</u>"));

            // Course links show the course image, name, duration and price; common links hide them
            // and leave only the underlined words.
            if(msgMeta.type.equals("course_link")) {
                viewHolder.courseImage.setVisibility(View.VISIBLE);
                viewHolder.courseName.setVisibility(View.VISIBLE);
                viewHolder.courseDuration.setVisibility(View.VISIBLE);
                viewHolder.coursePrice.setVisibility(View.VISIBLE);

                //课程图片
                GlideUtil.loadImage(context, viewHolder.courseImage, msgMeta.meta.slogo,
                        DrawableResources.ic_default_course);

                //课程显示名称
                viewHolder.courseName.setText(msgMeta.meta.title);
                //课程时长
                viewHolder.courseDuration.setText(Html.fromHtml(msgMeta.meta.duration + "<font color=#999999>课时</font>"));
                //课程费用
                viewHolder.coursePrice.setText(msgMeta.meta.price + "");
            } else if(msgMeta.type.equals("common_link")) {
                viewHolder.courseImage.setVisibility(View.GONE);
                viewHolder.courseName.setVisibility(View.GONE);
                viewHolder.courseDuration.setVisibility(View.GONE);
                viewHolder.coursePrice.setVisibility(View.GONE);
            }

        } else if(entity.content != null && entity.content.startsWith("[img]") && entity.content.endsWith("[/img]")) {
            // Content of the form [img]URL[/img] is shown as an image. For "[img]a.png[/img]" the
            // start is 0 + 5 = 5 and "[/img]" begins at 10, so substring(5, 10) yields "a.png".
            viewHolder.linkMessageView.setVisibility(View.GONE);
            viewHolder.messageImage.setVisibility(View.VISIBLE);
            viewHolder.messageText.setVisibility(View.GONE);

            GlideUtil.loadImage(context, viewHolder.messageImage,
                    entity.content.substring(entity.content.indexOf("[img]") + 5, entity.content.indexOf("[/img]")) ,
                    DrawableResources.service_avator_normal);
        } else {
            //在没有链接消息框的情况下加载普通文本
            viewHolder.linkMessageView.setVisibility(View.GONE);
            // Any other content, including null, is shown as plain text.
            viewHolder.messageImage.setVisibility(View.GONE);
            viewHolder.messageText.setVisibility(View.VISIBLE);
            viewHolder.messageText.setText(entity.content);
        }

        // Left rows get the fixed service avatar. Right rows load the app user's portrait through
        // Glide, cropped to a circle; a null URL is replaced by an empty string, and the default
        // avatar shows in the meantime.
        switch (type) {
            case ITEM_TYPE_LEFT_CHAT:
                //这个是客服
                viewHolder.avatar.setImageResource(DrawableResources.service_avator_normal);
                break;
            case ITEM_TYPE_RIGHT_CHAT:
                //这个是发消息用户
                com.bumptech.glide.Glide.with(context)
                        .load(YYEduApplication.userManager.getUser().getPortraitUrl() == null ? "" : YYEduApplication.userManager.getUser().getPortraitUrl())
                        .centerCrop()
                        .transform(new GlideCircleTransform(context))
                        .placeholder(DrawableResources.user_avatar_default)
                        .into(viewHolder.avatar);
                break;
        }

        // Sending shows the spinner, error shows the tappable error icon wired to the resend
        // listener, and any other state hides both.
        if (entity.getState() == IMInfo.STATE_SENDING) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.errorIcon.setVisibility(View.GONE);
        } else if (entity.getState() == IMInfo.STATE_ERROR) {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.errorIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.errorIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Call this before rows are bound; rows already bound keep the earlier listener until they are
     * bound again.
     */
    public void setReSendMessageClickListener(View.OnClickListener listener) {
        this.reSendClickListener = listener;
    }
}
