/*
 * Gson type token that captures CardJsonData<QueryAppraisedResp>, so an appraisal-query response
 * deserializes with its typed payload and generic information intact.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.QueryAppraisedResp;

class QueryAppraisedTypeToken extends TypeToken<CardJsonData<QueryAppraisedResp>> {
	
	final AnswerCardManager card;

	QueryAppraisedTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
