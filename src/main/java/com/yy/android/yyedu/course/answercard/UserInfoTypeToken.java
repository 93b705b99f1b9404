/*
 * Gson type token that captures CardJsonData<GetUserInfoResp>, so a user-info response
 * deserializes with its typed payload instead of a raw map.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.GetUserInfoResp;

class UserInfoTypeToken extends TypeToken<CardJsonData<GetUserInfoResp>> {
	
	final AnswerCardManager card;

	UserInfoTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
