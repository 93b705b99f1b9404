/*
 * Gson type token that captures CardJsonData<TeacherPubAnswer>, so a teacher's published-answer
 * message deserializes into its typed payload with generics intact.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.TeacherPubAnswer;

class TeacherPubAnswerTypeToken extends TypeToken<CardJsonData<TeacherPubAnswer>> {
	
	final AnswerCardManager card;

	TeacherPubAnswerTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
