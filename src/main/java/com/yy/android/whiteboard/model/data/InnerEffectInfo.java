/*
 * A plain mutable holder for one animation effect's settings, each exposed through a getter and
 * setter, plus a final reference to the EffectInfo given at construction. Nothing here validates,
 * converts or derives values: ints start at 0 and booleans at false until a setter runs, and a
 * setter stores exactly what it receives.
 */
package com.yy.android.whiteboard.model.data;

/**
 * Description: 动画自定义信息
 */
public class InnerEffectInfo {
    /**
     * No range is enforced for this or any other numeric field; negative values are stored as
     * given.
     */
    private int accelerate;

    private boolean autoReverse;

    private boolean bounceEnd;

    private int bounceEndIntensity;

    private int decelerate;

    private int direction;

    /**
     * Units are not fixed by this class; duration, repeatDuration and triggerDelayTime hold
     * whatever their setters receive.
     */
    private int duration;

    private int index;

    private int repeatCount;

    private int repeatDuration;

    private int restart;

    private boolean rewindAtEnd;

    private int shapeIndex;

    private boolean smoothEnd;

    private boolean smoothStart;

    private int speed;

    private int triggerDelayTime;

    private int triggerType;

    private int type;

    /**
     * Package-private and final with no getter, so only same-package code reads it. It is fixed at
     * construction and may be null, since the constructor does not check.
     */
    final EffectInfo effectInfo;

    /**
     * The only way to set effectInfo. Every other field keeps its Java default until its setter is
     * called.
     */
    public InnerEffectInfo(EffectInfo effectInfo) {
        this.effectInfo = effectInfo;
    }

    public int getAccelerate() {
        return accelerate;
    }

    public void setAccelerate(int accelerate) {
        this.accelerate = accelerate;
    }

    public boolean isAutoReverse() {
        return autoReverse;
    }

    public void setAutoReverse(boolean autoReverse) {
        this.autoReverse = autoReverse;
    }

    public boolean isBounceEnd() {
        return bounceEnd;
    }

    public void setBounceEnd(boolean bounceEnd) {
        this.bounceEnd = bounceEnd;
    }

    public int getBounceEndIntensity() {
        return bounceEndIntensity;
    }

    public void setBounceEndIntensity(int bounceEndIntensity) {
        this.bounceEndIntensity = bounceEndIntensity;
    }

    public int getDecelerate() {
        return decelerate;
    }

    public void setDecelerate(int decelerate) {
        this.decelerate = decelerate;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatDuration() {
        return repeatDuration;
    }

    public void setRepeatDuration(int repeatDuration) {
        this.repeatDuration = repeatDuration;
    }

    public int getRestart() {
        return restart;
    }

    public void setRestart(int restart) {
        this.restart = restart;
    }

    public boolean isRewindAtEnd() {
        return rewindAtEnd;
    }

    public void setRewindAtEnd(boolean rewindAtEnd) {
        this.rewindAtEnd = rewindAtEnd;
    }

    public int getShapeIndex() {
        return shapeIndex;
    }

    public void setShapeIndex(int shapeIndex) {
        this.shapeIndex = shapeIndex;
    }

    public boolean isSmoothEnd() {
        return smoothEnd;
    }

    public void setSmoothEnd(boolean smoothEnd) {
        this.smoothEnd = smoothEnd;
    }

    public boolean isSmoothStart() {
        return smoothStart;
    }

    public void setSmoothStart(boolean smoothStart) {
        this.smoothStart = smoothStart;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getTriggerDelayTime() {
        return triggerDelayTime;
    }

    public void setTriggerDelayTime(int triggerDelayTime) {
        this.triggerDelayTime = triggerDelayTime;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Part of the same state as the fields above, with the same default of false; toString prints
     * it last.
     */
    private boolean isExit;

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    @Override
    public String toString() {
        // Prints every field except effectInfo.
        return "InnerEffectInfo{" +
                "accelerate=" + accelerate +
                ", autoReverse=" + autoReverse +
                ", bounceEnd=" + bounceEnd +
                ", bounceEndIntensity=" + bounceEndIntensity +
                ", decelerate=" + decelerate +
                ", direction=" + direction +
                ", duration=" + duration +
                ", index=" + index +
                ", repeatCount=" + repeatCount +
                ", repeatDuration=" + repeatDuration +
                ", restart=" + restart +
                ", rewindAtEnd=" + rewindAtEnd +
                ", shapeIndex=" + shapeIndex +
                ", smoothEnd=" + smoothEnd +
                ", smoothStart=" + smoothStart +
                ", speed=" + speed +
                ", triggerDelayTime=" + triggerDelayTime +
                ", triggerType=" + triggerType +
                ", type=" + type +
                ", isExit=" + isExit +
                '}';
    }
}
