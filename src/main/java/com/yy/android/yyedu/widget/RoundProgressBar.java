/*
 * Draws a circular progress indicator with a draggable marker bitmap sitting on the ring at the
 * current progress. It paints a base ring, a progress arc or filled sector starting at twelve
 * o'clock and running clockwise, and an optional centered percentage. The three-argument
 * constructor loads the two marker bitmaps and reads colors, sizes, max and style from XML
 * attributes with defaults. onDraw derives center and radius from the view width on each pass and
 * rebuilds the marker position from progress. When seeking is enabled, onTouchEvent feeds touches
 * to moved, which turns the touch angle into progress via setProgress and notifies the
 * OnSeekChangeListener.
 */
package com.yy.android.yyedu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewStyleables;

public class RoundProgressBar extends View {

	/**
	 * Upper bound of progress; every angle and percent divides by it.
	 */
	private int max;
	
	/**
	 * 当进度小于最大进度时显示的颜色
	 */
	private int roundColor;
	/**
	 * 圆弧的宽度
	 */
	private float roundWidth;
	/**
	 * 	当进度滑到的颜色
	 */
	private int roundProgressColor;
	/**
	 * 中间进度百分比的字符串的颜色
	 */
	private int textColor;
	
	/**
	 * 中间进度百分比的字符串的字体
	 */
	private float textSize;
	
	private int progress;
	
	private Paint paint;
	
	/**
	 * center and radius are recomputed in each onDraw from the width; moved uses the last drawn
	 * values.
	 */
	private int center;
	
	private int radius;
	
	private Bitmap progressMark;
	
	private Bitmap progressMarkPressed;
	
	/**
	 * Point on the ring for the current progress; dx and dy are this point shifted by half the
	 * larger marker size so the bitmap is centered on it.
	 */
	private float markPointX;
	
	private float markPointY;
	
	private float dx;
	
	private float dy;
	
	/**
	 * Selects the pressed marker bitmap; true while a touch is held near the ring.
	 */
	private boolean IS_PRESSED;
	
	private OnSeekChangeListener onSeekChangeListener;
	
	/**
	 * Extra pixels beyond radius in which a touch still counts as seeking; set to 100 in the
	 * constructor.
	 */
	private float adjustmentFactor;
	
	/**
	 * Defaults to false, so touches are consumed but ignored until setSeekAble(true).
	 */
	private boolean seekAble;
	
	private int style;
	
	//对应风格1：扇形的填充
	public static final  int FILL = 1;
	
	//对应风格0：扇形的空心
	public static final int STROKE = 0;

