/*
 * Event object carrying a public list of consult questions, null until assigned.
 */
package com.yy.android.yyedu.data.event;

import com.yy.android.yyedu.im.protocol.consult.ConsultQuestion;

import java.util.List;

public class ConsultQuestionEvent {
  public List<ConsultQuestion> consultQuestions;
}
