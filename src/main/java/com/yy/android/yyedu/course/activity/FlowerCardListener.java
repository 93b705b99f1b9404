/*
 * Keeps ChannelActivity's flower count in step with the card service and spends flowers on the
 * teacher. onFlowerInfo replaces the count with the server's value. onFlowerCount adds to the
 * count and sends one flower while any are held.
 */
package com.yy.android.yyedu.course.activity;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.answercard.FlowerCallback;
import com.yy.android.yyedu.course.protocol.card.FlowerInfoResp;

class FlowerCardListener implements FlowerCallback {

    final ChannelActivity activity;

    FlowerCardListener(final ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFlowerInfo(FlowerInfoResp data) {
        if (data != null) {
            Logger2.info("ChannelActivity", "CardHandler.OnFlowerListener.initFlowerResp:" + data.toString());

            activity.flowerCount = data.getFlower();
        }
    }

    @Override
    public void onFlowerCount(int count) {
        Logger2.info("ChannelActivity", "CardHandler.OnFlowerListener.addFlower:" + count);
        // Example: with a count of 0, onFlowerCount(2) raises it to 2, sends with 1 and the count
        // 2, then leaves 1. Without an answerCardManager the flowers are added but none are sent.
        activity.flowerCount += count;
        if (null != activity.answerCardManager) {
            if (activity.flowerCount > 0) {
                activity.answerCardManager.sendFlowerToTeacher(activity.sid, activity.subSid, activity.podiumUid, 1,
                        activity.flowerCount, activity.teacherName);
                activity.flowerCount--;
            }
        }
    }

}
