package com.yy.android.whiteboard.model.data;

/**
 * One animation step of a slide, as listed in the pak layout; its settings are in effectInfo.
 */
public class EffectInfo {
    private InnerEffectInfo effectInfo;

    public InnerEffectInfo getEffectInfo() {
        return effectInfo;
    }

    @Override
    public String toString() {
        return "EffectInfo{" + "effectInfo=" + effectInfo + '}';
    }
}
