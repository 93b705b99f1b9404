/*
 * Gson type token that captures CardJsonData<FlowerInfoResp>, so a flower-info response
 * deserializes with its typed payload instead of a raw map.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.FlowerInfoResp;

class FlowerInfoTypeToken extends TypeToken<CardJsonData<FlowerInfoResp>> {
	
	final AnswerCardManager card;

	FlowerInfoTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
