/*
 * Scales one dimension in proportion to another, and renders a Bitmap as a grayscale copy by
 * drawing it through a zero-saturation color filter onto a new bitmap.
 */
package com.yy.android.yyedu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GrayscaleUtils {

	/**
	 * 已知两个数x，y，以及x的目标大小limit，给y赋上相等的比例，求y的新的大小
	 * @param limit x的目标大小
	 * @return  y的新的大小
	 */
	public static int scaleDimension(int x, int y, int limit) {
		// Only an x above limit scales y; 800x600 with limit 400 gives 600*400/800 = 300, with
		// integer division truncating any fraction.
		if (x > limit) {
			return y * limit / x;
		} else {
			return y;
		}
	}

	/**
	 * 把矩阵彩色的Bitmap变为灰度图像
	 */
	public static Bitmap toGrayscale(Bitmap bmpOriginal) {
		int width, height;
		height = bmpOriginal.getHeight();
		width = bmpOriginal.getWidth();
		// 创建一个经过颜色过滤后的矩阵图像
		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);
		// 使用画布在创建好的新图上画原始图
		Canvas c = new Canvas(bmpGrayscale);
		// 新建画笔
		Paint paint = new Paint();
		// Color Matrix图像处理矩形
		ColorMatrix cm = new ColorMatrix();
		// 设置饱和度为0
		cm.setSaturation(0);
		// 设置颜色过滤器
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(f);
		// The copy uses RGB_565, which has no alpha channel, so transparency in the source is not
		// kept.
		c.drawBitmap(bmpOriginal, 0, 0, paint);
		return bmpGrayscale;
	}

}
