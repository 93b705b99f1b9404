/*
 * Gson type token that captures CardJsonData<GetChannelCourseInfoResp>, so a channel course-info
 * response deserializes with its typed payload and generic information intact.
 */
package com.yy.android.yyedu.course.answercard;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.course.protocol.card.CardJsonData;
import com.yy.android.yyedu.course.protocol.card.GetChannelCourseInfoResp;

class ChannelCourseInfoTypeToken extends TypeToken<CardJsonData<GetChannelCourseInfoResp>> {
	
	final AnswerCardManager card;

	ChannelCourseInfoTypeToken(AnswerCardManager card) {
		this.card = card;
	}

}
