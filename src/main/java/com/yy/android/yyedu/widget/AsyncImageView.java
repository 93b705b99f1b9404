package com.yy.android.yyedu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.util.ImageUtils;

import java.util.concurrent.Future;

/**
 * An ImageView that shows the picture at a URL, fetched through ImageLoader (memory cache unless
 * setCacheBitmap(false), a file per URL on disk). Until the picture arrives, and when it fails, the
 * defaultSrc drawable shows. A newer setUrl cancels the pending fetch if it has not started.
 */
public class AsyncImageView extends ImageView implements ImageLoader.ImageLoaderCallback, View.OnClickListener {

	/** Told of a tap on the view, with the URL it shows. */
	public interface OnImageViewClickListener {
		void onImageViewClick(AsyncImageView view, String url);
	}

	private final int defaultSrc;
	private String url;
	private boolean changeToRound;
	private boolean cacheBitmap = true;
	private Future<?> pending;
	private ImageLoader currentLoader;
	private OnImageViewClickListener clickListener;

	public AsyncImageView(Context context) {
		this(context, null);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AsyncImageView);
		defaultSrc = a.getResourceId(R.styleable.AsyncImageView_defaultSrc, 0);
		String attrUrl = a.getString(R.styleable.AsyncImageView_url);
		a.recycle();
		showDefault();
		if (attrUrl != null) {
			setUrl(attrUrl);
		}
	}

	private void showDefault() {
		if (defaultSrc != 0) {
			setImageResource(defaultSrc);
		} else {
			setImageDrawable(null);
		}
	}

	public void setChangeToRound(boolean changeToRound) {
		this.changeToRound = changeToRound;
	}

	public void setCacheBitmap(boolean cacheBitmap) {
		this.cacheBitmap = cacheBitmap;
	}

	public void setOnImageViewClickListener(OnImageViewClickListener listener) {
		this.clickListener = listener;
		setOnClickListener(listener == null ? null : this);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		setUrl(url, -1, -1);
	}

	/** width and height bound the decoded picture; -1 leaves a side unbounded. */
	public void setUrl(String url, int width, int height) {
		if (pending != null) {
			pending.cancel(false);
			pending = null;
		}
		currentLoader = null;
		this.url = url;
		showDefault();
		if (url == null || url.length() == 0) {
			return;
		}
		currentLoader = new ImageLoader(getContext(), cacheBitmap);
		pending = currentLoader.loadImage(url, this, null, width, height);
	}

	@Override
	public void onImageLoadingStarted(ImageLoader loader) {
	}

	@Override
	public void onImageLoadingEnded(ImageLoader loader, Bitmap bitmap) {
		if (loader != currentLoader) {
			return;
		}
		pending = null;
		setImageBitmap(changeToRound ? ImageUtils.roundCorners(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f) : bitmap);
	}

	@Override
	public void onImageLoadingFailed(ImageLoader loader, Throwable t) {
		if (loader != currentLoader) {
			return;
		}
		pending = null;
		showDefault();
	}

	@Override
	public void onClick(View v) {
		clickListener.onImageViewClick(this, url);
	}
}
