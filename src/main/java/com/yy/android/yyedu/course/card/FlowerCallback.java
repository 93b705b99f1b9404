/*
 * Receives a flower info response, or an error result code on failure.
 */
package com.yy.android.yyedu.course.card;

import com.yy.android.yyedu.course.protocol.card.FlowerInfoResp;

public interface FlowerCallback {

    public void onFlowerInfo(FlowerInfoResp data);
    
    public void onError(int resCode);
}
