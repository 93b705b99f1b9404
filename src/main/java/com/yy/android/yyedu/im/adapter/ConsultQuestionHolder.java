/*
 * Caches the question TextView of one consult row and keeps a reference to the adapter that
 * created it.
 */
package com.yy.android.yyedu.im.adapter;

import android.widget.TextView;

class ConsultQuestionHolder {
    final ConsultQuestionAdapter adapter;

    ConsultQuestionHolder(ConsultQuestionAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView questionText;
}
