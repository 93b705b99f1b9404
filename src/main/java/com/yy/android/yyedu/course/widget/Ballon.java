/*
 * Plain holder of one balloon's state, built with every value at once. Position, horizontal speed
 * and ratio have setters and can change after creation; color, vertical speed and size have only
 * getters and stay as constructed.
 */
package com.yy.android.yyedu.course.widget;

/**
 * One balloon of BallonView: its bitmap index (color, 0 to 7), position, speed, grow phase
 * (ratio; -1 marks it for removal) and size in tenths of the bitmap.
 */
public class Ballon {
    /**
     * Index into BallonView's bitmaps; nothing here checks that it lies in 0 to 7.
     */
    private int color;
    private float x;
    private float y;
    private float velocityX;
    private float velocityY;
    private int ratio;
    /**
     * In tenths of the bitmap: 10 draws it at full bitmap size, 5 at half.
     */
    private int size;

    public Ballon(int color, float x, float y, float velocityX, float velocityY, int ratio, int size) {
        this.color = color;
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.ratio = ratio;
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getVelocityX() {
        return velocityX;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public int getSize() {
        return size;
    }
}
