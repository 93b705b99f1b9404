/*
 * Gson type token that captures CardJsonData<BroadcastStudentObjectiveAnswer>, so a broadcast
 * objective-answer message deserializes into its typed payload, and holds the given manager.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.BroadcastStudentObjectiveAnswer;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;

class BroadcastStudentObjectiveAnswerTypeToken extends TypeToken<CardJsonData<BroadcastStudentObjectiveAnswer>> {
	
	final AnswerCardManager card;

	BroadcastStudentObjectiveAnswerTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
