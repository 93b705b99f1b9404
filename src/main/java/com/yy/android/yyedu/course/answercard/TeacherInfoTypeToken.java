/*
 * Gson type token that captures CardJsonData<GetTeacherInfoResp>, so a teacher-info response
 * deserializes with its typed payload and generic information intact.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.GetTeacherInfoResp;

class TeacherInfoTypeToken extends TypeToken<CardJsonData<GetTeacherInfoResp>> {
	
	final AnswerCardManager card;

	TeacherInfoTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
