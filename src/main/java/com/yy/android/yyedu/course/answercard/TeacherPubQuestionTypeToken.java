/*
 * Gson type token that captures CardJsonData<TeacherPubQuestion>, so a teacher's
 * published-question message deserializes into its typed payload with generics intact.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.TeacherPubQuestion;

class TeacherPubQuestionTypeToken extends TypeToken<CardJsonData<TeacherPubQuestion>> {
	
	final AnswerCardManager card;

	TeacherPubQuestionTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
