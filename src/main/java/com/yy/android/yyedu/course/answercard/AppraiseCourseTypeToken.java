/*
 * Gson type token that captures the full generic type CardJsonData<AppraiseCourseResp>, so a
 * course-appraisal response deserializes with its typed payload.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.AppraiseCourseResp;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;

class AppraiseCourseTypeToken extends TypeToken<CardJsonData<AppraiseCourseResp>> {
	
	final AnswerCardManager card;

	AppraiseCourseTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
