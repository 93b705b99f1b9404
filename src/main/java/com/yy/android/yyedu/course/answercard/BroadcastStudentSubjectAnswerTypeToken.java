/*
 * Gson type token that captures CardJsonData<BroadcastStudentSubjectAnswer>, so a broadcast
 * subject-answer message deserializes into its typed payload, and holds the given manager.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.BroadcastStudentSubjectAnswer;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;

class BroadcastStudentSubjectAnswerTypeToken extends TypeToken<CardJsonData<BroadcastStudentSubjectAnswer>> {
	
	final AnswerCardManager card;

	BroadcastStudentSubjectAnswerTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
