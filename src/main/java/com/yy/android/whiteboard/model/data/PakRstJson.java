/*
 * Groups a background FileInfo, lists of EffectInfo and ShapeInfo entries, height, width, index
 * and slideCount, with only the default constructor. The background and lists start null and the
 * ints 0 until set; the setters keep the given lists themselves, so later changes to those lists
 * show here.
 */
package com.yy.android.whiteboard.model.data;

import java.util.List;

public class PakRstJson {
    private FileInfo backgroundImage;
    private List<EffectInfo> effectList;
    private List<ShapeInfo> shapeInfoList;

    private int height;
    private int width;
    /**
     * index and slideCount are separate ints; nothing here keeps index below slideCount.
     */
    private int index;
    private int slideCount;

    public FileInfo getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(FileInfo backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public List<EffectInfo> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<EffectInfo> effectList) {
        this.effectList = effectList;
    }

    public List<ShapeInfo> getShapeInfoList() {
        return shapeInfoList;
    }

    public void setShapeInfoList(List<ShapeInfo> shapeInfoList) {
        this.shapeInfoList = shapeInfoList;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSlideCount() {
        return slideCount;
    }

    public void setSlideCount(int slideCount) {
        this.slideCount = slideCount;
    }

    /**
     * Nests the toString of the background and of each list element.
     */
    @Override
    public String toString() {
        return "PakRstJson{" +
                "backgroundImage=" + backgroundImage +
                ", effectList=" + effectList +
                ", shapeInfoList=" + shapeInfoList +
                ", height=" + height +
                ", width=" + width +
                ", index=" + index +
                ", slideCount=" + slideCount +
                '}';
    }
}