	/**
	 * 是否显示中间的进度
	 */
	private boolean textIsDisplayable;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs,0);
		initDrawable(context);
	}
	
	public RoundProgressBar(Context context) {
		this(context, null);
		initDrawable(context);
	}
	
	/**
	 * Sets defaults, then overwrites them from the RoundProgressBar attributes; the attribute
	 * defaults repeat the same 11 and 100.
	 */
	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDrawable(context);
		IS_PRESSED = false;
		roundWidth =11;
		max = 100;
		adjustmentFactor = 100f;
		paint = new Paint();
		TypedArray  mTypedArray = context.obtainStyledAttributes(attrs,ViewStyleables.RoundProgressBar);
		
		//获取自定义属性和默认值
		roundColor = mTypedArray.getColor(ViewStyleables.RoundProgressBar_roundColor, Color.parseColor("#e4e5e9"));
		roundProgressColor = mTypedArray.getColor(ViewStyleables.RoundProgressBar_roundProgressColor, Color.parseColor("#1cbf62"));
		textColor = mTypedArray.getColor(ViewStyleables.RoundProgressBar_textColor, Color.parseColor("#1cbf62"));
		textSize = mTypedArray.getDimension(ViewStyleables.RoundProgressBar_textSize, 15);
		roundWidth = mTypedArray.getDimension(ViewStyleables.RoundProgressBar_roundWidth, 11);
		max = mTypedArray.getInteger(ViewStyleables.RoundProgressBar_max, 100);
		textIsDisplayable = mTypedArray.getBoolean(ViewStyleables.RoundProgressBar_textIsDisplayable, true);
		// 0 is STROKE, 1 is FILL; any other value draws only the base ring and marker.
		style = mTypedArray.getInt(ViewStyleables.RoundProgressBar_style, 0);
		
		mTypedArray.recycle();
	}
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		center = getWidth()/2;

		// Insets the ring by half its stroke and half the marker width so both stay inside the
		// view; e.g. width 200, roundWidth 11, marker 40 wide: 100 - 5.5 - 20 = 74.5, stored as
		// 74.
		radius = (int) (center - roundWidth/2 - progressMark.getWidth()/2);
		
		paint.setColor(roundColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setAntiAlias(true);
		//中间的圆
		canvas.drawCircle(center, center, radius, paint);

		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		
		// Float division avoids truncating to 0 before scaling: progress 37 of max 200 gives 0.185
		// * 100 = 18, drawn as "18%".
		int percent = (int)(((float)progress / (float)max) * 100);
		float textWidth = paint.measureText(percent + "%");
		//显示中间的数字
		if(textIsDisplayable && percent != 0 && style == STROKE){
			canvas.drawText(percent + "%", center - textWidth / 2, center + textSize/2, paint); 
		}
		
		//绘制完成的圆弧
		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundProgressColor);
		RectF  rectF = new RectF(center - radius, center - radius, center
				+ radius, center + radius);
		switch (style) {
		case STROKE:
		{
			paint.setStyle(Paint.Style.STROKE);
			// Start angle 270 is twelve o'clock; the sweep uses integer math, so 37 of 200 sweeps
			// 13320 / 200 = 66 degrees.
			canvas.drawArc(rectF, 270, progress * 360 / max, false, paint);
		    dx = getXFromAngle();
	        dy = getYFromAngle();
			break;
		}
		case FILL:
		{
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			if(progress !=0){
			// useCenter true draws a pie slice; it is skipped at 0 progress.
			canvas.drawArc(rectF, 270, progress * 360 / max, true, paint);
		    dx = getXFromAngle();
	        dy = getYFromAngle();
			}
			break;
		}
		default:
		     break;
		}
		
        // The marker position is rebuilt here from the freshly computed center and radius, since
        // values set in setProgress may predate layout.
        int angle = (progress * 360 / max);
        markPointX = (float) (center + radius * Math.cos(Math.toRadians(angle - 90)) - Math.PI / 2);
        markPointY = (float) (center + radius * Math.sin(Math.toRadians(angle - 90)) - Math.PI / 2);
        dx = getXFromAngle();
        dy = getYFromAngle();
        drawMarkerAtProgress(canvas);
		
	
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		if (seekAble == true) {
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				moved(x, y,false);
				break;
			case MotionEvent.ACTION_UP:
				moved(x, y,true);
				break;
			case MotionEvent.ACTION_MOVE:
				moved(x, y,false);
				break;
			}

		}
		// Returns true either way, so this view keeps the whole gesture even when seeking is off.
		return true;
	
	
	}
	
	/**
	 * Updates the progress and the pressed state of the marker in reaction to touch events
	 * 
	 * @param x
	 *            - x touch coordinate
	 * @param y
	 *            - y touch coordinate
	 * @param up
	 *            - whether the touch has ended
	 */
	private void moved(float x, float y, boolean up) {
		// Distance from the touch to the center; anything under radius + adjustmentFactor,
		// including the inside of the ring, counts as a seek.
		float distance = (float) Math.sqrt(Math.pow(x - center, 2)
				+ Math.pow(y - center, 2));
		if (distance < radius + adjustmentFactor && up == false) {
			float degrees;
			IS_PRESSED = true;
			// atan2(dx, -dy) measures clockwise from twelve o'clock: a touch straight right of
			// center gives 90, straight left gives -90 + 360 = 270, so with max 100 progress
			// becomes 90 * 100 / 360 = 25 or 270 * 100 / 360 = 75.
			degrees = (float) ((float) (Math.toDegrees(Math.atan2(x - center,center
					- y)) + 360.0) % 360.0);
			if (degrees < 0) {
				degrees = (float) (1.0 * (Math.PI * 2) + degrees);
			}
			progress = (int) (degrees * max / 360);
			setProgress(progress);
			if (onSeekChangeListener != null)
				onSeekChangeListener.onSeek(this, progress);
		} else {
			// Reached on finger up or on a touch outside the tolerance; the marker returns to
			// normal and onEndSeek gets the current progress.
			IS_PRESSED = false;
			postInvalidate();
			if (onSeekChangeListener != null)
				onSeekChangeListener.onEndSeek(this, progress);
		}
	}
	 
	 public float getXFromAngle() {
	        int markWidth = progressMark.getWidth();
	        int markWidth_p = progressMarkPressed.getWidth();
	        
	        // Using the larger of the two bitmaps keeps the normal and pressed markers centered on
	        // the same point.
	        int maxWidth = markWidth < markWidth_p ? markWidth_p : markWidth;
	        return markPointX - maxWidth / 2;
	    }

	    public float getYFromAngle() {
	    	int markHeight = progressMark.getHeight();
	        int markHeight_p = progressMarkPressed.getHeight();

	        int maxHeight = markHeight <= markHeight_p ? markHeight_p : markHeight;

	        return markPointY - maxHeight / 2;
	    }
	    /*
	     * Draw the progress marker at the current progress.
	     */
	    public void drawMarkerAtProgress(Canvas canvas) {
	    	
	        if (IS_PRESSED) {
	        	canvas.drawBitmap(progressMarkPressed, dx, dy, null);
			} else {
				canvas.drawBitmap(progressMark, dx, dy, null);
			}
	       
	    }
	    

      /**
       * Both bitmaps must be loaded before onDraw, which reads their sizes.
       */
      public void initDrawable(Context context) {
		
			progressMark = BitmapFactory
					.decodeResource(
							context.getResources(),
							DrawableResources.scrubber_control_normal_holo);
			progressMarkPressed = BitmapFactory
					.decodeResource(
							context.getResources(),
							DrawableResources.scrubber_control_pressed_holo);
			
		
	}
	    
	public synchronized int getMax() {
		return max;
	}

	/**
	 * 设置进度的最大值
	 * @param max
	 */
	public synchronized void setMax(int max) {
		// Rejecting 0 and negatives keeps the divisions by max defined.
		if(max <= 0){
			throw new IllegalArgumentException("max must be greater than 0");
		}
		this.max = max;
	}

	/**
	 * 获取进度.需要同步
	 * @return progress
	 */
	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
	 * 刷新界面调用postInvalidate()能在非UI线程刷新
	 * @param progress
	 */
	public synchronized void setProgress(int progress) {
		if(progress < 0){
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Values above max are clamped rather than rejected; negatives throw.
		if(progress > max){
			progress = max;
		}
	     int angle = progress * 360 / max;
	        markPointX = (float) (center + radius * Math.cos(Math.toRadians(angle - 90)) - Math.PI / 2);
	        markPointY = (float) (center + radius * Math.sin(Math.toRadians(angle - 90)) - Math.PI / 2);

		if(progress <= max){
			this.progress = progress;
			postInvalidate();
		}
		
	}

	public int getCricleColor() {
		return roundColor;
	}

	/**
	 * The color and size setters store the value without redrawing; the change appears on the next
	 * draw.
	 */
	public void setCricleColor(int cricleColor) {
		this.roundColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return roundProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.roundProgressColor = cricleProgressColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}
	
	public void setOnSeekChangeListener(
			OnSeekChangeListener onSeekChangeListener) {
		this.onSeekChangeListener = onSeekChangeListener;
	}
	
	public void setSeekAble(boolean seekAble) {
		this.seekAble = seekAble;
	}

	/**
	 * onSeek fires for each down or move within range; onEndSeek fires on release or when a touch
	 * falls outside it.
	 */
	public interface OnSeekChangeListener {
		void onSeek(RoundProgressBar seekBar, int progress);

		void onEndSeek(RoundProgressBar seekBar, int progress);
	}
}
