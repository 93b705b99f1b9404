/*
 * PaintView draws touch strokes and frame shapes into an offscreen ARGB bitmap, and onDraw copies
 * that bitmap to the screen unless the paints are hidden. onLayout sizes the view and creates the
 * bitmap and its canvas, so paint, clearPaints and the touch handlers rely on it having run with a
 * non-empty size. Touch points are clamped into mDst, the board area derived from convertInfo, and
 * collected in scrPoints. On release they are converted through convertInfo, drawn again and
 * passed to the OnDrawingListener. paint clears the bitmap and replays every live record of a
 * FrameInfo, and resize recomputes convertInfo and mDst for new board dimensions.
 */
package com.yy.android.whiteboard.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.ConvertInfo;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.PaintData;
import com.yy.android.whiteboard.model.data.VectogramData;
import com.yy.android.whiteboard.model.data.VectogramData.VectorPoint;
import com.yy.android.whiteboard.utils.SizeUtils;
import com.yy.android.whiteboard.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class PaintView extends View{

 	private static final String TAG = "PaintView";
 	/**
 	 * SRC makes frame shapes replace destination pixels, alpha included, instead of blending over
 	 * them.
 	 */
 	private static final Xfermode MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC);
	/**
	 * Pixel threshold with two uses: it insets clamped touch points from the mDst edges, and it is
	 * the minimum x or y movement before a curve segment is added, both live and in
	 * drawPointsPath.
	 */
	private static final float TOUCH_TOLERANCE = 4;
    /**黑板高度*/
    private volatile int mHeight;
    /**黑板宽度*/
    private volatile int mWidth;
 
    /**图片的paint*/
    private Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    /**笔触画笔的paint*/
    private Paint mBrushPaint = new Paint();
    /**
     * CLEAR makes pixels under this stroke transparent; its width stays 3 px above the brush
     * width, and setPaintLineWidth keeps that gap.
     */
    private Paint mBrushErasePaint = new Paint();
 
    /**
     * Created together with canvas in onLayout; every drawing call targets canvas, which writes
     * into this bitmap.
     */
    private Bitmap paintsBitmap;
    private Canvas canvas;
    private Path mPath;
    /**
     * Last point that ended a curve segment; it is the control point for the next quadTo.
     */
    private float mX, mY;
    /**
     * View-space points of the current stroke; cleared in touch_start and replaced with
     * re-projected points in redrawPath.
     */
    private List<VectorPoint> scrPoints = new ArrayList<VectorPoint>();
    /**
     * Last point added, compared against to drop consecutive duplicate coordinates.
     */
    private VectorPoint tempPoint;              //根据触点，可能一次addTrackPoint就新加了一个new VectorPoint object

    /**白板底图的画笔颜色*/
    private int paintColor = Color.GREEN;
    /**托印线条宽度*/
    private int paintLineWidth = 3;
    /**白板宽度，高度*/
    private int boardWidth = 500;
    private int boardHeight = 375;
    /**
     * View bounds shrunk by convertInfo.offset on each side; touch clamping and text clipping use
     * it.
     */
    private final RectF mDst = new RectF();//用于重绘canvas时，区矩形区域重绘
    /**
     * Null until onLayout or resize computes it; convertSrcToDst returns points unchanged while it
     * is null.
     */
    private ConvertInfo convertInfo;
 
    /** 当前BoardView的状态是否可以绘制，true则不可以*/
    private boolean isPaintLocked=false;
    /** 监听绘制*/
    private OnDrawingListener drawingListener = null;
    /**
     * Last frame passed to paint; it is replayed when onLayout rebuilds the bitmap.
     */
    private FrameInfo currentFrameInfo;
    /**是否隐藏托印*/
    private boolean isPaintsHidden = false;
    
	public PaintView(Context context) {
		super(context);
		initPaints();
	}

	private void initPaints() {
		mPath = new Path();
        mBrushPaint.setAntiAlias(true);
        mBrushPaint.setStyle(Paint.Style.STROKE);
        mBrushPaint.setDither(true);
        mBrushPaint.setXfermode(null);
        mBrushPaint.setAlpha(0xFF);
        
        mBrushPaint.setStrokeWidth(paintLineWidth);
        mBrushPaint.setColor(paintColor);
        
        mBrushErasePaint.setAntiAlias(true);
        mBrushErasePaint.setStyle(Paint.Style.STROKE);
        mBrushErasePaint.setDither(true);
        mBrushErasePaint.setAlpha(0xFF);
        mBrushErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBrushErasePaint.setStrokeWidth(paintLineWidth + 3);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// The bitmap is rebuilt when the bounds changed and the app is in the foreground, or
		// created when it is still missing. On
		// OutOfMemoryError the old bitmap and canvas stay, but convertInfo and mDst already use
		// the new size.
		if((SystemUtil.isRunningForeground(getContext())//应用运行在前台
				&&changed		)
				|| (paintsBitmap == null && right > left && bottom > top))
		{
			try{
				if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE){
					if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){

					}else{

					}
				}
				mWidth = right - left;
				mHeight = bottom - top;
				
				// convertInfo and mDst are recomputed before the bitmap so the replayed frame uses
				// the new ratio.
				convertInfo = SizeUtils.getViewRatio(mWidth, mHeight, boardWidth, boardHeight);
			 	convertDestRect(mDst, mWidth, mHeight, convertInfo);

				paintsBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
				canvas = new Canvas(paintsBitmap);
				
				// 画布重建后重绘当前帧
				if(currentFrameInfo!=null)
				{
					paint(currentFrameInfo);
				}
			}catch(OutOfMemoryError e){
				YLog.error(TAG, "", e);
			}
		}
	};
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
 
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paintsBitmap != null){
			// The view's canvas is cleared first, so when the paints are hidden the view shows
			// nothing.
			canvas.drawColor(0x00, PorterDuff.Mode.CLEAR);
			if(!isPaintsHidden)
				canvas.drawBitmap(paintsBitmap,0,0, bitmapPaint);
		}
	}

	/**锁定画笔*/
    public void lockPaint() {

        isPaintLocked = true;
    }

    /**解锁画笔*/
    public void unLockPaint() {
       
    	isPaintLocked = false;
    }
    
    public boolean isLocked()
    {
    	return isPaintLocked;
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean dealFlag = false;
		// Drawing happens only when unlocked and cooperation is open; otherwise the default View
		// handling decides the return value. Once drawing is enabled, true is returned for every
		// action so the gesture keeps arriving.
		if (!isPaintLocked && WhiteboardConfig.cooperationOpened) {
			dealFlag = true;
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touch_start(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				touch_move(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			// CANCEL is handled like UP, so the stroke is still finished and reported.
			case MotionEvent.ACTION_CANCEL:
				touch_up(x, y);
				invalidate();
				break;
			}

		}else {
			dealFlag = super.onTouchEvent(event);
		}
		return dealFlag;
	}

	private void touch_start(float x, float y) {
		// An out-of-range coordinate is moved TOUCH_TOLERANCE inside the edge: with mDst.right
		// 1000, x 1010 becomes 996. A point exactly on an edge stays.
		if (x > mDst.right){
			x = mDst.right - TOUCH_TOLERANCE;
		}
		if (x < mDst.left){
			x = mDst.left + TOUCH_TOLERANCE;
		}
		if (y > mDst.bottom) {
			y = mDst.bottom - TOUCH_TOLERANCE;
		}

		if (y < mDst.top) {
			y = mDst.top + TOUCH_TOLERANCE;
		}
		
		scrPoints.clear();
		mPath = new Path();
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
		// The int casts truncate toward zero.
		addTrackPoint((int)x, (int)y);
		drawBrushPaintPath();
	}

	private void touch_move(float x, float y) {
		if (x > mDst.right)
			x = mDst.right - TOUCH_TOLERANCE;
		if (x < mDst.left)
			x = mDst.left + TOUCH_TOLERANCE;
		if (y > mDst.bottom)
			y = mDst.bottom - TOUCH_TOLERANCE;
		if (y < mDst.top)
			y = mDst.top + TOUCH_TOLERANCE;
		// Every move point is recorded, even below tolerance; only the rendered path is thinned.
		addTrackPoint((int)x, (int)y);
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			// The previous point is the control and the midpoint the end: from (10,10) to (20,14)
			// the curve ends at (15,12). The path therefore trails the finger by half a segment.
			mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
			mX = x;
			mY = y;
			// The whole path is redrawn each time, overdrawing earlier segments.
			drawBrushPaintPath();
		}
	}
	/**ACTION_MOVE, ACTION_TOUCH过程中，画笔在path上绘制*/
	private void drawBrushPaintPath(){
		
			canvas.drawPath(mPath, mBrushPaint);
	}

	private void touch_up(float x, float y) {
		// A local rect recomputed from the current size and convertInfo; it is used only for the
		// clamping below.
		RectF mDst = new RectF();
		convertDestRect(mDst, mWidth, mHeight, convertInfo);
 
		if (x > mDst.right)
			x = mDst.right - TOUCH_TOLERANCE;
		if (x < mDst.left)
			x = mDst.left + TOUCH_TOLERANCE;
		if (y > mDst.bottom) {
			y = mDst.bottom - TOUCH_TOLERANCE;
		}

		if (y < mDst.top) {
			y = mDst.top + TOUCH_TOLERANCE;
		}
		
		addTrackPoint((int)x, (int)y);
		// Closes the gap from the last midpoint to the last accepted point.
		mPath.lineTo(mX, mY);

		// Drawing the live path with the CLEAR paint wipes it, plus its wider margin, from the
		// bitmap before the converted points are drawn again.
		canvas.drawPath(mPath, mBrushErasePaint);
		if (scrPoints.size()>0) {
			
			// The listener receives these converted points, not the view-space ones.
			List<VectorPoint> dstPoints = convertSrcToDst(scrPoints);
			redrawPath(dstPoints);//相片比率修正时候
			if (drawingListener != null){
				drawingListener.onDrawingBrush(dstPoints);
			}
		}
	} 

	/**
	 * A new list is built, so scrPoints is not altered; when convertInfo is null the input list
	 * itself is returned.
	 */
	private List<VectorPoint> convertSrcToDst(List<VectorPoint> srcPoints){
		if (convertInfo != null){
			int count = srcPoints.size();
			List<VectorPoint> tempPoints = new ArrayList<VectorPoint>();
			for (int i=0;i<count;i++){
				if (i>=count){
					i = count - 1;
				}
				tempPoints.add(convertInfo.convertDstToSrc(srcPoints.get(i)));
			}
			return tempPoints;
		}else{
			return srcPoints;
		}
	}
 
	 /**
	  * Index i reads both lists, so tempPoints must not be longer than scrPoints. The coordinates
	  * of the existing VectorPoint objects are overwritten in place through changeX and changeY.
	  */
	 private void redrawPath(List<VectorPoint> tempPoints){

		List<VectorPoint> redrawPoints = new ArrayList<VectorPoint>();
		for(int i=0;i<tempPoints.size();i++){
			VectorPoint dstPoint = tempPoints.get(i);
			
			VectorPoint point = scrPoints.get(i);
			point.m_x = convertInfo.changeX(dstPoint.m_x);
			point.m_y = convertInfo.changeY(dstPoint.m_y);
			redrawPoints.add(point);
		}

		scrPoints.clear();
		scrPoints.addAll(redrawPoints);
		// The re-projected stroke is drawn with the live brush paint as a smoothed path.
		drawPointsPath(scrPoints, canvas, mBrushPaint);
	}
	 
	/**
	 * points.get(0) requires at least one point. The first loop pass compares that point with
	 * itself. Unlike touch_move, moveX and moveY advance on every point, so a run of small steps
	 * adds no curves but still moves the anchor. For example, (0,0), (2,1), (6,1) gives one quadTo
	 * with control (2,1) ending at (4,1).
	 */
	private void drawPointsPath(List<VectorPoint> points, Canvas canvas, Paint paint){
 
		int moveX = points.get(0).m_x;
		int moveY = points.get(0).m_y;
        Path path = new Path();
	
		path.moveTo(moveX, moveY);
 
		for (int i = 0; i < points.size(); i++)
        {
			VectorPoint point = points.get(i);
 
            float dx = Math.abs(point.m_x - moveX);
            float dy = Math.abs(point.m_y - moveY);

            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE)
            {
            	path.quadTo(moveX, moveY, (moveX + point.m_x) / 2, (moveY + point.m_y) / 2);
            }
            moveX = point.m_x;
            moveY = point.m_y;
        }
		// Extends the path from the last midpoint to the final point.
		path.lineTo(moveX, moveY);
		canvas.drawPath(path, paint);
	}
	 
	/**
	 * Only consecutive repeats are dropped; the same coordinate seen again later is still added.
	 */
	private void addTrackPoint(int x, int y){
		if(tempPoint==null || tempPoint.m_x!=x || tempPoint.m_y!=y){
			tempPoint = new VectorPoint();
			tempPoint.m_x = x;
			tempPoint.m_y = y;
			scrPoints.add(tempPoint);
		}	
	}
 
	 public void close() {
	 }
	 
	public void start() {
	}
	/**
	 * Synchronized on the view. The whole bitmap is cleared, then every record is redrawn unless
	 * isClearHappened is true, which leaves the bitmap blank.
	 */
	public synchronized void paint(final FrameInfo frameInfo){
		
		
				if(frameInfo == null){
					return;
				}
				currentFrameInfo = frameInfo;
				canvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);//清屏，否则有残影
				if (!frameInfo.isClearHappened()) {
					List<PaintData> paintDatas = frameInfo.getAllPaintData();
					/* 解析出每个画笔的修改关系。 */
					for (PaintData paintData : paintDatas) {
						// The first pass collects into frameInfo.modifySet the uids that records
						// modified, so the second pass can skip superseded records whatever their
						// order. The set is not cleared here, so it keeps growing across repaints
						// of the same frame.
						if (hasModifiedFrom(paintData)) {
							/* 存储当前画笔修改了哪些画笔，方便删除时寻找画笔。 */
							frameInfo.modifySet.add(paintData.getDrawData().paintUidModifiedFrom);
						}
					}
					Paint paint = new Paint();
					VectogramData vectogramData = null;
					for (PaintData paintData : paintDatas) {
						try{
						// Null records, records with modifyType 1, and records whose paintId or
						// paintUid is in modifySet are not drawn.
						if (paintData == null
								|| paintData.getDrawData() == null 
								|| paintData.getDrawData().modifyType == 1
								|| (frameInfo.modifySet != null && frameInfo.modifySet.contains(paintData.getPaintId()))) {
							continue;
						}
						// 此画笔被修改过，跳过，不需要重新绘制
						if ((frameInfo.modifySet != null && frameInfo.modifySet.contains(paintData.getDrawData().paintUid))) {
							continue;
						}
						}catch(NullPointerException e){
							YLog.error(TAG, "", e);
						}
						vectogramData = new VectogramData(paintData.getDrawData(), convertInfo);
					
						/*
						 * 根据基础数据绘制画笔
						 * VectogramData代表一次绘制的信息
						 */
						paint.reset();
						paint.setAntiAlias(true);
						paint.setXfermode(MODE);
						paint.setColor(vectogramData.color);// 设置颜色
						// Stroke width comes from paintLineWidth, not from the record.
						paint.setStrokeWidth(paintLineWidth);
						
						// 0:矩形 1:椭圆 2:箭头 3:画笔 4:文字 5:橡皮
						switch (vectogramData.type) {
						case 0:
							drawRect(canvas, vectogramData, paint);
							break;
						case 1:
							drawEllipse(canvas, vectogramData, paint);
							break;
						case 2:
							drawArrow(canvas, vectogramData, paint);
							break;
						case 3:	
							paint.setStyle(Paint.Style.STROKE);
							paint.setDither(true);
							drawBrush(canvas, vectogramData, paint);
							break;
						case 4:
							drawEdit(canvas, vectogramData, paint);
							break;
						case 5:
							erase(canvas, vectogramData, paint);
							break;
						default:
							break;
						}
				}
					invalidate();
			}
	}

	private boolean hasModifiedFrom(PaintData paintData) {
		return (paintData.getDrawData() != null && paintData.getDrawData().paintUidModifiedFrom != null && paintData
				.getDrawData().paintUidModifiedFrom.length() > 0);

	}

	/**
	 * 画箭头
	 */
	private void drawArrow(Canvas canvas, VectogramData data, Paint paint) {
		// atan2 gives the angle in radians of the line from begin to end.
		double slopy = Math.atan2((data.endY - data.beginY), (data.endX - data.beginX));
		double cosy = Math.cos(slopy);
		double siny = Math.sin(slopy);
		// 箭头三个顶点(以终点为原点)，再按线段角度旋转
		Point mPoint[] = { new Point(0, 0), new Point(-8, 4), new Point(-8, -4) };
		Point newPoint[] = new Point[3];

		for (int i = 0; i < mPoint.length; i++) {
			// Each vertex is rotated by the line angle and then moved to the end point. At angle 0
			// the wing points are (endX-8, endY+4) and (endX-8, endY-4).
			newPoint[i] = new Point((int) (mPoint[i].x * cosy - mPoint[i].y * siny + data.endX), (int) (mPoint[i].y * cosy + mPoint[i].x * siny + data.endY));
		}
		canvas.drawLine(data.beginX, data.beginY, data.endX, data.endY, paint);
		canvas.drawLine(newPoint[0].x, newPoint[0].y, newPoint[1].x, newPoint[1].y, paint);
		canvas.drawLine(newPoint[0].x, newPoint[0].y, newPoint[2].x, newPoint[2].y, paint);
	}
	
	// 画线 画笔
	private void drawBrush(Canvas canvas, VectogramData data, Paint paint) {
		drawPointsPath(data.listPoint, canvas, paint);
	}
	
	private void drawEdit(Canvas canvas, VectogramData data, Paint paint) {
		TextPaint textPaint = new TextPaint();
		textPaint.setColor(paint.getColor());
		textPaint.setStrokeWidth(paint.getStrokeWidth());
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setAntiAlias(true);
		textPaint.setXfermode(MODE);
		// The size is font.lfWidth times ratio, truncated and made positive: lfWidth -20 with
		// ratio 1.5 gives 30. A size of 0 keeps the default.
		long textSize = (long) (data.font.lfWidth*convertInfo.ratio);
		if(textSize<0) textSize = textSize *-1;

		if(textSize!=0)
		textPaint.setTextSize(textSize);
		if(data.font.lfItalic){
			textPaint.setTextSkewX(-0.25f);
		}
		if(data.font.lfUnderline){
			textPaint.setUnderlineText(true);
		}

		textPaint.getFontMetrics();
		float x = data.beginX;
		float y = data.beginY;
		canvas.save();
		// The clip keeps text inside the board area; the outer save and restore bound it.
		canvas.clipRect(mDst);
		// With a 30000 px width, lines wrap only beyond that width.
		StaticLayout layout = new StaticLayout(data.text, textPaint, 30000, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
		
		canvas.save();  
		canvas.translate(x, y);//在前面设定的偏移位置开始绘制  
		layout.draw(canvas);
		canvas.restore();  
		if (data.font.lfStrikeOut) {
			textPaint.setStrokeWidth(1.5f);			
			// The strike line is drawn at beginY plus half the text size, across the measured
			// width of the whole string.
			float  baseLineY = data.beginY + textSize/2.0f;
			canvas.drawLine(x, baseLineY, x + textPaint.measureText(data.text), baseLineY, textPaint);
		}
		canvas.restore();

	}
	
	// 橢圓
	private void drawEllipse(Canvas canvas, VectogramData data, Paint paint) {
		
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawOval(new RectF(data.beginX, data.beginY, data.endX, data.endY), paint);
		
	}

	//橡皮
	private void erase(Canvas canvas, VectogramData data, Paint paint) {
	}
	//矩形
	private void drawRect(Canvas canvas, VectogramData data, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);

		// A zero width or height is widened by 1 px; this changes the data object itself.
		if (data.beginX == data.endX) {
			data.endX++;
		}
		if (data.beginY == data.endY) {
			data.endY++;
		}
		// The corners are normalized so drag direction does not matter; corner radius is 10.
		int X1 = (data.beginX > data.endX) ? data.endX : data.beginX;
		int X2 = (data.beginX > data.endX) ? data.beginX : data.endX;
		int Y1 = (data.beginY > data.endY) ? data.endY : data.beginY;
		int Y2 = (data.beginY > data.endY) ? data.beginY : data.endY;
		canvas.drawRoundRect(new RectF(X1, Y1, X2, Y2), 10, 10, paint);
	}
 
	/**
	 * 注册画笔改变监听器
	 */
	public void setOnDrawingListener(OnDrawingListener listener) {

		this.drawingListener = listener;
	}
 
	/**
	 * 根据帧尺寸更新白板宽高及比率变换
	 */
	public void resize(FrameInfo frameInfo){
		// A null frame is ignored. Ratios use the current mWidth and mHeight, which are 0 before
		// the first layout.
		final FrameInfo cFrameInfo = frameInfo;
		if(cFrameInfo != null){
			boardWidth = cFrameInfo.getFrameWidth();
			boardHeight = cFrameInfo.getFrameHeight();
			convertInfo = SizeUtils.getViewRatio(mWidth, mHeight, boardWidth, boardHeight);
		 	convertDestRect(mDst, mWidth, mHeight, convertInfo);
		}
	}
	/**清除画板*/
	public void clearPaints() {
		
		    // currentFrameInfo is kept, so a later bitmap rebuild in onLayout repaints that frame.
		    canvas.drawColor(0x00, PorterDuff.Mode.CLEAR);
			invalidate();
	}
	/**获得当前白板底图的画笔颜色*/
	public int getPaintColor() {
		return paintColor;
	}

	/**
	 * 设置白板底图的画笔颜色
	 */
	public void setPaintColor(int paintColor) {
		// Only the live stroke paint changes; frame shapes take their colors from their records.
		this.paintColor = paintColor;
		mBrushPaint.setColor(paintColor);
	}

    public void setPaintColor(String color){
    	// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    	this.setPaintColor(Color.parseColor(color));
    }

	public int getPaintLineWidth() {
		return paintLineWidth;
	}
	/**设置画笔线条宽度*/
	public void setPaintLineWidth(int paintLineWidth) {
		this.paintLineWidth = paintLineWidth;
		mBrushPaint.setStrokeWidth(paintLineWidth);
		mBrushErasePaint.setStrokeWidth(paintLineWidth + 3);
	}
	/**
	 * 隐藏覆写涂鸦
	 */
	public void hidePaints() {
		// The guard avoids a redundant invalidate when the state is unchanged.
		if(!isPaintsHidden){
			isPaintsHidden = true;
			invalidate();
		}
	}

	/**
	 * 显示覆写涂鸦
	 */
	public void showPaints() {
		if(isPaintsHidden){
			isPaintsHidden = false;
			invalidate();
		}
	}
	
	public boolean isPaintsHidden() {
		return isPaintsHidden;
	}

	/**
	 * convert颜色等比转化的矩形区域
	 */
	private void convertDestRect(RectF rect, int destWidth, int destHeight, ConvertInfo convert){

		// Example: a 1000x800 view with offset (0,25) gives left 0, top 25, right 1000, bottom
		// 775.
		rect.left = 0;
		rect.top = 0;
		rect.right = destWidth;
		rect.bottom = destHeight;
		if (convert != null){
			rect.left += convert.offset.x;
			rect.right -= convert.offset.x;
			rect.top += convert.offset.y;
			rect.bottom -= convert.offset.y;
		}
	}

	public interface OnDrawingListener {

		/**
		 * Called from touch_up with the converted points of a finished stroke, and only when the
		 * stroke recorded at least one point.
		 */
		public void onDrawingBrush(List<VectorPoint> points);
	}
}
