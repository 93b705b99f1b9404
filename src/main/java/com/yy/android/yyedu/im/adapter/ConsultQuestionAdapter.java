/*
 * Renders each ConsultQuestion in the adapter's list as one row that shows only its content text,
 * inflated from a fixed layout.
 */
package com.yy.android.yyedu.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.android.yyedu.adapter.AbstractBaseAdapter;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.im.protocol.consult.ConsultQuestion;
import com.yy.android.yyedu.LayoutIds;

public class ConsultQuestionAdapter extends AbstractBaseAdapter<ConsultQuestion> {

    public ConsultQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ConsultQuestionHolder holder;
        // A row is inflated only when ListView has none to recycle; the holder is stored as the
        // view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ConsultQuestionHolder(this);
            convertView = inflater.inflate(LayoutIds.adapter_consult_question, null);

            holder.questionText = (TextView) convertView.findViewById(ViewIds.question_text);

            convertView.setTag(holder);
        } else {
            holder = (ConsultQuestionHolder) convertView.getTag();
        }

        // The text is set on every call, for new and recycled rows alike, so a reused row never
        // keeps an earlier question.
        ConsultQuestion question = getItem(position);
        holder.questionText.setText(question.getContent());

        return convertView;
    }
}
