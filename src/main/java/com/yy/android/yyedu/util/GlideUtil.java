package com.yy.android.yyedu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads network images into views through Glide; the resource id is shown while loading and when
 * the image can't be had.
 */
public class GlideUtil {

	public static void loadImage(Context context, ImageView view, String url) {
		Glide.with(context).load(url).into(view);
	}

	public static void loadImage(Context context, ImageView view, String url, int placeholder) {
		Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
	}

	public static void load(Context context, ImageView view, String url, int placeholder) {
		loadImage(context, view, url, placeholder);
	}

	public static void loadImageWithFallback(Context context, ImageView view, String url, int fallback) {
		Glide.with(context).load(url).placeholder(fallback).error(fallback).fallback(fallback).into(view);
	}

	public static void loadChannelLogo(Context context, ImageView view, String url, int placeholder) {
		loadImage(context, view, url, placeholder);
	}
}
