/*
 * Callback that receives whether an answer was correct, plus a result string.
 */
package com.yy.android.yyedu.course.card;

public interface CardAnswerCallback {
    public void onResult(boolean isCorrect, String result);
}
