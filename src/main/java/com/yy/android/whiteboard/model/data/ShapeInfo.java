package com.yy.android.whiteboard.model.data;

/**
 * One shape of a slide, as listed in the pak layout; its place, text and picture are in
 * shapeInfo.
 */
public class ShapeInfo {
    private InnerShapeInfo shapeInfo;

    public InnerShapeInfo getShapeInfo() {
        return shapeInfo;
    }

    @Override
    public String toString() {
        return "ShapeInfo{" + "shapeInfo=" + shapeInfo + '}';
    }

    /**
     * The shape's index (which effects name through shapeIndex), its top-left corner in board
     * coordinates, its text and its picture.
     */
    public static class InnerShapeInfo {
        private int index;
        private int left;
        private int top;
        private String text;
        private FileInfo image;

        public int getIndex() {
            return index;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public String getText() {
            return text;
        }

        public FileInfo getImage() {
            return image;
        }

        @Override
        public String toString() {
            return "InnerShapeInfo{" +
                    "index=" + index +
                    ", left=" + left +
                    ", top=" + top +
                    ", text='" + text + '\'' +
                    ", image=" + image +
                    '}';
        }
    }
}
