package com.yy.android.yyedu.course.protocol.card;

/**
 * 初始鲜花数 (card cmd 2175): the flowers the user holds.
 */
public class FlowerInfoResp {
    private int flower;

    public int getFlower() {
        return flower;
    }

    @Override
    public String toString() {
        return "FlowerInfoResp{" +
                "flower=" + flower +
                '}';
    }
}
