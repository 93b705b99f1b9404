/*
 * Gson type token that captures CardJsonData<PubStudentSubjectAnswer>, so a published student
 * subject-answer message deserializes into its typed payload and generic type.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.PubStudentSubjectAnswer;

class PubStudentSubjectAnswerTypeToken extends TypeToken<CardJsonData<PubStudentSubjectAnswer>> {
	
	final AnswerCardManager card;

	PubStudentSubjectAnswerTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
