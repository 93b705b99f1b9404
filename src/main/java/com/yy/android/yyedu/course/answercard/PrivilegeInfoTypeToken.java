/*
 * Gson type token that captures CardJsonData<PrivilegeJsonData>, so a privilege-info response
 * deserializes with its typed payload instead of a raw map.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.data.PrivilegeJsonData;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;

class PrivilegeInfoTypeToken extends TypeToken<CardJsonData<PrivilegeJsonData>> {
	
	final AnswerCardManager card;

	PrivilegeInfoTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
