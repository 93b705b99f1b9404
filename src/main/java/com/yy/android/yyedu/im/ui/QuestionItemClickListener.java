/*
 * Opens a chat for a tapped hot question: reports the question text twice to StatReporter, then
 * starts ImActivity with a label built from the question content and the question's answer as
 * second argument.
 */
package com.yy.android.yyedu.im.ui;

import android.view.View;
import android.widget.AdapterView;

import com.yy.android.yyedu.im.protocol.consult.ConsultQuestion;
import com.yy.android.yyedu.stat.StatReporter;

class QuestionItemClickListener implements AdapterView.OnItemClickListener{
    final ConsultFragment owner;
    QuestionItemClickListener(ConsultFragment owner){
        this.owner = owner;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the fragment's adapter; the cast requires that it holds ConsultQuestion
        // items.
        ConsultQuestion question = (ConsultQuestion) owner.adapter.getItem(position);
        StatReporter.reportQuestionClick(question.getContent(), 1);
        StatReporter.reportConsultation("home", null, null, null, null, question.getContent());
        ImActivity.start(owner.activity, "app-咨询首页-"
                + question.getContent(), question.getAnswer());
    }
}
