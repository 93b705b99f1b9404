/*
 * Backs a chat list view with an in-memory list of messages. addChatData appends to that list, and
 * the BaseAdapter methods report its size and items by position. getView fills each row with the
 * sender name and the message text, drawn through the smiley helper. The list belongs to the
 * adapter and the shown code only ever appends to it. addChatData does not notify observers, so
 * callers must refresh the list view themselves after adding.
 */
package com.yy.android.yyedu.course.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.course.model.ChatMessage;
import com.yy.android.yyedu.course.utils.SmileysUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/*聊天详情的Adapter*/
public class ChatListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ChatMessage> messages = new ArrayList<ChatMessage>();
    private Context context;

    public ChatListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage currentMessage = messages.get(position);
        ChatViewHolder holder = null;
        // A row is inflated only when no recycled view is offered, and its two TextViews are kept
        // in a holder set as the view's tag, so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_list_item, null);
            holder = new ChatViewHolder();
            holder.nickView = (TextView) convertView.findViewById(R.id.chat_nick);
            holder.contentView = (TextView) convertView.findViewById(R.id.chat_content);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }
        // A null message leaves the row showing whatever it held after inflation or recycling.
        if (currentMessage != null) {
            String nickName = currentMessage.getNick();
            String contentString = currentMessage.getContent();
            if (!StringUtils2.isEmpty(currentMessage.getAlias())) {// 不为空时优先显示
                nickName = currentMessage.getAlias();
            }
            holder.nickView.setText(nickName + " : ");
            
            // If building the expression text throws, the error is printed and the content view
            // keeps the text it already had, which may belong to an earlier message on a recycled
            // row.
            try {
                SpannableString spannableString = SmileysUtils.getInstance().getExpressionString(context, contentString);
                holder.contentView.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    public void addChatData(ChatMessage chatMessage) {
        messages.add(chatMessage);
    }
}
