package com.yy.android.yyedu.bean;

/**
 * A picture's width and height in pixels.
 */
public class ImageWidthHeight {

	private int width;
	private int height;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
