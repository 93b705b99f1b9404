/*
 * Receives true when the introduction content becomes visible, and false when the loading or error
 * state is shown.
 */
package com.yy.android.yyedu.coursedetail.adapter;

public interface ShowViewListener {
    void onShowChanged(boolean succesLoaded);
}
