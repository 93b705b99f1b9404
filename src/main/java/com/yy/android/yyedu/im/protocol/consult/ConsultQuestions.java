/*
 * Bean holding a list of ConsultQuestion items; getQuestions returns null until setQuestions
 * stores a list.
 */
package com.yy.android.yyedu.im.protocol.consult;

import com.yy.android.yyedu.common.base.EmptyHolder;

import java.util.List;

public class ConsultQuestions extends EmptyHolder {

    private List<ConsultQuestion> questions;

    public List<ConsultQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ConsultQuestion> questions) {
        this.questions = questions;
    }
}
