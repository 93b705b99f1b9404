/*
 * Renders a whiteboard page on a SurfaceView from two bitmaps: board, which holds the page
 * background, slide elements and effect frames, and a transparent stroke layer. refreshCanvas
 * composites both through the whiteboard's zoom matrix. Page turns draw the outgoing and incoming
 * pages side by side into a wide strip and move a view-sized window across it, first following the
 * finger in slideByTouch and then decelerating in drawSlide. Element effects take a snapshot of
 * the board, redraw each frame from it, and stop when a drag, a board rebuild (stopAnimation) or a
 * newer msec timestamp intervenes. Touch strokes, remote cursor broadcasts and the frame's stored
 * vector items all draw into a cache bitmap that is copied into the stroke layer under drawLock,
 * and strokes are reported through OnDrawingListener. setWhiteboardView must be called before
 * layout or surface changes, because both read the page's ConvertInfo through it.
 */
package com.yy.android.whiteboard.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.yy.android.whiteboard.handler.WhiteBoardHandler;
import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.ConvertInfo;
import com.yy.android.whiteboard.model.data.CursorTraceData;
import com.yy.android.whiteboard.model.data.EffectInfo;
import com.yy.android.whiteboard.model.data.FileInfo;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.PaintData;
import com.yy.android.whiteboard.model.data.PakFileInfo;
import com.yy.android.whiteboard.model.data.ShapeInfo;
import com.yy.android.whiteboard.model.data.VectogramData;
import com.yy.android.whiteboard.model.data.VectogramData.VectorPoint;
import com.yy.android.whiteboard.model.data.broadcast.CursorBroadcast;
import com.yy.android.whiteboard.utils.BitmapTool;
import com.yy.android.whiteboard.utils.FileUtils;
import com.yy.android.whiteboard.utils.ScreenTool;
import com.yy.android.whiteboard.utils.ScreenTool.Screen;
import com.yy.android.whiteboard.utils.SizeUtils;
import com.yy.android.whiteboard.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AnimationView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "AnimationView";

	/**
	 * Initial scroll speed, in pixels per millisecond, of a release animation; slideToLeft and
	 * slideToRight slow down from it to 0.1 over the remaining distance.
	 */
	private static final int START_SLIDE_SPEED = 7;
	/**
	 * sliding is true while a page drag or slide animation owns the surface; drawBackground
	 * returns early and every effect loop stops while it is set.
	 */
	private boolean sliding = false, isPlayingAnimation = false;
	private boolean onScaling = false;
	private OnSlideListener onSlideListener;

	/**
	 * Last page edges passed to slideByTouch; touchUp reads them to choose the direction and
	 * starting offset of the release animation.
	 */
	private float mLeft;
	private float mRight;

	/**
	 * Copy of the page shown before the latest goFrame; slideToLeft and slideToRight draw its
	 * strokes on the outgoing half of the strip.
	 */
	private FrameInfo lastFrameInfo;

	private Paint paint;
	/**
	 * Holds the page background, slide elements and animation frames at view size. surfaceChanged
	 * or drawBackground creates it once, and refreshCanvas copies it to the surface.
	 */
	private volatile Bitmap board = null;
	private Canvas boardCanvas = null;
	/**
	 * slideBitmapToL and slideBitmapToR are two-page strips cached by updateSlideBitmap and
	 * dropped after each drawSlide. paintBoard is the stroke layer composited over the board, and
	 * paintBoardCache is the working copy strokes are drawn into before being copied over.
	 */
	private Bitmap backgroundBitmap, slideBitmapToL, slideBitmapToR, paintBoard, paintBoardCache;
	private String backgroundPath;
	/**
	 * Two timestamp gates. A static redraw older than lastGoFrameMsec is ignored, and an effect
	 * older than msec is ignored. A running effect also stops once a newer msec is stored.
	 */
	private long lastGoFrameMsec, msec;
	/**
	 * Raised while the board is rebuilt or a slide plays. Effect loops check it every frame and
	 * give up, so they do not draw over that work.
	 */
	private boolean stopAnimation = false;
	private int backgroundColor = Color.parseColor("#ff313131");
	private int paintBackgroundColor = Color.WHITE;
	private boolean lockScreenChange = false;

	/**
	 * Scratch margins written by each aspect-fit computation and read right after it; they carry
	 * nothing between calls.
	 */
	private int offsetX = 0;
	private int offsetY = 0;

	/**
	 * Gap in pixels left between the two pages of a slide strip. It is added only when the view is
	 * exactly screen-sized.
	 */
	public static final int SLIDE_INTERSPACE = 20;

	private WhiteboardView whiteboardView;
	private WhiteBoardHandler whiteBoardHandler;
	private SurfaceHolder surfaceHolder;
	/**
	 * Monitor shared by refreshCanvas and invalidatePaintBoard, so the surface never composites
	 * the stroke layer while it is being cleared and refilled.
	 */
	private byte[] drawLock = new byte[0];
	/**
	 * Surface size, first set by surfaceChanged and later replaced by onLayout; it stays zero
	 * until one of those callbacks runs.
	 */
	private int mWidth, mHeight;

	/**
	 * Shared by all constructors. It registers for surface callbacks, requests a hardware layer
	 * and configures the brush, eraser and cursor paints. The board bitmaps are not created here
	 * because the size is not yet known.
	 */
	@TargetApi(11)
	private void init() {
		surfaceHolder = this.getHolder();
		surfaceHolder.addCallback(this);
		this.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
		initPaints();
	}

	public AnimationView(Context context) {
		super(context);
		init();
	}

	public AnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AnimationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	/**
	 * Runs once the size is known. It decodes any pending background at that size, creates and
	 * fills the board the first time, and pushes the board to the surface. The board is only
	 * created while null, so later size changes do not resize it.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// 必须面板尺寸确定后再初始化背景
		mWidth = w;
		mHeight = h;
		// Decodes the background again now that width and height are the real surface size.
		if (!StringUtils.isNullOrEmpty(backgroundPath)) {
			try {
				backgroundBitmap = BitmapTool.getBitmap(backgroundPath, mWidth, mHeight);
			} catch (FileNotFoundException e) {
				YLog.error(TAG, "", e);
			}
		}
		if (board == null) {
			board = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
			boardCanvas = new Canvas(board);
			boardCanvas.drawColor(backgroundColor);

			// Fills the page area given by the current ConvertInfo with the page colour, leaving
			// the margins in the view colour.
			RectF mRectF = new RectF();
			SizeUtils.convertDestRect(mRectF, mWidth, mHeight, whiteboardView.getConvertInfo());
			Paint paint = new Paint();
			paint.setColor(paintBackgroundColor);

			boardCanvas.drawRect(mRectF, paint);
		}

		// lockCanvas can return null when the surface is not ready; the draw and post are then
		// skipped.
		Canvas canvas = holder.lockCanvas();
		if (canvas != null) {
			refreshCanvas(canvas);
			holder.unlockCanvasAndPost(canvas);
		}
		// paint is first created here. Draws that use this.paint before the first surface change
		// pass null, which Canvas accepts as default drawing.
		if (paint == null) {
			paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * Returns true when the path is empty, which clears the background, or when the file decodes.
	 * On a missing file it logs, forgets the path so surfaceChanged will not retry it, and returns
	 * false. The bitmap is decoded at the current mWidth by mHeight; drawBackground is what puts
	 * it on the board.
	 */
	public boolean setBackgroundBitmap(String backPicPath) {
		backgroundPath = backPicPath;
		if (StringUtils.isNullOrEmpty(backgroundPath)) {
			backgroundBitmap = null;
			return true;
		} else {
			try {
				YLog.info(TAG, "setBackgroundBitmap backPicPath=" + backPicPath);
				backgroundBitmap = BitmapTool.getBitmap(backPicPath, mWidth, mHeight);
				return true;
			} catch (FileNotFoundException e) {
				YLog.error(TAG, "setBackgroundBitmap error path=" + backPicPath, e);
				backgroundPath = null;
				return false;
			}
		}
	}

	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	/**
	 * 绘制背景
	 * 
	 * @param canvas
	 */
	public void drawBackground(Canvas canvas) {
		// Rebuilds the board in layers: view colour, then the page rectangle, then the background
		// fitted and centred inside it. It then redraws the current frame's strokes and composites
		// onto canvas, or onto a freshly locked canvas when canvas is null. It does nothing during
		// a drag or a live stroke, so neither is overwritten.
		if (sliding || touching) {
			return;
		}
		YLog.info(TAG, "slideByTouch drawBackground");
		// Raised for the whole rebuild, so a running effect loop sees it and exits instead of
		// drawing over the new board.
		stopAnimation = true;
		RectF mRectF = new RectF();
		if (board == null) {
			board = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
			boardCanvas = new Canvas(board);
			boardCanvas.drawColor(backgroundColor);

			RectF mmRectF = new RectF();
			SizeUtils.convertDestRect(mmRectF, mWidth, mHeight, whiteboardView.getConvertInfo());
			Paint paint = new Paint();
			paint.setColor(paintBackgroundColor);

			boardCanvas.drawRect(mmRectF, paint);
		}
		// Wipes everything drawn on the board, slide elements included; drawStaticElement redraws
		// the elements after calling this.
		boardCanvas.drawColor(backgroundColor);
		Bitmap bitmap = backgroundBitmap;
		if (bitmap != null) {
			// 绘制背景
			SizeUtils.convertDestRect(mRectF, mWidth, mHeight, whiteboardView.getConvertInfo());

			YLog.info(TAG, "drawBackground mWidth=" + mWidth + ", mHeight=" + mHeight + ", backgroundBitmap.width="
					+ bitmap.getWidth() + ", backgroundBitmap.height=" + bitmap.getHeight());

			Paint paint = new Paint();
			paint.setColor(paintBackgroundColor);
			boardCanvas.drawRect(mRectF, paint);
			// 先确定使用宽或高的缩放值
			float mRectFWidth = mRectF.width();
			float mRectFHeight = mRectF.height();
			// Worked example: a page rect of 800x600 (ratio 1.33) with a 1600x900 image (ratio
			// 1.78) takes the width branch. That gives ratio 0.5 and an 800x450 image, so offsetY
			// is 75 and offsetX is 0. An image relatively taller than the page takes the height
			// branch instead.
			float ratio = 1.0f;
			// 图片比面板还窄的话就根据面版的高度和图片的高度来进行缩放
			// 图片比面板还矮的话，就根据面版的宽度和图片的宽度来进行缩放
			if ((mRectFWidth / mRectFHeight) < ((float) bitmap.getWidth() / (float) bitmap.getHeight())) {
				ratio = mRectFWidth / (float) bitmap.getWidth();
			} else {
				ratio = mRectFHeight / (float) bitmap.getHeight();
			}

			int mapWidth = bitmap.getWidth();
			int mapHeight = bitmap.getHeight();

			RectF dst = new RectF();
			// The scaled size is truncated to whole pixels before halving, so dst can differ by a
			// pixel from the exact scaled image.
			offsetX = (int) ((mRectFWidth - (int) (mapWidth * ratio)) / 2f);
			offsetY = (int) ((mRectFHeight - (int) (mapHeight * ratio)) / 2f);
			dst.left = mRectF.left + offsetX;
			dst.right = mRectF.right - offsetX;
			dst.top = mRectF.top + offsetY;
			dst.bottom = mRectF.bottom - offsetY;

			boardCanvas.drawBitmap(bitmap, null, dst, this.paint);
		} else {
			YLog.warn(TAG, "drawBackground background bitmap is null!");
			boardCanvas.drawColor(backgroundColor);

			RectF mmRectF = new RectF();
			SizeUtils.convertDestRect(mmRectF, mWidth, mHeight, whiteboardView.getConvertInfo());
			Paint paint = new Paint();
			paint.setColor(paintBackgroundColor);

			boardCanvas.drawRect(mmRectF, paint);
		}
		// A canvas passed in is left locked for the caller to post; only a canvas locked here is
		// posted here.
		boolean needUnlock = false;
		if (surfaceHolder != null) {
			if (canvas == null) {
				canvas = surfaceHolder.lockCanvas();
				needUnlock = true;
			}

			// board显示的是背景
			if (board != null && canvas != null) {
				// 把笔迹同步上
				FrameInfo frame = whiteboardView.getCurrentFrameInfo();
				// Rebuilds the stroke layer from the current frame before the board and strokes
				// are composited onto this canvas.
				paint(frame);
				refreshCanvas(canvas);
			}
			if (canvas != null && needUnlock) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}

		stopAnimation = false;
	}

	// 滑动动画
	public void drawSlide(Bitmap backgroundBitmap, int direct, int width, float scaleWidth, float scaleHeight) {
		// direct 1 scrolls the strip left to reveal its right-hand page, and 2 scrolls it right to
		// reveal its left-hand page. Any other value just redraws the background. width is the
		// finger offset at release, so the animation continues from where the drag left the strip.
		// The cached strips are dropped afterwards, so the next drag builds fresh ones.
		sliding = true;
		// 左右滑动两张图片,一张结束,一张开始
		switch (direct) {
		case 1:
			slideToLeft(backgroundBitmap, width, scaleWidth, scaleHeight);
			break;
		case 2:
			slideToRight(backgroundBitmap, width, scaleWidth, scaleHeight);
			break;
		default:
			// sliding is lowered before the call because drawBackground returns early while it is
			// set.
			sliding = false;
			drawBackground(null);
			break;
		}
		slideBitmapToL = null;
		slideBitmapToR = null;
		sliding = false;
	}

	/** 向左翻页 */
	private void slideToLeft(Bitmap backgroundBitmap, int width, float scaleWidth, float scaleHeight) {
		// Uses the strip cached by updateSlideBitmap when there is one. Otherwise it builds one
		// with the board as the outgoing page and backgroundBitmap as the incoming page. It
		// returns without drawing if the strip cannot be allocated.
		stopAnimation = true;
		Bitmap bitmap = slideBitmapToL;
		if (bitmap == null) {
			bitmap = getSlideToLeftBitmap(lastFrameInfo, whiteboardView.getCurrentFrameInfo(), backgroundBitmap, board,
					scaleWidth, scaleHeight);
		}
		if (bitmap == null) {
			return;
		}

		RectF dst = new RectF(0, 0, this.getWidth(), this.getHeight());
		Rect src = new Rect(0, 0, this.getWidth(), this.getHeight());

		// rollWidth is the distance still to scroll. With a 1000 px view, a 2020 px strip and
		// width -300 (finger moved 300 px left), it is 720. a is chosen so that speed falls from
		// START_SLIDE_SPEED to 0.1 over that distance, here about -0.034 per ms squared.
		int rollWidth = bitmap.getWidth() + width - this.getWidth();
		float a = (0.1f * 0.1f - START_SLIDE_SPEED * START_SLIDE_SPEED) / (2 * rollWidth);

		// Starts the window at the drag position, src.left 300 in the example, so the first frame
		// matches what the finger last showed.
		src.left = -width;
		src.right = src.left + this.getWidth();

		long time = System.currentTimeMillis();

		// Frames are driven by wall-clock time, not a frame count. s = (v*v - v0*v0)/(2a) is the
		// distance covered by the time speed has dropped to v. Once v falls below 0.1, s snaps to
		// rollWidth: in the example src.left becomes 1020 and src.right 2020, ending the loop
		// after roughly 200 ms.
		while (src.right < bitmap.getWidth()) {
			// v*v-v0*v0=2as;
			// s=(v*v-v0*v0)/2a
			int s;
			float v = START_SLIDE_SPEED + (System.currentTimeMillis() - time) * a;
			s = (int) ((v * v - START_SLIDE_SPEED * START_SLIDE_SPEED) / (2f * a));
			if (v < 0.1f) {
				s = rollWidth;
			}
			src.left = s - width;
			// Clamps so the window never reads past the strip's right edge.
			if (src.left > bitmap.getWidth() - this.getWidth()) {
				src.left = bitmap.getWidth() - this.getWidth();
			}
			src.right = src.left + this.getWidth();

			// A null canvas skips the draw, but the loop still advances with elapsed time.
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				canvas.drawBitmap(bitmap, src, dst, this.paint);
			}
			if (surfaceHolder != null && canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
		stopAnimation = false;
	}

	/** 向右翻页 */
	private void slideToRight(Bitmap backgroundBitmap, int width, float scaleWidth, float scaleHeight) {
		// Mirror of slideToLeft: the strip holds the incoming page on the left and the outgoing
		// page on the right, and the window moves from the right end toward x = 0. With a 1000 px
		// view, a 2020 px strip and width 300, rollWidth is 720 and src.left runs from 720 down to
		// 0.
		stopAnimation = true;

		Bitmap bitmap = slideBitmapToR;
		if (bitmap == null) {
			bitmap = getSlideToRightBitmap(lastFrameInfo, whiteboardView.getCurrentFrameInfo(), backgroundBitmap, board,
					scaleWidth, scaleHeight);

		}
		if (bitmap == null) {
			return;
		}

		RectF dst = new RectF(0, 0, this.getWidth(), this.getHeight());

		int myWidth = bitmap.getWidth();
		Rect src = new Rect(myWidth - this.getWidth(), 0, myWidth, this.getHeight());

		int rollWidth = bitmap.getWidth() - this.getWidth() - width;
		float a = (0.1f * 0.1f - START_SLIDE_SPEED * START_SLIDE_SPEED) / (2 * rollWidth);

		src.left = bitmap.getWidth() - this.getWidth() - width;
		src.right = src.left + this.getWidth();

		long time = System.currentTimeMillis();
		int count = 0;
		// Ends once src.left reaches 0, that is, when s equals rollWidth and the left page fills
		// the view.
		while (src.left > 0) {
			// v*v-v0*v0=2as;
			// s=(v*v-v0*v0)/2a
			int s;
			float v = START_SLIDE_SPEED + (System.currentTimeMillis() - time) * a;
			s = (int) ((v * v - START_SLIDE_SPEED * START_SLIDE_SPEED) / (2f * a));
			if (v < 0.1f) {
				s = rollWidth;
			}
			if (v < 0.1f) {
				s = rollWidth;
			}
			src.left = bitmap.getWidth() - this.getWidth() - width - s;
			src.right = src.left + this.getWidth();

			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				canvas.drawBitmap(bitmap, src, dst, paint);
			}
			if (surfaceHolder != null && canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
			count++;
		}

		// Logs the elapsed time and frame count, from which the achieved frame rate is printed.
		long allTime = System.currentTimeMillis() - time;
		YLog.info(TAG, "drawSlideTest allTime=" + allTime + ", FrameNum=" + count + ", frameCount=" + 1000f / allTime
				* count);

		stopAnimation = false;
	}

	/**
	 * Builds a strip twice the view width, plus the gap. The left half is lastBitmap with
	 * lastFrameInfo's strokes; lastBitmap is fitted into the page rect, or copied whole when it is
	 * the board itself. The right half is backgroundBitmap fitted into the page rect with
	 * currentFrameInfo's strokes. Returns null when any bitmap cannot be allocated.
	 */
	private Bitmap getSlideToLeftBitmap(FrameInfo lastFrameInfo, FrameInfo currentFrameInfo, Bitmap backgroundBitmap,
			Bitmap lastBitmap, float scaleWidth, float scaleHeight) {
		Bitmap bitmap = null;
		try {
			Screen screen = ScreenTool.getScreenPix(getContext());
			// 面板与屏幕等大时，两页之间留出间隔
			int MoveRight = 0;
			// The gap is added only when the view covers the whole screen.
			if (getWidth() == screen.widthPixels && getHeight() == screen.heightPixels) {
				MoveRight = SLIDE_INTERSPACE;
			}
			bitmap = Bitmap.createBitmap(getWidth() * 2 + MoveRight, getHeight(), Bitmap.Config.ARGB_8888);
			RectF mRectF = new RectF();
			SizeUtils.convertDestRect(mRectF, mWidth, mHeight, whiteboardView.getConvertInfo());
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(backgroundColor);
			Paint paint = new Paint();
			paint.setColor(paintBackgroundColor);
			// The outgoing page is composed in its own view-sized bitmap, so its content stays
			// within one page before being copied into the left half.
			Bitmap fb = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			Canvas fc = new Canvas(fb);
			fc.drawRect(mRectF, paint);
			if (lastBitmap != null) {
				RectF dst = new RectF();
				// 如果背景是画板本身则直接铺满
				if (lastBitmap == board) {
					// The board already holds a fitted page at view size, so it is copied 1:1
					// instead of being fitted again.
					dst = new RectF(0, 0, getWidth(), getHeight());
				} else {
					// 先确定使用宽或高的缩放值
					float mRectFWidth = mRectF.width();
					float mRectFHeight = mRectF.height();
					float ratio = 1.0f;
					// 图片比面板还窄的话就根据面版的高度和图片的高度来进行缩放
					// 图片比面板还矮的话，就根据面版的宽度和图片的宽度来进行缩放
					if ((mRectFWidth / mRectFHeight) < ((float) lastBitmap.getWidth() / (float) lastBitmap.getHeight())) {
						ratio = mRectFWidth / (float) lastBitmap.getWidth();
					} else {
						ratio = mRectFHeight / (float) lastBitmap.getHeight();
					}
					int mapWidth = lastBitmap.getWidth();
					int mapHeight = lastBitmap.getHeight();
					offsetX = (int) ((mRectFWidth - (int) (mapWidth * ratio)) / 2f);
					offsetY = (int) ((mRectFHeight - (int) (mapHeight * ratio)) / 2f);
					dst.left = mRectF.left + offsetX;
					dst.right = mRectF.right - offsetX;
					dst.top = mRectF.top + offsetY;
					dst.bottom = mRectF.bottom - offsetY;
				}
				fc.drawBitmap(lastBitmap, null, dst, this.paint);
			}
			// Draws only the frame's vector items; a null frame is logged and draws nothing.
			paint(lastFrameInfo, fc);

			canvas.drawBitmap(fb, 0, 0, this.paint);

			if (backgroundBitmap != null) {
				RectF dstPage = new RectF(0, 0, getWidth(), getHeight());
				FrameInfo in = whiteboardView.getCurrentFrameInfo();
				if (in != null) {
					FrameInfo next = whiteBoardHandler.getNextFrameInfo(whiteboardView.getCurrentFrameInfo()
							.getFrameId());
					if (next != null) {
						SizeUtils.convertDestRect(dstPage, getWidth(), getHeight(),
								whiteboardView.getConvertInfo());
					} else {
						SizeUtils.convertDestRect(dstPage, getWidth(), getHeight(),
								whiteboardView.getConvertInfo());
					}
				}

				// Moves the page rect into the right half, past the gap.
				dstPage.left += getWidth() + MoveRight;
				dstPage.right += getWidth() + MoveRight;
				canvas.drawRect(dstPage, paint);
				// 先确定使用宽或高的缩放值
				float mRectFWidth = dstPage.width();
				float mRectFHeight = dstPage.height();
				float ratio = 1.0f;
				if ((mRectFWidth / mRectFHeight) < ((float) backgroundBitmap.getWidth() / (float) backgroundBitmap
						.getHeight())) {
					ratio = mRectFWidth / (float) backgroundBitmap.getWidth();
				} else {
					ratio = mRectFHeight / (float) backgroundBitmap.getHeight();
				}
				int mapWidth = backgroundBitmap.getWidth();
				int mapHeight = backgroundBitmap.getHeight();
				RectF dst = new RectF();
				offsetX = (int) ((mRectFWidth - (int) (mapWidth * ratio)) / 2f);
				offsetY = (int) ((mRectFHeight - (int) (mapHeight * ratio)) / 2f);
				dst.left = dstPage.left + offsetX;
				dst.right = dstPage.right - offsetX;
				dst.top = dstPage.top + offsetY;
				dst.bottom = dstPage.bottom - offsetY;
				canvas.drawBitmap(backgroundBitmap, null, dst, this.paint);
			} else {
				RectF bitmapRect1 = new RectF(0, 0, getWidth(), getHeight());
				FrameInfo in1 = whiteboardView.getCurrentFrameInfo();
				if (in1 != null) {
					FrameInfo next = whiteBoardHandler.getNextFrameInfo(whiteboardView.getCurrentFrameInfo()
							.getFrameId());
					if (next != null) {
						SizeUtils.convertDestRect(bitmapRect1, getWidth(), getHeight(),
								whiteboardView.getConvertInfo());
					}

				}
				canvas.drawRect(bitmapRect1, paint);
			}

			// Incoming strokes are drawn into their own bitmap and placed in the right half, so
			// they line up with the shifted page.
			Bitmap rb = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(rb);
			paint(currentFrameInfo, c);

			canvas.drawBitmap(rb, null, new RectF(getWidth() + MoveRight, 0, MoveRight + getWidth() * 2, getHeight()),
					this.paint);

			// 保存画布
			canvas.save(Canvas.ALL_SAVE_FLAG);
			// 恢复画布
			canvas.restore();

		} catch (OutOfMemoryError e) {
			// Two full strips plus temporary bitmaps can exhaust memory. The error is logged and
			// null is returned, which the slide methods treat as nothing to animate.
			YLog.error(TAG, "", e);
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Same composition with the halves swapped. lastBitmap and lastFrameInfo go into the right
	 * half, and backgroundBitmap with currentFrameInfo's strokes into the left half. Scrolling
	 * from the right end toward x = 0 therefore reveals the left page. Returns null on allocation
	 * failure.
	 */
	private Bitmap getSlideToRightBitmap(FrameInfo lastFrameInfo, FrameInfo currentFrameInfo, Bitmap backgroundBitmap,
			Bitmap lastBitmap, float scaleWidth, float scaleHeight) {

		Bitmap bitmap = null;
		try {
			Screen screen = ScreenTool.getScreenPix(getContext());
			// 面板与屏幕等大时，两页之间留出间隔
			int MoveRight = 0;
			if (getWidth() == screen.widthPixels && getHeight() == screen.heightPixels) {
				MoveRight = SLIDE_INTERSPACE;
			}

			bitmap = Bitmap.createBitmap(getWidth() * 2 + MoveRight, getHeight(), Bitmap.Config.ARGB_8888);
			RectF mRectF = new RectF();
			SizeUtils.convertDestRect(mRectF, mWidth, mHeight, whiteboardView.getConvertInfo());
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(backgroundColor);
			Bitmap fb = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			Paint paint = new Paint();
			paint.setColor(paintBackgroundColor);
			Canvas fc = new Canvas(fb);
			fc.drawRect(mRectF, paint);

			if (lastBitmap != null) {
				RectF dst = new RectF();
				// 如果背景是画板本身则直接铺满
				if (lastBitmap == board) {
					dst.left = 0;
					dst.right = getWidth();
					dst.top = 0;
					dst.bottom = getHeight();
				} else {
					// 先确定使用宽或高的缩放值
					float mRectFWidth = mRectF.width();
					float mRectFHeight = mRectF.height();
					float ratio = 1.0f;
					// 图片比面板还窄的话就根据面版的高度和图片的高度来进行缩放
					// 图片比面板还矮的话，就根据面版的宽度和图片的宽度来进行缩放
					if ((mRectFWidth / mRectFHeight) < ((float) lastBitmap.getWidth() / (float) lastBitmap.getHeight())) {
						ratio = mRectFWidth / (float) lastBitmap.getWidth();
					} else {
						ratio = mRectFHeight / (float) lastBitmap.getHeight();
					}

					int mapWidth = lastBitmap.getWidth();
					int mapHeight = lastBitmap.getHeight();

					offsetX = (int) ((mRectFWidth - (int) (mapWidth * ratio)) / 2f);
					offsetY = (int) ((mRectFHeight - (int) (mapHeight * ratio)) / 2f);
					dst.left = mRectF.left + offsetX;
					dst.right = mRectF.right - offsetX;
					dst.top = mRectF.top + offsetY;
					dst.bottom = mRectF.bottom - offsetY;
				}
				// 先把背景画上，若没有背景，就不画了
				fc.drawBitmap(lastBitmap, null, dst, this.paint);
			}

			paint(lastFrameInfo, fc);
			// Places the outgoing page flush with the strip's right end, so any gap falls between
			// the two halves.
			canvas.drawBitmap(fb, bitmap.getWidth() - getWidth(), 0, this.paint);

			if (backgroundBitmap != null) {
				RectF dstPage = new RectF(0, 0, getWidth(), getHeight());
				FrameInfo in = whiteboardView.getCurrentFrameInfo();
				if (in != null) {
					FrameInfo pre = whiteBoardHandler.getPreFrameInfo(whiteboardView.getCurrentFrameInfo()
							.getFrameId());
					if (pre != null) {
						float aspectWidth = pre.getFrameWidth() * scaleWidth;
						float aspectHeight = pre.getFrameHeight() * scaleHeight;
						SizeUtils.convertDestRect(dstPage, getWidth(), getHeight(), whiteboardView
								.getConvertInfo());
					} else {
						SizeUtils.convertDestRect(dstPage, getWidth(), getHeight(), whiteboardView
								.getConvertInfo());
					}
				}

				canvas.drawRect(dstPage, paint);
				// 先确定使用宽或高的缩放值
				float mRectFWidth = dstPage.width();
				float mRectFHeight = dstPage.height();
				float ratio = 1.0f;
				if ((mRectFWidth / mRectFHeight) < ((float) backgroundBitmap.getWidth() / (float) backgroundBitmap
						.getHeight())) {
					ratio = mRectFWidth / (float) backgroundBitmap.getWidth();
				} else {
					ratio = mRectFHeight / (float) backgroundBitmap.getHeight();
				}

				int mapWidth = backgroundBitmap.getWidth();
				int mapHeight = backgroundBitmap.getHeight();
				RectF dst = new RectF();
				offsetX = (int) ((mRectFWidth - (int) (mapWidth * ratio)) / 2f);
				offsetY = (int) ((mRectFHeight - (int) (mapHeight * ratio)) / 2f);
				dst.left = dstPage.left + offsetX;
				dst.right = dstPage.right - offsetX;
				dst.top = dstPage.top + offsetY;
				dst.bottom = dstPage.bottom - offsetY;
				canvas.drawBitmap(backgroundBitmap, null, dst, this.paint);
			} else {
				RectF bitmapRect1 = new RectF(0, 0, getWidth(), getHeight());
				FrameInfo in1 = whiteboardView.getCurrentFrameInfo();
				if (in1 != null) {
					FrameInfo pre = whiteBoardHandler.getPreFrameInfo(whiteboardView.getCurrentFrameInfo()
							.getFrameId());
					if (pre != null) {
						SizeUtils.convertDestRect(bitmapRect1, getWidth(), getHeight(),
								whiteboardView.getConvertInfo());
					}
				}
				canvas.drawRect(bitmapRect1, paint);
			}

			Bitmap rb = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(rb);
			paint(currentFrameInfo, c);

			// Incoming strokes go into the left half, at the origin.
			canvas.drawBitmap(rb, null, new RectF(0, 0, getWidth(), getHeight()), this.paint);

			// 保存画布
			canvas.save(Canvas.ALL_SAVE_FLAG);
			// 恢复画布
			canvas.restore();

		} catch (OutOfMemoryError e) {
			YLog.error(TAG, "", e);
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * 绘制静态元素
	 */
	public void drawStaticElement(int defaultWidth, int defaultHeight, List<ShapeInfo> shapes, List<PakFileInfo> pakList,
			Canvas canvas, long msec) {
		// Redraws the board with the background and every listed slide element, each positioned
		// from a page of defaultWidth by defaultHeight. Calls older than the last goFrame or
		// static redraw are ignored, and a null list leaves the board untouched. With a null
		// canvas it locks, refreshes and posts itself; a passed canvas is left for the caller to
		// post.
		if (msec < lastGoFrameMsec) {
			YLog.warn(TAG, "drawStaticElement msec is smaller this.lastGoFrameMsec=" + lastGoFrameMsec
					+ ", lastGoFrameMsec=" + msec);
			return;
		}
		if (shapes != null) {
			lastGoFrameMsec = msec;

			boolean needUnlock = false;
			if (canvas == null) {
				canvas = surfaceHolder.lockCanvas();
				needUnlock = true;
			}
			// drawBackground wipes the board, so the elements must be drawn after it. The elements
			// go onto the board bitmap, not directly onto canvas.
			drawBackground(canvas);
			for (ShapeInfo stat : shapes) {
				drawShapeInfo(defaultWidth, defaultHeight, stat, pakList, canvas);
			}
			if (surfaceHolder != null && canvas != null && needUnlock) {
				refreshCanvas(canvas);
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	private boolean isPaintLocked = false;

	public void lockPaint() {
		isPaintLocked = true;
	}

	public void unLockPaint() {
		isPaintLocked = false;
	}

	public boolean isLocked() {
		return isPaintLocked;
	}

	/**
	 * 画单个动画元素
	 */
	public void drawAnimationIndex(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			List<ShapeInfo> shapeList, boolean isShow, EffectInfo effect, long msec) {
		// Shows or hides one element together with its effect. shapeList is the caller's list of
		// statically drawn elements and is changed here. A hidden element is removed from it, and
		// an element with an exit effect is added when isShow is set. The static elements are
		// redrawn first. The effect itself plays only when isShow is false, animations are enabled
		// and the effect info is present.
		if (shapeInfo == null || shapeInfo.getShapeInfo() == null || pakList == null) {
			return;
		}
		Log.i("TEST_TAG", "this.msec=" + this.msec + ", msec=" + msec + ", shapeInfo.Text="
				+ shapeInfo.getShapeInfo().getText());
		// this.msec only moves forward. Storing the new value here also makes any effect loop
		// started by an earlier call stop at its next frame.
		if (msec < this.msec) {
			YLog.warn(TAG, "drawAnimationIndex msec is smaller this.msec=" + this.msec + ", msec=" + msec);
			return;
		} else {
			this.msec = msec;
		}

		if (isShow) {
			if (effect != null && effect.getEffectInfo() != null && effect.getEffectInfo().isExit()) {
				shapeList.add(shapeInfo);
			}
		} else {
			shapeList.remove(shapeInfo);
		}
		if (effect != null && effect.getEffectInfo() != null) {
			// 画静态元素
			stopAnimation = true;
			Canvas canvas = surfaceHolder.lockCanvas();
			// Passes lastGoFrameMsec so the static redraw is never rejected by its own timestamp
			// check.
			drawStaticElement(defaultWidth, defaultHeight, shapeList, pakList, canvas, lastGoFrameMsec);
			Bitmap dstBitmap = null;
			if (!isShow) {
				if (!WhiteboardConfig.isPptAnimationOpened()) {// 如果不显示动画则直接画上去
					drawShapeInfo(defaultWidth, defaultHeight, shapeInfo, pakList, canvas);
				} else {
					// For an exit effect, the board is snapshotted before the element is drawn.
					// The element then appears on screen in this frame, while the board itself is
					// put back without it. The exit effect then animates over that clean board.
					if (effect.getEffectInfo().isExit()) {// 如果是退出效果，则画
						dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
						drawShapeInfo(defaultWidth, defaultHeight, shapeInfo, pakList, canvas);
					}
				}
			}
			if (surfaceHolder != null && canvas != null) {
				refreshCanvas(canvas);
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
			if (dstBitmap != null) {
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			}
			stopAnimation = false;
			if (isShow) {
				return;
			}
			if (!WhiteboardConfig.isPptAnimationOpened()) {// 如果不显示动画则直接返回
				return;
			}
			drawAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, effect, msec);
		} else {
			Log.e("TEST_TAG", "effect is null !");
		}
	}

	private void drawAnimation(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			EffectInfo effect, long msec) {
		// Dispatches on the effect type; each case is labelled by its comment, and isExit selects
		// the outgoing variant. Types outside the handled set, and a missing effect, just draw the
		// element in place.
		if (msec < this.msec) {
			YLog.warn(TAG, "drawAnimation msec is smaller this.msec=" + this.msec + ", msec=" + msec);
			return;
		}

		if (shapeInfo == null || pakList == null) {
			return;
		}
		if (effect == null || effect.getEffectInfo() == null) {
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			return;
		}

		YLog.info(TAG, "drawAnimation effect=" + effect.toString());
		int type = effect.getEffectInfo().getType();
		boolean isShow = effect.getEffectInfo().isExit();
		switch (type) {
		case 10:// 渐出
			drawFade(defaultWidth, defaultHeight, shapeInfo, pakList, msec, isShow);
			break;
		case 22:// 擦除
			if (isShow) {
				drawWipeOut(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			} else {
				drawWipe(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
			break;
		case 16:// 劈裂
			if (isShow) {
				drawSplitOut(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			} else {
				drawSplit(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
			break;
		case 21:// 轮子
			drawWheel(defaultWidth, defaultHeight, shapeInfo, pakList, msec, isShow);
			break;
		case 48:// 放大渐减
			if (isShow) {
				drawFadedZoomOut(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			} else {
				drawFadedZoom(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
			break;
		case 2:// 飞入
			if (isShow) {
				drawFlyOut(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			} else {
				drawFlyIn(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
			break;
		case 39:// 上升
			if (isShow) {
				drawAscendOut(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			} else {
				drawAscend(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
			break;
		case 6:// 圆形扩展
			if (isShow) {
				drawCircleOut(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			} else {
				drawCircle(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
			break;
		default:
			// 没动画
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			break;
		}
	}

	public boolean isPlayingAnimation() {
		return isPlayingAnimation;
	}

	/**
	 * Whether a pinch zoom is under way (the zoom factor is not 1).
	 */
	public void setOnScaling(boolean onScaling) {
		this.onScaling = onScaling;
	}

	/**
	 * While set, paint(frame) and cursor-broadcast drawing update the stroke layer without pushing
	 * it to the surface.
	 */
	public void setPlayingAnimation(boolean isPlayingAnimation) {
		this.isPlayingAnimation = isPlayingAnimation;
	}

	public boolean isStopAnimation() {
		return stopAnimation;
	}

	/**
	 * Pairs a decoded element image with its rectangle on the board. bitmap is at file resolution
	 * and rectF at display size, so every draw scales it.
	 */
	private class AnimationBitmapInfo {
		Bitmap bitmap;
		RectF rectF;

		@Override
		public String toString() {
			return "AnimationBitmapInfo{" +
					"bitmap=" + bitmap +
					", rectF=" + rectF +
					'}';
		}
	}

	/**
	 * Resolves an element's image file through the pak list, decodes it and computes where it sits
	 * on the board. The page rect from the current ConvertInfo is scaled against the defaultWidth
	 * by defaultHeight slide, and the element's left/top and the file's pixel size are mapped by
	 * that ratio. Returns null when the element has no image, when a matching pak entry lacks a
	 * path or name, or when the file is missing.
	 */
	private AnimationBitmapInfo getAnimationBitmap(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo,
			List<PakFileInfo> pakList) {
		AnimationBitmapInfo abi = new AnimationBitmapInfo();

		RectF bitmapRect = new RectF();// 分配给该元素的框
		SizeUtils.convertDestRect(bitmapRect, mWidth, mHeight, whiteboardView.getConvertInfo());

		RectF imageRect = new RectF();// 根据比例算的图片位置大小
		ConvertInfo convert = SizeUtils.getViewRatio((int) bitmapRect.width(), (int) bitmapRect.height(), defaultWidth,
				defaultHeight);
		int left = convert.changeX(shapeInfo.getShapeInfo().getLeft());
		int top = convert.changeY(shapeInfo.getShapeInfo().getTop());
		FileInfo image = shapeInfo.getShapeInfo().getImage();
		if (image != null) {
			String fileName = image.getFileName();
			// A pak entry whose name equals the element's file name supplies the directory; a file
			// name with no matching entry is used as given.
			for (PakFileInfo pak : pakList) {
				if (!StringUtils.isNullOrEmpty(fileName) && fileName.equals(pak.getFileName())) {
					if (!StringUtils.isNullOrEmpty(pak.getFilePathName()) && !StringUtils.isNullOrEmpty(pak.getFileName())) {
						fileName = pak.getFilePathName() + File.separator + pak.getFileName();
					} else {
						YLog.error(TAG, "drawAnimation file path is null");
						return null;
					}
				}
			}
			YLog.info(TAG, "drawAnimation fileName=" + fileName);
			BitmapFactory.Options options = BitmapTool.getOptions(fileName);
			// Display size is the header-only decode size times the ratio. For example, a 400x300
			// image with ratio 0.5 fills 200x150 on the board.
			int bitmapWidth = (int) (options.outWidth * convert.ratio);
			int bitmapHeight = (int) (options.outHeight * convert.ratio);
			YLog.info(TAG, "drawAnimation.convertBitmap bitmapWidth=" + bitmapWidth + ",bitmapHeight=" + bitmapHeight
					+ ",options.outWidth=" + options.outWidth + ",options.outHeight=" + options.outHeight + ",convert="
					+ convert.toString());
			imageRect.top = top + bitmapRect.top;
			imageRect.bottom = imageRect.top + bitmapHeight;
			imageRect.left = bitmapRect.left + left;
			imageRect.right = imageRect.left + bitmapWidth;

			try {
				// Decoded at its own size; scaling to imageRect happens when it is drawn.
				Bitmap bitmap = BitmapTool.getBitmap(fileName, options.outWidth, options.outHeight);

				abi.bitmap = bitmap;
				abi.rectF = imageRect;
				return abi;
			} catch (FileNotFoundException e) {
				YLog.error(TAG, "drawAnimation", e);
				return null;
			}
		}
		return null;
	}

	/**
	 * Draws one element at its final position onto the board bitmap; canvas itself is not drawn
	 * on, so the caller must refresh the surface. Returns quietly for a null element or an empty
	 * pak list.
	 */
	private void drawShapeInfo(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			Canvas canvas) {
		if (shapeInfo == null || shapeInfo.getShapeInfo() == null || pakList == null || pakList.size() == 0) {
			return;
		}
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);
		if (abi == null || abi.bitmap == null) {
			YLog.error(TAG, "AnimationBitmapInfo is null");
			return;
		}
		YLog.info(TAG, "drawStaticElement width=" + defaultWidth + ",height=" + defaultHeight + "," + shapeInfo.toString()
				+ "," + pakList.toString() + ",bitmapInfo=" + abi);
		boardCanvas.drawBitmap(abi.bitmap, null, abi.rectF, paint);
	}

	/**
	 * Final state of an entry effect: draws the element onto the board and posts a refreshed
	 * frame. It is skipped if a newer msec has been stored.
	 */
	private void drawNoAnimation(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			long msec) {
		if (msec < this.msec) {
			YLog.warn(TAG, "drawNoAnimation msec is smaller this.msec=" + this.msec + ", msec=" + msec);
			return;
		}
		Canvas canvas = surfaceHolder.lockCanvas();
		// 画原始的动画对象
		drawShapeInfo(defaultWidth, defaultHeight, shapeInfo, pakList, canvas);
		if (surfaceHolder != null && canvas != null) {
			refreshCanvas(canvas);
			surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * 区域间渐进
	 */
	private void drawFade(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec,
			boolean isShow) {
		// Fades over five frames 100 ms apart. Entering, alpha is i*51 (0, 51, 102, 153, 204) and
		// drawNoAnimation then draws the element fully opaque. Exiting (isShow), alpha runs from
		// 255 down to 51 and the board is then restored without the element.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFade.AnimationBitmapInfo is null");
			return;
		}

		int step = 255 / 5;
		// Snapshot of the board without the animated element. Each frame starts from it, so frames
		// do not pile up on each other.
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		for (int i = 0; i < 5; i++) {
			// 还原为画静态元素的画布
			boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			// Abort rule shared by every effect: a drag or slide, a board rebuild or a newer msec
			// ends the loop at the next frame, without the final draw.
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();
				if (isShow) {
					// paint is shared with other drawing, so its alpha is reset to 255 right after
					// each use.
					paint.setAlpha(255 - i * step);
					boardCanvas.drawBitmap(abi.bitmap, null, abi.rectF, paint);
					paint.setAlpha(255);
				} else {
					paint.setAlpha(i * step);
					boardCanvas.drawBitmap(abi.bitmap, null, abi.rectF, paint);
					paint.setAlpha(255);
				}
				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				YLog.error(TAG, "", e);
			}
		}

		if (isShow) {
			boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			if (!stopAnimation) {
				refreshCanvas(null);
			}
		} else {
			if (!stopAnimation) {
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
		}
	}

	/**
	 * 飞入
	 */
	private void drawFlyIn(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// Moves the element up from the page bottom in 150 px steps until it reaches its own top.
		// startY is chosen so the steps land exactly on y0. A page bottom of 700 and y0 of 130
		// give 700 - (570 % 150) = 580, so frames are at 580, 430, 280 and 130.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;
		}

		final int step = 150; // 飞进的画面步长
		float y0 = abi.rectF.top;
		float y1 = abi.rectF.bottom;
		RectF rectf = new RectF();
		SizeUtils.convertDestRect(rectf, mWidth, mHeight, whiteboardView.getConvertInfo());
		float startY = rectf.bottom - ((rectf.bottom - y0) % step);
		float endY = startY + (y1 - y0);

		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);

		while (startY >= y0) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				RectF dst = new RectF(abi.rectF.left, startY, abi.rectF.right, endY);
				boardCanvas.drawBitmap(abi.bitmap, null, dst, paint);
				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startY -= step;
			endY = startY + (y1 - y0);
		}
		if (!stopAnimation) {
			boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
		}
	}

	/**
	 * 飞出
	 */
	private void drawFlyOut(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// Moves the element down in 150 px steps until its bottom would pass the view height; the
		// first frame is already offset. With page bottom 700, y0 130, a 100 px element and a 720
		// px view, frames are at 250, 400 and 550, and the next one (endY 800) stops the loop. The
		// board is then restored without the element.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;

		}

		final int step = 150; // 飞出的画面步长
		float y0 = abi.rectF.top;
		float y1 = abi.rectF.bottom;
		RectF rectf = new RectF();
		SizeUtils.convertDestRect(rectf, mWidth, mHeight, whiteboardView.getConvertInfo());
		float startY = y0 + ((rectf.bottom - y0) % step);
		float endY = startY + (y1 - y0);

		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		while (endY <= mHeight) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				RectF dst = new RectF(abi.rectF.left, startY, abi.rectF.right, endY);
				boardCanvas.drawBitmap(abi.bitmap, null, dst, paint);
				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startY += step;
			endY = startY + (y1 - y0);
		}
		boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
		if (!stopAnimation) {
			refreshCanvas(null);
		}
	}

	/**
	 * 上升
	 */
	private void drawAscend(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// Rises 10 px per frame from 50 px below its place while fading in. Six frames run from
		// y0+50 to y0 with alpha 51*(i-1), that is 0 up to 255, followed by the final opaque draw.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawAscend.AnimationBitmapInfo is null");
			return;
		}

		int alpha = 51;
		int loopSize = 5;
		float step = 10; // 每帧移动的距离
		float y0 = abi.rectF.top;
		float y1 = abi.rectF.bottom;
		float startY = y0 + loopSize * step;
		float endY = startY + (y1 - y0);

		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);

		int i = 0;
		while (startY >= y0) {
			i++;
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();

				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				RectF dst = new RectF(abi.rectF.left, startY, abi.rectF.right, endY);

				paint.setAlpha(alpha * (i - 1));
				boardCanvas.drawBitmap(abi.bitmap, null, dst, paint);
				paint.setAlpha(255);
				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startY -= step;
			endY = startY + (y1 - y0);
		}
		if (!stopAnimation) {
			boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
		}
	}

	/**
	 * 下降
	 */
	private void drawAscendOut(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// Moves down 10 px per frame for five frames, y0 to y0+40, with alpha 51*i rising from 51
		// to 255. The board is then restored without the element.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawAscend.AnimationBitmapInfo is null");
			return;
		}

		int alpha = 51;
		int loopSize = 5;
		float step = 10; // 每帧移动的距离
		float y0 = abi.rectF.top;
		float y1 = abi.rectF.bottom;
		float startY = y0;
		float endY = startY + (y1 - y0);
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		int i = 0;
		while (startY < y0 + loopSize * step) {
			i++;
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				RectF dst = new RectF(abi.rectF.left, startY, abi.rectF.right, endY);

				paint.setAlpha(alpha * i);
				boardCanvas.drawBitmap(abi.bitmap, null, dst, paint);
				paint.setAlpha(255);
				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startY += step;
			endY = startY + (y1 - y0);
		}
		boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
		if (!stopAnimation) {
			refreshCanvas(null);
		}
	}

	/**
	 * 擦除
	 */
	private void drawWipe(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// Reveals the element from the bottom up, in source slices of a fifth of its height. For a
		// 103 px image, stepY is 20 and startY 100, giving frames whose source top is 100, 80, 60,
		// 40, 20 and 0. dst.top moves by the same amount scaled by ratio, so the visible strip
		// stays in place.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;
		}

		int imageWidth = abi.bitmap.getWidth();
		int imageHeight = abi.bitmap.getHeight();
		final int animationSpanCount = 5;
		// Integer division: for images under 5 px stepY is 0, the float remainder is NaN, and the
		// loop is skipped straight to the final draw.
		float stepY = imageHeight / animationSpanCount;
		float startY = imageHeight - imageHeight % stepY;

		float ratio = abi.rectF.height() / abi.bitmap.getHeight();
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		while (startY >= 0) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();

				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				Rect src = new Rect(0, (int) startY, imageWidth, imageHeight);
				RectF dst = new RectF(abi.rectF);
				dst.top = dst.top + startY * ratio;
				boardCanvas.drawBitmap(abi.bitmap, src, dst, paint);

				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startY -= stepY;
		}
		if (!stopAnimation) {
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
		}
	}

	/**
	 * 擦除
	 */
	private void drawWipeOut(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// The source keeps rows 0 to startY, so the element shrinks from the bottom up (100, 80
		// ... 0 for a 103 px image). The last frame draws an empty slice, and then the board is
		// restored.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;
		}

		int imageWidth = abi.bitmap.getWidth();
		int imageHeight = abi.bitmap.getHeight();
		final int animationSpanCount = 5;
		float stepY = imageHeight / animationSpanCount;
		float startY = imageHeight - imageHeight % stepY;

		float ratio = abi.rectF.height() / abi.bitmap.getHeight();
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		while (startY >= 0) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();

				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				Rect src = new Rect(0, 0, imageWidth, (int) startY);
				RectF dst = new RectF(abi.rectF);
				dst.bottom = dst.top + startY * ratio;
				boardCanvas.drawBitmap(abi.bitmap, src, dst, paint);

				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startY -= stepY;
		}
		boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
		if (!stopAnimation) {
			refreshCanvas(null);
		}
	}

	/**
	 * 劈裂
	 */
	private void drawSplit(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// Grows two strips inward from the left and right edges, each startRow1 pixels wide, by 40
		// source pixels per frame. For a 200 px wide image, startRow1 starts at 200 % 40 = 0 and
		// loopSize is 200/40/2+1 = 3, so the strips are 0, 40 and 80 px wide before the final full
		// draw.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;
		}
		int animationSpanCount = 40;

		int imageWidth = abi.bitmap.getWidth();
		int imageHeight = abi.bitmap.getHeight();
		int startRow1 = imageWidth % animationSpanCount;
		int startRow2 = imageWidth - startRow1;

		float ratio = abi.rectF.width() / abi.bitmap.getWidth();
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);

		int loopSize = (int) (imageWidth / animationSpanCount / 2) + 1;
		for (int i = 0; i < loopSize; i++) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {

				Canvas canvas = surfaceHolder.lockCanvas();

				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				Rect src1 = new Rect(0, 0, startRow1, imageHeight);
				RectF dst1 = new RectF(abi.rectF);
				dst1.right = dst1.left + startRow1 * ratio;
				boardCanvas.drawBitmap(abi.bitmap, src1, dst1, paint);

				Rect src2 = new Rect(startRow2, 0, imageWidth, imageHeight);
				RectF dst2 = new RectF(abi.rectF);
				// The right strip is as wide as the left because startRow2 starts at imageWidth -
				// startRow1 and both move by 40 per frame.
				dst2.left = dst2.right - startRow1 * ratio;
				boardCanvas.drawBitmap(abi.bitmap, src2, dst2, paint);

				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}

			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startRow1 += animationSpanCount;
			startRow2 -= animationSpanCount;
		}

		if (!stopAnimation) {
			boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
		}
	}

	/**
	 * 劈裂
	 */
	private void drawSplitOut(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			long msec) {
		// Trims 40 more source pixels from each side per frame, so only a narrowing middle band
		// remains. For a 200 px image the band is 120 px wide, then 40 px, before the board is
		// restored.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;

		}
		int animationSpanCount = 40;

		int imageWidth = abi.bitmap.getWidth();
		int imageHeight = abi.bitmap.getHeight();
		int startRow1 = animationSpanCount;
		int startRow2 = animationSpanCount;

		float ratio = abi.rectF.width() / abi.bitmap.getWidth();
		int loopSize = (int) (imageWidth / animationSpanCount / 2) + 1;
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		for (int i = 0; i < loopSize; i++) {
			Log.i("7777", "drawSplitOut : " + stopAnimation);
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();

				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);

				Rect src1 = new Rect(0, 0, imageWidth, imageHeight);
				src1.left += startRow1;
				src1.right -= startRow2;
				RectF dst1 = new RectF(abi.rectF);
				dst1.left += startRow1 * ratio;
				dst1.right -= startRow2 * ratio;
				boardCanvas.drawBitmap(abi.bitmap, src1, dst1, paint);

				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			startRow2 += animationSpanCount;
			startRow1 += animationSpanCount;
		}
		boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
		if (!stopAnimation) {
			refreshCanvas(null);
		}
	}

	/**
	 * 轮子
	 */
	private void drawWheel(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec,
			boolean isShow) {
		// Sweeps a clockwise wedge from twelve o'clock around the element's centre in 10 degree
		// steps, filled with the element through a BitmapShader. Entering, the angle goes from 10
		// to 360 over 36 frames, followed by the final draw. Exiting (isShow), it goes from 350
		// down to 0 and the board is restored.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawWheel.AnimationBitmapInfo is null");
			return;
		}

		int step = 10; // 饼图的步长

		int width = abi.bitmap.getWidth();
		int height = abi.bitmap.getHeight();
		float centerX = width / 2, centerY = height / 2;// 中心点

		// 退出时从360度倒转
		int startAngle = 0;
		if (isShow) {
			startAngle = 360;
		}
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		Canvas canvas;

		BitmapShader bitmapShader = new BitmapShader(abi.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

		// 以图片的宽高为画图区域
		final Rect bounds = new Rect((int) abi.rectF.left, (int) abi.rectF.top, (int) abi.rectF.right,
				(int) abi.rectF.bottom);

		// angleA is the angle from straight up to the top-right corner. It and 180 - angleA, 180 +
		// angleA and 360 - angleA split the sweep by which edge the moving ray meets. For a
		// 200x100 image angleA is about 63.4, so at 30 degrees the ray meets the top edge at x of
		// about 128.9.
		double angleA = Math.toDegrees(Math.atan2(width, height));
		while (isShow ? startAngle > 0 : startAngle < 360) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				if (isShow) {
					startAngle -= step;
				} else {
					startAngle += step;
				}

				canvas = surfaceHolder.lockCanvas();
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				Path tempPath = new Path();
				// Each branch traces from the centre up to the top middle, clockwise along the
				// edges already passed, to where the ray meets the current edge, and back to the
				// centre.
				if (startAngle <= angleA) {// 0-angleA
					float x = (float) (Math.tan(Math.toRadians(startAngle)) * centerY) + centerX;
					tempPath.moveTo(centerX, centerY);
					tempPath.lineTo(centerX, 0);
					tempPath.lineTo(x, 0);
					tempPath.lineTo(centerX, centerY);
				} else if (startAngle <= 180 - angleA) {// 90-angleA
					double tan;
					if (startAngle <= 90) {
						tan = Math.tan(Math.toRadians(90 - startAngle));
					} else {
						tan = Math.tan(Math.toRadians(startAngle - 90));
					}
					float y;
					if (startAngle <= 90) {
						y = centerY - (float) (tan * centerX);
					} else {
						y = centerY + (float) (tan * centerX);
					}
					tempPath.moveTo(centerX, centerY);
					tempPath.lineTo(centerX, 0);
					tempPath.lineTo(width, 0);
					tempPath.lineTo(width, y);
					tempPath.lineTo(centerX, centerY);
				} else if (startAngle <= 180 + angleA) {// 180-angleA
					double tan;
					if (startAngle <= 180) {
						tan = Math.tan(Math.toRadians(180 - startAngle));
					} else {
						tan = Math.tan(Math.toRadians(startAngle - 180));
					}
					float x;
					if (startAngle <= 180) {
						x = centerX + (float) (tan * centerY);
					} else {
						x = centerX - (float) (tan * centerY);
					}
					tempPath.moveTo(centerX, centerY);
					tempPath.lineTo(centerX, 0);
					tempPath.lineTo(width, 0);
					tempPath.lineTo(width, height);
					tempPath.lineTo(x, height);
					tempPath.lineTo(centerX, centerY);
				} else if (startAngle <= 360 - angleA) {// 270-angleA
					double tan;
					if (startAngle <= 270) {
						tan = Math.tan(Math.toRadians(270 - startAngle));
					} else {
						tan = Math.tan(Math.toRadians(startAngle - 270));
					}
					float y;
					if (startAngle <= 270) {
						y = centerY + (float) (tan * centerX);
					} else {
						y = centerY - (float) (tan * centerX);
					}
					tempPath.moveTo(centerX, centerY);
					tempPath.lineTo(centerX, 0);
					tempPath.lineTo(width, 0);
					tempPath.lineTo(width, height);
					tempPath.lineTo(0, height);
					tempPath.lineTo(0, y);
					tempPath.lineTo(centerX, centerY);
				} else if (startAngle <= 360) {// 360-angleA
					float x = centerX - (float) (Math.tan(Math.toRadians(360 - startAngle)) * centerY);
					tempPath.moveTo(centerX, centerY);
					tempPath.lineTo(centerX, 0);
					tempPath.lineTo(width, 0);
					tempPath.lineTo(width, height);
					tempPath.lineTo(0, height);
					tempPath.lineTo(0, 0);
					tempPath.lineTo(x, 0);
					tempPath.lineTo(centerX, centerY);
				}
				tempPath.close();

				// The path is in image pixel coordinates; PathShape scales it to the bounds, so
				// the wedge lands on the element's board rectangle.
				ShapeDrawable temp = new ShapeDrawable(new PathShape(tempPath, width, height));

				temp.getPaint().setShader(bitmapShader);
				temp.setBounds(bounds);
				temp.draw(boardCanvas);

				if (canvas != null && board != null) {

					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
		}

		if (isShow) {// 退出
			boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			if (!stopAnimation) {
				refreshCanvas(null);
			}
		} else {
			if (!stopAnimation) {
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
			}
		}
	}

	/**
	 * 放大渐小
	 */
	private void drawFadedZoom(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			long msec) {
		// Grows the element about its centre at scale i/5 for i = 1 to 5. A 100x50 element shows
		// as 20x10, 40x20 ... 100x50, followed by the final draw.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFadedZoom.AnimationBitmapInfo is null");
			return;
		}

		int loopSize = 5;
		float step = 1.0f / loopSize;

		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);

		float left0 = abi.rectF.left;
		float top0 = abi.rectF.top;
		float width0 = abi.rectF.right - left0;
		float height0 = abi.rectF.bottom - top0;
		float cornerX = left0 + width0 / 2;
		float cornerY = top0 + height0 / 2;
		for (int i = 1; i <= loopSize; i++) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				RectF dst = new RectF(abi.rectF);

				float width = dst.right - dst.left;
				float height = dst.bottom - dst.top;

				dst.left = cornerX - width * step * i / 2;
				dst.right = cornerX + width * step * i / 2;
				dst.top = cornerY - height * step * i / 2;
				dst.bottom = cornerY + height * step * i / 2;

				boardCanvas.drawBitmap(abi.bitmap, null, dst, paint);
				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
		}
		if (!stopAnimation) {
			boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
		}
	}

	/**
	 * 放大渐小
	 */
	private void drawFadedZoomOut(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			long msec) {
		// Shrinks the element about its centre at scale (5-i)/5: 80%, 60%, 40%, 20%, then zero.
		// The board is then restored without the element.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFadedZoom.AnimationBitmapInfo is null");
			return;
		}

		int loopSize = 5;
		float step = 1.0f / loopSize;

		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);

		float left0 = abi.rectF.left;
		float top0 = abi.rectF.top;
		float width0 = abi.rectF.right - left0;
		float height0 = abi.rectF.bottom - top0;
		float cornerX = left0 + width0 / 2;
		float cornerY = top0 + height0 / 2;
		for (int i = 1; i <= loopSize; i++) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();
				boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
				RectF dst = new RectF(abi.rectF);

				float width = dst.right - dst.left;
				float height = dst.bottom - dst.top;

				dst.left = cornerX - width * step * (loopSize - i) / 2;
				dst.right = cornerX + width * step * (loopSize - i) / 2;
				dst.top = cornerY - height * step * (loopSize - i) / 2;
				dst.bottom = cornerY + height * step * (loopSize - i) / 2;

				boardCanvas.drawBitmap(abi.bitmap, null, dst, paint);
				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}

			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
		}
		boardCanvas.drawBitmap(dstBitmap, 0, 0, paint);
		if (!stopAnimation) {
			refreshCanvas(null);
		}
	}

	/**
	 * 圆面
	 */
	private void drawCircle(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList, long msec) {
		// Draws the whole element in a layer and clears an oval out of it. The oval starts as the
		// element's rectangle and each edge moves in by 1/40 of the shorter side per frame. The
		// element therefore appears from the corners inward over about 20 frames.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;

		}
		Bitmap bitmap = abi.bitmap;
		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);

		Paint paint = new Paint();
		paint.setAntiAlias(true);// 消除锯齿
		paint.setStyle(Paint.Style.FILL);
		paint.setDither(true);
		paint.setAlpha(0);

		float step = abi.rectF.width() < abi.rectF.height() ? (abi.rectF.width() / 2f) / 20f : (abi.rectF.height() / 2f) / 20f;
		RectF mOvalRect = new RectF(abi.rectF);
		while (mOvalRect.left < mOvalRect.right && mOvalRect.top < mOvalRect.bottom) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();

				boardCanvas.drawBitmap(dstBitmap, 0, 0, this.paint);

				// The layer confines the CLEAR oval to the element. Without it, CLEAR would also
				// erase the restored board underneath and leave a transparent hole.
				int saveLayer = boardCanvas.saveLayer(0, 0, boardCanvas.getWidth(), boardCanvas.getHeight(), null,
						Canvas.ALL_SAVE_FLAG);
				Rect src2 = new Rect(0, 0, imageWidth, imageHeight);
				boardCanvas.drawBitmap(abi.bitmap, src2, abi.rectF, null);

				// 使用CLEAR作为PorterDuffXfermode绘制蒙板
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

				boardCanvas.drawOval(mOvalRect, paint);

				boardCanvas.restoreToCount(saveLayer);

				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}

			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			mOvalRect.top += step;
			mOvalRect.left += step;
			mOvalRect.right -= step;
			mOvalRect.bottom -= step;
		}

		if (!stopAnimation) {
			boardCanvas.drawBitmap(dstBitmap, 0, 0, this.paint);
			drawNoAnimation(defaultWidth, defaultHeight, shapeInfo, pakList, msec);
		}
	}

	/**
	 * 圆面
	 */
	private void drawCircleOut(int defaultWidth, int defaultHeight, ShapeInfo shapeInfo, List<PakFileInfo> pakList,
			long msec) {
		// Clears a growing oval out of the element, so it vanishes from the centre outward. The
		// oval starts as a 2 px sliver through the centre along the longer side; for a 100x200
		// element it spans about 2x102 px. Each frame adds 1/40 of the shorter side per edge until
		// its left or top reaches the element's edge, about 20 frames, and then the board is
		// restored.
		AnimationBitmapInfo abi = getAnimationBitmap(defaultWidth, defaultHeight, shapeInfo, pakList);

		if (abi == null || abi.bitmap == null || abi.rectF == null) {
			YLog.error(TAG, "drawFlyIn.AnimationBitmapInfo is null");
			return;

		}
		Bitmap bitmap = abi.bitmap;
		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();
		Bitmap dstBitmap = board.copy(Bitmap.Config.ARGB_8888, false);
		Paint paint = new Paint();
		paint.setAntiAlias(true);// 消除锯齿
		paint.setStyle(Paint.Style.FILL);
		paint.setDither(true);
		paint.setAlpha(0);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		RectF mOvalRect;

		if (abi.rectF.width() < abi.rectF.height()) {
			mOvalRect = new RectF(abi.rectF.left + abi.rectF.width() / 2 - 1, abi.rectF.top + abi.rectF.height() / 2
					- (abi.rectF.height() - abi.rectF.width()) / 2 - 1, abi.rectF.right - abi.rectF.width() / 2 + 1,
					abi.rectF.bottom - abi.rectF.height() / 2 + (abi.rectF.height() - abi.rectF.width()) / 2 + 1);
		} else {
			mOvalRect = new RectF(abi.rectF.left + abi.rectF.width() / 2 - (abi.rectF.width() - abi.rectF.height()) / 2 - 1,
					abi.rectF.top + abi.rectF.height() / 2 - 1, abi.rectF.right - abi.rectF.width() / 2
							+ (abi.rectF.width() - abi.rectF.height()) / 2 + 1, abi.rectF.bottom - abi.rectF.height() / 2 + 1);
		}

		float step;
		if (abi.rectF.width() < abi.rectF.height()) {
			step = abi.rectF.width() / 2;
		} else {
			step = abi.rectF.height() / 2;
		}
		step = step / 20;
		while (mOvalRect.left > abi.rectF.left && mOvalRect.top > abi.rectF.top) {
			if (!isSliding() && !stopAnimation && msec >= this.msec) {
				Canvas canvas = surfaceHolder.lockCanvas();

				boardCanvas.drawBitmap(dstBitmap, 0, 0, this.paint);

				int saveLayer = boardCanvas.saveLayer(0, 0, boardCanvas.getWidth(), boardCanvas.getHeight(), null,
						Canvas.ALL_SAVE_FLAG);
				Rect src2 = new Rect(0, 0, imageWidth, imageHeight);
				boardCanvas.drawBitmap(abi.bitmap, src2, abi.rectF, null);
				boardCanvas.drawOval(mOvalRect, paint);
				boardCanvas.restoreToCount(saveLayer);

				if (canvas != null && board != null) {
					refreshCanvas(canvas);
				}
				if (surfaceHolder != null && canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				YLog.warn(TAG, "drawAnimation msec is smaller");
				return;
			}
			mOvalRect.top -= step;
			mOvalRect.left -= step;
			mOvalRect.right += step;
			mOvalRect.bottom += step;
		}

		boardCanvas.drawBitmap(dstBitmap, 0, 0, this.paint);
		if (!stopAnimation) {
			refreshCanvas(null);
		}
	}

	/**
	 * @return true 表示正在滑动中
	 */
	public boolean isSliding() {
		return sliding;
	}

	/**
	 * @return the lastGoFrameMsec
	 */
	public long getLastGoFrameMsec() {
		return lastGoFrameMsec;
	}

	public void setViewBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setPaintBackgroundColor(int color) {
		paintBackgroundColor = color;
	}

	/**
	 * listener when onPageChange
	 */
	public void goFrame(FrameInfo frame, int slideDirection, long msec) {
		// Prepares a page change. It keeps a copy of the page being left for the slide strips,
		// resets the static-redraw timestamp, drops the background and, when frame is given, wipes
		// the stroke layer. Directions 1 and 2 set sliding, so drawBackground and effects hold off
		// until the slide ends; other values clear it.
		YLog.info(TAG, "goFrame");
		if (whiteboardView.getCurrentFrameInfo() != null) {
			lastFrameInfo = whiteboardView.getCurrentFrameInfo().copy();
		}
		lastGoFrameMsec = msec;
		backgroundBitmap = null;
		backgroundPath = null; // 不在这里画背景

		if (frame != null) {
			if (paintCanvas != null) {
				// Only paintCanvas is checked because onLayout creates both stroke canvases
				// together.
				paintCacheCavas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			}

			if (slideDirection == 1 || slideDirection == 2) {
				sliding = true;
			} else {
				sliding = false;
			}
		}
	}

	public RectF getRectf(String path, int frameWidth, int frameHeight) throws FileNotFoundException {
		// Computes where the image at path would be drawn for a frame of frameWidth by
		// frameHeight, using the same fit-and-centre rule as drawBackground. The file is decoded
		// only to read its size, and a missing file throws.
		RectF drawRect = new RectF();
		ConvertInfo convert = SizeUtils.getViewRatio(this.mWidth, this.mHeight, frameWidth, frameHeight);
		SizeUtils.convertDestRect(drawRect, getWidth(), getHeight(), convert);
		Bitmap bmp = BitmapTool.getBitmap(path, getWidth(), getHeight());

		// 根据比出比例
		float width = drawRect.width();
		float height = drawRect.height();
		float ratio = 1f;
		if ((width / height) < ((float) bmp.getWidth() / (float) bmp.getHeight())) {
			ratio = width / (float) bmp.getWidth();
		} else {
			ratio = height / (float) bmp.getHeight();
		}

		int mapWidth = bmp.getWidth();
		int mapHeight = bmp.getHeight();
		RectF dst = new RectF();
		int offsetX = (int) ((width - (int) (mapWidth * ratio)) / 2f);
		int offsetY = (int) ((height - (int) (mapHeight * ratio)) / 2f);
		dst.left = drawRect.left + offsetX;
		dst.right = drawRect.right - offsetX;
		dst.top = drawRect.top + offsetY;
		dst.bottom = drawRect.bottom - offsetY;
		return dst;
	}

	/**
	 * 画面刷新
	 */
	public void refreshCanvas(Canvas canvas) {
		// Composites onto the surface: view colour, then the board and, unless hidden, the stroke
		// layer, both through the whiteboard's zoom matrix. With a null canvas it locks and posts
		// its own frame; a passed canvas is left for the caller to post. Draws nothing while the
		// board is null.
		if (surfaceHolder != null) {
			boolean needUnlock = false;
			if (canvas == null) {
				canvas = surfaceHolder.lockCanvas();
				needUnlock = true;
			}
			synchronized (drawLock) {
				if (board != null && canvas != null) {
					canvas.drawColor(backgroundColor);
					canvas.drawBitmap(board, whiteboardView.getZoomMatrix(), paint);
					if (paintBoard != null && !isPaintsHidden) {
						canvas.drawBitmap(paintBoard, whiteboardView.getZoomMatrix(), paint);
					}
				}
			}
			if (canvas != null && needUnlock) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	public void updateSlideBitmap() {
		// Pre-renders both strips for a drag from the current page. slideBitmapToR has the
		// previous page on the left and the current page on the right; slideBitmapToL has the
		// current page on the left and the next page on the right. Page images come from each
		// frame's URL through FileUtils. A missing neighbour file is replaced by a placeholder
		// text bitmap, and a missing current file means no background.
		YLog.info(TAG, "slideByTouch updateSlideBitmap");
		if (whiteboardView.getCurrentFrameInfo() != null && whiteBoardHandler != null) {
			FrameInfo tempFrameInfo = whiteboardView.getCurrentFrameInfo();
			FrameInfo tempLastFrameInfo = whiteBoardHandler.getPreFrameInfo(tempFrameInfo.getFrameId());
			FrameInfo tempNextFrameInfo = whiteBoardHandler.getNextFrameInfo(tempFrameInfo.getFrameId());
			Bitmap tempBackgroundBitmap = null;
			// draw background
			if (null != tempFrameInfo) {
				String tempUrl = tempFrameInfo.getUrl();
				if (!StringUtils.isNullOrEmpty(tempUrl)) {
					String localPicPath = FileUtils.getFilePathByUrl(tempUrl);
					if (!StringUtils.isNullOrEmpty(localPicPath)) {
						try {
							tempBackgroundBitmap = BitmapTool.getBitmap(localPicPath, this.getWidth(), this.getHeight());
						} catch (FileNotFoundException e) {
							YLog.warn(TAG, "updateSlideBitmap FileNotFoundException");
						}
					}
				}
			}
			Bitmap bitmapToR = null, bitmapToL = null;
			if (null != tempLastFrameInfo) {
				String tempUrl = tempLastFrameInfo.getUrl();
				if (!StringUtils.isNullOrEmpty(tempUrl)) {
					String localPicPath = FileUtils.getFilePathByUrl(tempUrl);
					if (!StringUtils.isNullOrEmpty(localPicPath)) {
						try {
							bitmapToR = BitmapTool.getBitmap(localPicPath, this.getWidth(), this.getHeight());
						} catch (FileNotFoundException e) {
							YLog.warn(TAG, "updateSlideBitmap FileNotFoundException");
							bitmapToR = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bitmapToR);
							Paint p1 = new Paint();
							p1.setColor(Color.GREEN);
							canvas.drawText("Loading...", this.getWidth() / 2, this.getHeight() / 2, p1);
						}
					}
				}
			}

			// In the builder's terms, the current page is the outgoing right-hand half and the
			// previous page the incoming left-hand half.
			slideBitmapToR = getSlideToRightBitmap(tempFrameInfo, tempLastFrameInfo, bitmapToR, tempBackgroundBitmap,
					1, 1);

			if (null != tempNextFrameInfo) {
				String tempUrl = tempNextFrameInfo.getUrl();
				if (!StringUtils.isNullOrEmpty(tempUrl)) {
					String localPicPath = FileUtils.getFilePathByUrl(tempUrl);
					if (!StringUtils.isNullOrEmpty(localPicPath)) {
						try {
							bitmapToL = BitmapTool.getBitmap(localPicPath, this.getWidth(), this.getHeight());
						} catch (FileNotFoundException e) {
							YLog.warn(TAG, "updateSlideBitmap FileNotFoundException");
							bitmapToL = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bitmapToL);
							Paint p1 = new Paint();
							p1.setColor(Color.GREEN);
							canvas.drawText("Loading...", this.getWidth() / 2, this.getHeight() / 2, p1);
						}
					}
				}
			}

			slideBitmapToL = getSlideToLeftBitmap(tempFrameInfo, tempNextFrameInfo, bitmapToL, tempBackgroundBitmap, 1,
					1);

		}
	}

	/**
	 * Recycles both cached strips; slideByTouch rebuilds them on the next drag.
	 */
	public void deleteSlideBitmap() {
		if (slideBitmapToR != null) {
			slideBitmapToR.recycle();
			slideBitmapToR = null;
		}
		if (slideBitmapToL != null) {
			slideBitmapToL.recycle();
			slideBitmapToL = null;
		}
	}

	public interface OnSlideListener {
		void onSlide(int slideDirection);
	}

	public void setOnSlideListener(OnSlideListener streamBufferingListener) {
		this.onSlideListener = streamBufferingListener;
	}

	/**
	 * Marks a drag as started, so effects and background rebuilds stop drawing over the strip.
	 */
	public void slideActionDown() {
		YLog.warn(TAG, "slideByTouch slideActionDown");
		sliding = true;
	}

	/**
	 * Shows the strip window matching a drag, where mleft and mright are the dragged page's edges;
	 * it draws only when cooperation is open, though the edges are always stored. A page pulled
	 * right shows slideBitmapToR ending mleft pixels before its right end; a page pulled left
	 * shows slideBitmapToL starting -mleft pixels in. For example, width 1000 and mleft 300 shows
	 * columns 720 to 1720 of a 2020 px strip. Any other position redraws the unmoved page.
	 */
	public void slideByTouch(float mleft, float mright) {
		if (slideBitmapToL == null || slideBitmapToR == null) {
			updateSlideBitmap();
		}
		this.mLeft = mleft;
		this.mRight = mright;
		// 当协作打开时，才可以滑动
		if (WhiteboardConfig.cooperationOpened) {
			if (mleft > 0 && mright > this.getWidth()) {

				if (surfaceHolder != null && slideBitmapToR != null) {
					Canvas canvas = surfaceHolder.lockCanvas();
					RectF dst = new RectF(0, 0, this.getWidth(), this.getHeight());
					Rect src = new Rect();
					src.right = (int) (slideBitmapToR.getWidth() - mleft);
					src.left = src.right - this.getWidth();
					src.top = 0;
					src.bottom = this.getHeight();
					canvas.drawBitmap(slideBitmapToR, src, dst, this.paint);
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else if (mright < this.getWidth() && mleft < 0) {
				if (surfaceHolder != null && slideBitmapToL != null) {
					Canvas canvas = surfaceHolder.lockCanvas();
					RectF dst = new RectF(0, 0, this.getWidth(), this.getHeight());
					Rect src = new Rect();
					src.right = (int) (this.getWidth() - mleft);
					src.left = (int) (-mleft);
					src.top = 0;
					src.bottom = this.getHeight();
					canvas.drawBitmap(slideBitmapToL, src, dst, this.paint);
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else {
				// drawBackground returns early while sliding, so the flag is lowered just for this
				// call and then restored.
				boolean wasSliding = sliding;
				sliding = false;
				drawBackground(null);
				sliding = wasSliding;
			}
		}
	}

	/**
	 * Finishes a drag. Direction 2 (pulled right) or 1 (pulled left) plays the matching slide from
	 * the release offset, and 0 redraws the page. The listener is told the direction in every
	 * case, 0 included. With cooperation off nothing is drawn, and sliding is cleared either way.
	 */
	public void touchUp() {
		int direction = 0;
		int moveX = 0;
		if (WhiteboardConfig.cooperationOpened) {
			if (mLeft > 0 && mRight > this.getWidth()) {
				moveX = (int) mLeft;
				direction = 2;
			} else if (mRight < this.getWidth() && mLeft < 0) {
				moveX = (int) mLeft;
				direction = 1;
			}

			drawSlide(backgroundBitmap, direction, moveX, 1, 1);

			if (onSlideListener != null) {
				onSlideListener.onSlide(direction);
			}
			YLog.info(TAG, "slideByTouch touch up : onSlideListener");
		}
		sliding = false;
	}

	/**
	 * False when there is no current page or no handler yet, as well as when the handler reports
	 * no previous page.
	 */
	public boolean hasPreFrame() {
		boolean flag = false;
		if (whiteboardView.getCurrentFrameInfo() != null && whiteBoardHandler != null) {
			FrameInfo tempLastFrameInfo = whiteBoardHandler.getPreFrameInfo(whiteboardView.getCurrentFrameInfo()
					.getFrameId());
			if (tempLastFrameInfo != null) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	public boolean hasNextFrame() {
		boolean flag = false;
		if (whiteboardView.getCurrentFrameInfo() != null && whiteBoardHandler != null) {
			FrameInfo tempNextFrameInfo = whiteBoardHandler.getNextFrameInfo(whiteboardView.getCurrentFrameInfo()
					.getFrameId());
			if (tempNextFrameInfo != null) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	public void setSliding(boolean sliding) {
		this.sliding = sliding;
	}

	/**
	 * Must be set before the first layout or surface change, because both read the page's
	 * ConvertInfo and zoom matrix through it.
	 */
	public void setWhiteboardView(WhiteboardView whiteBoardView) {
		this.whiteboardView = whiteBoardView;

	}

	public void setHandler(WhiteBoardHandler whiteBoardHandler) {
		this.whiteBoardHandler = whiteBoardHandler;

	}

	public String getBackgroundPath() {
		return backgroundPath;
	}

	private static final int CIRCLE_R = 7;
	private static final int DISAPPEAR_AFTER_TIME = 3000;

	/**
	 * SRC makes stored vector items replace the pixels beneath instead of blending, so a
	 * translucent colour is written as is.
	 */
	private final static Xfermode MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC);
	private Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
	// 笔画path、画笔、画笔擦、速度笔数组
	private Path mPath = new Path();
	/**
	 * mBrushPaint draws the live stroke into the cache; mBrushErasePaint erases it again with
	 * CLEAR on touch up.
	 */
	private Paint mBrushPaint = new Paint();
	private Paint mBrushErasePaint = new Paint();
	/**
	 * Last point kept in mPath. Moves under TOUCH_TOLERANCE are recorded in scrPoints but do not
	 * extend the path.
	 */
	private float mX, mY;// 临时点坐标
	/**
	 * Screen points of the live stroke. The list is locked on its own monitor when cleared,
	 * appended to, copied for sending and rewritten in redrawPath.
	 */
	private List<VectorPoint> scrPoints = new ArrayList<VectorPoint>();

	private int paintColor = Color.GREEN;
	private int paintLineWidth = 3;
	/**
	 * Minimum move, in pixels, before a path segment is added; also the inset used when clamping
	 * points into the page rect.
	 */
	private static final float TOUCH_TOLERANCE = 4;
	/**
	 * Page rectangle in view pixels, recomputed from the ConvertInfo before each use that clamps
	 * or clips.
	 */
	private final RectF mDst = new RectF();

	private Paint tracePaint = new Paint(); // 光标

	private Path tracePath;
	/**
	 * Outline of the last remote rectangle cursor; the next paint(frame, canvas) clears it from
	 * the stroke layer before redrawing.
	 */
	private RectF traceRect; // 光标线框

	/**
	 * Set between onPause and onResume; while set, onLayout skips rebuilding the stroke layer.
	 */
	boolean activityPaused = false;

	/**
	 * The eraser is 3 px wider than the brush, so drawing the same path with CLEAR covers the
	 * whole live stroke, antialiased edge included.
	 */
	private void initPaints() {
		bitmapPaint.setAntiAlias(true);
		// 画笔
		mBrushPaint.setAntiAlias(true);
		mBrushPaint.setStyle(Paint.Style.STROKE);
		mBrushPaint.setDither(true);
		mBrushPaint.setXfermode(null);
		mBrushPaint.setAlpha(0xFF);
		mBrushPaint.setStrokeWidth(paintLineWidth);
		mBrushPaint.setColor(paintColor);
		// 橡皮擦
		mBrushErasePaint.setAntiAlias(true);
		mBrushErasePaint.setStyle(Paint.Style.STROKE);
		mBrushErasePaint.setDither(true);
		mBrushErasePaint.setAlpha(0xFF);
		mBrushErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mBrushErasePaint.setStrokeWidth(paintLineWidth + 3);
		// 光标
		tracePaint.setAntiAlias(true);
		tracePaint.setStyle(Paint.Style.STROKE);
		tracePaint.setDither(true);
		tracePaint.setXfermode(null);
		tracePaint.setAlpha(0xFF);
		tracePaint.setStrokeWidth(paintLineWidth);
		tracePaint.setColor(paintColor);
	}

	/**
	 * Last point added; addTrackPoint compares against it to drop exact repeats.
	 */
	private VectorPoint tempPoint;

	private View.OnTouchListener wOnTouchListener;

	private View touchView;

	/**
	 * Registers a listener that sees every event monTouchEvent gets, with who passed as the
	 * event's view.
	 */
	public void setOnTouchListener(View who, View.OnTouchListener onTouchListener) {
		wOnTouchListener = onTouchListener;
		touchView = who;
	}

	/**
	 * Every event first goes to the listener from setOnTouchListener. Only DOWN, MOVE, UP and
	 * CANCEL are handled; CANCEL only ends the touch and applies a deferred repaint. Always returns true,
	 * so the view consumes the gesture.
	 */
	public boolean monTouchEvent(MotionEvent event) {
		Log.d("DEBUG", "xxxxx PaintView.onTouchEvent : " + event.getAction());
		if (wOnTouchListener != null) {
			wOnTouchListener.onTouch(touchView, event);
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		// A new stroke resets clearDraw, so clearDraw() silences only the stroke in progress.
		case MotionEvent.ACTION_DOWN:
			clearDraw = false;
			touching = true;
			touch_start(x, y);
			refreshCanvas(null);
			break;
		case MotionEvent.ACTION_UP:
			actionUp(x, y);
			touching = false;
			break;
		case MotionEvent.ACTION_MOVE:
			touch_move(x, y);
			refreshCanvas(null);
			break;
		// A cancelled stroke is neither finished nor reported, but a repaint deferred during it is
		// applied now.
		case MotionEvent.ACTION_CANCEL:
			touching = false;
			if (needRepaint) {
				rePaint();
			}
			needRepaint = false;
			break;
		}
		return true;
	}

	public void actionUp(float x, float y) {
		touch_up(x, y);
		refreshCanvas(null);
	}

	/**
	 * While true, the live stroke is neither broadcast nor reported as finished.
	 */
	boolean clearDraw = false;

	public void clearDraw() {
		clearDraw = true;
	}

	/**
	 * True between touch down and up or cancel; while it is set, drawBackground does nothing and
	 * paint(frame) defers.
	 */
	private boolean touching = false;

	/**
	 * Clamps the point to stay TOUCH_TOLERANCE inside the page rect; with a right edge of 800, x
	 * 850 becomes 796. It then starts a new path and point list, and draws and broadcasts the
	 * first point.
	 */
	private void touch_start(float x, float y) {
		SizeUtils.convertDestRect(mDst, mWidth, mHeight, whiteboardView.getConvertInfo());
		x = x > mDst.right ? mDst.right - TOUCH_TOLERANCE : x;
		x = x < mDst.left ? mDst.left + TOUCH_TOLERANCE : x;
		y = y > mDst.bottom ? mDst.bottom - TOUCH_TOLERANCE : y;
		y = y < mDst.top ? mDst.top + TOUCH_TOLERANCE : y;
		synchronized (scrPoints) {
			scrPoints.clear();
		}
		mPath = new Path();
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
		addTrackPoint((int) x, (int) y);
		drawBrushPaintPath();
	}

	/**
	 * Every distinct point is recorded, but the path only grows once the finger has moved 4 px on
	 * either axis. It then adds a quadratic curve to the midpoint between the last kept point and
	 * this one; from (0,0) to (10,0) it curves to (5,0).
	 */
	private void touch_move(float x, float y) {
		SizeUtils.convertDestRect(mDst, mWidth, mHeight, whiteboardView.getConvertInfo());
		x = x > mDst.right ? mDst.right - TOUCH_TOLERANCE : x;
		x = x < mDst.left ? mDst.left + TOUCH_TOLERANCE : x;
		y = y > mDst.bottom ? mDst.bottom - TOUCH_TOLERANCE : y;
		y = y < mDst.top ? mDst.top + TOUCH_TOLERANCE : y;
		addTrackPoint((int) x, (int) y); // 添加点
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
			mX = x;
			mY = y;
			drawBrushPaintPath();
		}
	}

	/**
	 * Draws the whole live path into the cache and copies the cache into the stroke layer. The
	 * cursor update is sent on a new thread, so the listener runs off the touch thread. The touch
	 * handler refreshes the surface afterwards.
	 */
	private void drawBrushPaintPath() {
		paintCacheCavas.drawPath(mPath, mBrushPaint);
		invalidatePaintBoard();

		new Thread(new Runnable() {

			@Override
			public void run() {
				sendCursorReq();
			}
		}).start();

	}

	/**
	 * Broadcasts the live stroke as a cursor trace: all points since touch down, converted to page
	 * coordinates, each with a fixed 100 ms interval. The colour code is 2 unless the brush is one
	 * of two specific colours, which map to 101 and 102, the same codes onCursorBroadcast maps
	 * back. Nothing is sent without a current page, after clearDraw(), or with no points.
	 */
	final void sendCursorReq() {
		if (whiteboardView.getCurrentFrameInfo() == null) {
			return;
		}
		if (clearDraw) {
			return;
		}
		List<VectorPoint> points;
		synchronized (scrPoints) {
			if (scrPoints.size() <= 0) {
				return; // 无绘图路径 不发送
			}
			// Copied under the lock so the touch thread can keep appending while the broadcast is
			// built.
			points = new ArrayList<VectorPoint>(convertSrcToDst(scrPoints));
		}
		if (points == null || points.size() == 0) {
			return;
		}
		// 发送画图广播
		CursorBroadcast mBroadcast = new CursorBroadcast();
		mBroadcast.setCursor_type((byte) 2);
		int cursor_color = 2;
		// 画笔颜色
		if (paintColor == Color.parseColor("#cd007ac4")) {
			cursor_color = 101;
		} else if (paintColor == Color.parseColor("#cdff9e00")) {
			cursor_color = 102;
		}

		mBroadcast.setCursor_color((byte) cursor_color);
		mBroadcast.setMsec(WhiteboardConfig.getCurrentMsec());
		mBroadcast.setFrameId(whiteboardView.getCurrentFrameInfo().getFrameId());

		ArrayList<CursorTraceData> dataTraces = new ArrayList<CursorTraceData>();
		CursorTraceData trace;
		for (VectorPoint point : points) {
			trace = new CursorTraceData();
			// Coordinates are narrowed to short to fit the trace format.
			trace.x = (short) point.m_x;
			trace.y = (short) point.m_y;
			trace.time_interval = 100;// 默认时间间隔100ms
			dataTraces.add(trace);
		}
		mBroadcast.setCursor_trace(dataTraces);
		if (drawingListener != null) {
			drawingListener.onDrawingBrush(mBroadcast);
		}
	}

	/**
	 * Ends the stroke. It erases the live path from the cache with the wider CLEAR paint. Unless
	 * clearDraw is set, it redraws the stroke from the page-converted points and reports them
	 * through onDrawBrushFinished. A repaint deferred during the stroke is applied last.
	 */
	private void touch_up(float x, float y) {
		SizeUtils.convertDestRect(mDst, mWidth, mHeight, whiteboardView.getConvertInfo());
		x = x > mDst.right ? mDst.right - TOUCH_TOLERANCE : x;
		x = x < mDst.left ? mDst.left + TOUCH_TOLERANCE : x;
		y = y > mDst.bottom ? mDst.bottom - TOUCH_TOLERANCE : y;
		y = y < mDst.top ? mDst.top + TOUCH_TOLERANCE : y;
		addTrackPoint((int) x, (int) y);
		// lineTo the last kept point finishes the half segment left open by the midpoint curves.
		mPath.lineTo(mX, mY);
		paintCacheCavas.drawPath(mPath, mBrushErasePaint);
		invalidatePaintBoard();
		if (!clearDraw) {
			if (scrPoints.size() <= 0) {
				return; // 无绘图路径 不发送
			}
			List<VectorPoint> gpPoint = convertSrcToDst(scrPoints);

			redrawPath(gpPoint);
			// 发送画图广播
			if (drawingListener != null) {
				drawingListener.onDrawBrushFinished(gpPoint);
			}
		}
		if (needRepaint) {
			rePaint();
		}
		needRepaint = false;

		touching = false;
	}

	/**
	 * Replaces the stroke layer with the cache under drawLock, so refreshCanvas never sees it half
	 * drawn. It needs onLayout to have created both bitmaps.
	 */
	private void invalidatePaintBoard() {
		synchronized (drawLock) {
			paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			paintCanvas.drawBitmap(paintBoardCache, null, paintRect, paint);
		}
	}

	/**
	 * Maps screen points to page coordinates with convertDstToSrc, collecting the results into a
	 * new list. With no ConvertInfo the input list itself is returned. It also refreshes mDst.
	 */
	private List<VectorPoint> convertSrcToDst(List<VectorPoint> points) {
		ConvertInfo info = whiteboardView.getConvertInfo();
		if (info != null) {
			SizeUtils.convertDestRect(mDst, mWidth, mHeight, info);
			int size = points.size();
			List<VectorPoint> list = new ArrayList<VectorPoint>();
			for (int i = 0; i < size; i++) {
				if (i >= size) {
					i = size - 1;
				}
				VectorPoint point = points.get(i);
				point = info.convertDstToSrc(point);
				list.add(point);
			}
			return list;
		}
		return points;
	}

	/**
	 * Replaces each screen point, in place and index by index, with its page point mapped back by
	 * changeX and changeY, then draws the resulting path into the cache. gpPoint must be no longer
	 * than scrPoints; in touch_up it is derived from scrPoints, so the lengths match.
	 */
	private void redrawPath(List<VectorPoint> gpPoint) {
		List<VectorPoint> list = new ArrayList<VectorPoint>();
		VectorPoint point;
		VectorPoint temp;
		synchronized (scrPoints) {
			for (int i = 0; i < gpPoint.size(); i++) {
				point = gpPoint.get(i);
				temp = scrPoints.get(i);
				temp.m_x = whiteboardView.getConvertInfo().changeX(point.m_x);
				temp.m_y = whiteboardView.getConvertInfo().changeY(point.m_y);
				list.add(temp);
			}
			scrPoints.clear();
			scrPoints.addAll(list);
		}
		drawPointsPath(scrPoints, paintCacheCavas, mBrushPaint);
		invalidatePaintBoard();
	}

	/**
	 * Same smoothing as touch_move, except that the anchor moves on every point, so small moves
	 * still shift where the next curve starts. It needs at least one point, and the path ends with
	 * a straight line to the last point.
	 */
	private void drawPointsPath(List<VectorPoint> points, Canvas canvas, Paint paint) {
		int x = points.get(0).m_x, y = points.get(0).m_y;
		Path path = new Path();
		path.moveTo(x, y);
		float dx, dy;
		for (int i = 0; i < points.size(); i++) {
			VectorPoint p = points.get(i);
			dx = Math.abs(p.m_x - x);
			dy = Math.abs(p.m_y - y);
			if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
				path.quadTo(x, y, (x + p.m_x) / 2, (y + p.m_y) / 2);
			}
			x = p.m_x;
			y = p.m_y;
		}
		path.lineTo(x, y);
		canvas.drawPath(path, paint);
	}

	/**
	 * Only consecutive duplicates are dropped; returning to an earlier point still adds it.
	 */
	private void addTrackPoint(int x, int y) {
		if (tempPoint == null || tempPoint.m_x != x || tempPoint.m_y != y) {
			tempPoint = new VectorPoint();
			tempPoint.m_x = x;
			tempPoint.m_y = y;
			synchronized (scrPoints) {
				scrPoints.add(tempPoint);
			}
		}
	}

	public void close() {

	}

	public void start() {
	}

	/**
	 * 画成图
	 */
	private void paint(FrameInfo frame, Canvas paintCanvas) {
		// Draws a frame's stored vector items onto paintCanvas. The remote cursor rectangle is
		// wiped first, and a frame whose clear flag is set draws nothing more. An item is skipped
		// when marked deleted (modifyType 1), or when another item names it as replaced, by paint
		// id or by uid.
		if (frame == null || paintCanvas == null) {
			YLog.warn(TAG, "paint frame or paintCanvas is null ! frame=" + frame + ", paintCanvas=" + paintCanvas);
			return;
		}
		if (traceRect != null) {
			paintCanvas.drawRoundRect(traceRect, 10, 10, mBrushErasePaint);
			traceRect = null;
		}
		if (frame.isClearHappened()) {
			YLog.warn(TAG, "paint isClearHappened !");
			return;
		}

		List<PaintData> allPaintData = frame.getAllPaintData();
		// First pass: collects the ids of every item some other item replaces, so the second pass
		// can skip the originals with one lookup each.
		for (PaintData paintData : allPaintData) {
			if (hasModifiedFrom(paintData)) {
				frame.modifySet.add(paintData.getDrawData().paintUidModifiedFrom);
			}
		}

		Paint mPaint = new Paint();
		VectogramData temp;
		for (PaintData paintData : allPaintData) {
			if (paintData == null) {
				continue;
			}
			try {
				if (paintData.getDrawData() == null)
					continue;
				// 已经被删除的，淘汰
				if (paintData.getDrawData().modifyType == 1) {
					continue;
				} else if (frame.modifySet != null && frame.modifySet.contains(paintData.getPaintId())) {
					continue;
				} else if ((frame.modifySet != null && frame.modifySet.contains(paintData.getDrawData().paintUid))) {
					continue;
				}
			} catch (NullPointerException e) {
				// A null inside an item's data is logged, and the item still goes on to be drawn.
				YLog.error(TAG, "", e);
			}
			temp = new VectogramData(paintData.getDrawData(), whiteboardView.getConvertInfo());
			// One Paint is reused for all items, so it is reset for each item; only brush items
			// also get stroke style and dither.
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setXfermode(MODE);
			mPaint.setColor(temp.color);
			mPaint.setStrokeWidth(paintLineWidth);
			switch (temp.type) {
			case 0:// 矩形
				drawRect(paintCanvas, temp, mPaint);
				break;
			case 1:// 椭圆
				drawEllipse(paintCanvas, temp, mPaint);
				break;
			case 2:// 箭头
				drawArrow(paintCanvas, temp, mPaint);
				break;
			case 3:// BRUSH
				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setDither(true);
				drawBrush(paintCanvas, temp, mPaint);
				break;
			case 4:// 文字
				drawEdit(paintCanvas, temp, mPaint);
				break;
			case 5:// 擦除
				erase(paintCanvas, temp, mPaint);
				break;
			}
		}

	}

	public boolean isTouching() {
		return touching;
	}

	/**
	 * Rebuilds the stroke layer from the frame and refreshes the surface unless an animation is
	 * playing. During a live stroke it only sets needRepaint, so the stroke in progress is not
	 * wiped; touch up or cancel then calls rePaint.
	 */
	public void paint(FrameInfo frame) {
		if (frame == null) {
			YLog.warn(TAG, "paint frame is null !");
		} else {
			if (!touching) {
				paintCacheCavas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				paint(frame, paintCacheCavas);
				invalidatePaintBoard();
				Log.i("testPaint", "testPaint : " + isPlayingAnimation());
				if (!isPlayingAnimation()) {
					refreshCanvas(null);
				}
			} else {
				needRepaint = true;
			}
		}
	}

	private boolean needRepaint = false;

	private boolean hasModifiedFrom(PaintData paintData) {

		if (paintData != null && paintData.getDrawData() != null && paintData.getDrawData().paintUidModifiedFrom != null
				&& paintData.getDrawData().paintUidModifiedFrom.length() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Draws the shaft and an 8 px head. The points (0,0), (-8,4) and (-8,-4) are rotated by the
	 * line's angle and moved to its end. For a shaft pointing right, the head lines run from the
	 * end to points 8 px back and 4 px above and below.
	 */
	private void drawArrow(Canvas canvas, VectogramData mPath, Paint paint) {
		double angle = Math.atan2((mPath.endY - mPath.beginY), (mPath.endX - mPath.beginX));// 得到角度
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);

		Point[] source = { new Point(0, 0), new Point(-8, 4), new Point(-8, -4) }; // 箭头
		Point[] points = new Point[3];

		for (int i = 0; i < source.length; i++) {
			points[i] = new Point((int) (source[i].x * cos - source[i].y * sin + mPath.endX),
					(int) (source[i].y * cos + source[i].x * sin + mPath.endY));
		}

		canvas.drawLine(mPath.beginX, mPath.beginY, mPath.endX, mPath.endY, paint);
		canvas.drawLine(points[0].x, points[0].y, points[1].x, points[1].y, paint);
		canvas.drawLine(points[0].x, points[0].y, points[2].x, points[2].y, paint);
	}

	private void drawBrush(Canvas canvas, VectogramData mPath, Paint paint) {
		drawPointsPath(mPath.listPoint, canvas, paint);
	}

	/**
	 * Text size is the absolute value of lfWidth * mHeight / 375, so lfWidth -20 in a 750 px view
	 * gives 40 px; a zero result keeps the default size. Text is laid out without wrapping (30000
	 * px width), clipped to the page rect and drawn at beginX, beginY. The strike-out line is
	 * drawn after the clip is restored, half a text size below beginY and across the measured
	 * width.
	 */
	private void drawEdit(Canvas canvas, VectogramData temp, Paint paint) {

		TextPaint tp = new TextPaint();
		tp.setColor(paint.getColor());
		tp.setStrokeWidth(paint.getStrokeWidth());
		tp.setTextAlign(Paint.Align.LEFT);
		tp.setAntiAlias(true);
		tp.setXfermode(MODE);
		long w = temp.font.lfWidth * mHeight / 375;
		if (w < 0) {
			w = w * -1;
		}
		if (w != 0) {
			tp.setTextSize(w);
		}
		if (((temp.font.lfItalic))) {
			// 倾斜0 ~ -1
			tp.setTextSkewX(-0.25f);
		}
		if ((temp.font.lfUnderline)) {
			tp.setUnderlineText(true);
		}

		tp.getFontMetrics();
		float x = temp.beginX, y = temp.beginY;
		StaticLayout staticLayout = new StaticLayout(temp.text, tp, 30000, Layout.Alignment.ALIGN_NORMAL, 1F, 0, true);
		canvas.save();
		SizeUtils.convertDestRect(mDst, mWidth, mHeight, whiteboardView.getConvertInfo());
		canvas.clipRect(mDst);
		canvas.translate(x, y);// 将画布移动到文字起点
		staticLayout.draw(canvas);
		canvas.restore();// 恢复画布

		if ((temp.font.lfStrikeOut)) {
			tp.setStrokeWidth(1.5f);
			float centerY = temp.beginY + w / 2f;
			canvas.drawLine(x, centerY, x + tp.measureText(temp.text), centerY, tp);
		}

	}

	/**
	 * Outline of the oval inscribed in the item's begin/end box.
	 */
	private void drawEllipse(Canvas canvas, VectogramData temp, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);
		RectF oval2 = new RectF(temp.beginX, temp.beginY, temp.endX, temp.endY);
		canvas.drawOval(oval2, paint);// 画椭圆

	}

	private void erase(Canvas canvas, VectogramData temp, Paint paint) {
	}

	/**
	 * A zero-width or zero-height box is widened by 1 px so it still shows, and the corners are
	 * sorted so any drag direction works. This changes temp's end point.
	 */
	private void drawRect(Canvas canvas, VectogramData temp, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);
		if (temp.beginX == temp.endX) {
			temp.endX += 1;
		}
		if (temp.beginY == temp.endY) {
			temp.endY += 1;
		}

		int left = temp.beginX > temp.endX ? temp.endX : temp.beginX;
		int right = temp.beginX > temp.endX ? temp.beginX : temp.endX;
		int top = temp.beginY > temp.endY ? temp.endY : temp.beginY;
		int bottom = temp.beginY > temp.endY ? temp.beginY : temp.endY;
		canvas.drawRoundRect(new RectF(left, top, right, bottom), 10, 10, paint);
	}

	/**
	 * onDrawingBrush receives the live trace from a background thread during the stroke;
	 * onDrawBrushFinished receives the page-coordinate points on touch up.
	 */
	public interface OnDrawingListener {
		public void onDrawBrushFinished(List<VectorPoint> points);

		public void onDrawingBrush(CursorBroadcast broadcast);
	}

	public void setOnDrawingListener(OnDrawingListener drawingListener) {
		this.drawingListener = drawingListener;
	}

	private OnDrawingListener drawingListener = null;

	/**
	 * Clears both stroke bitmaps and refreshes; it does nothing before onLayout creates them. The
	 * frame's stored items are untouched, so the next paint(frame) brings them back.
	 */
	public void clearPaints() {
		if (paintCanvas != null) {
			paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			paintCacheCavas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			refreshCanvas(null);
		}
	}

	public void onPause() {
		activityPaused = true;
	}

	public void onResume() {
		activityPaused = false;
	}

	public void rePaint() {
		paint(whiteboardView.getCurrentFrameInfo());
	}

	public int getPaintColor() {
		return paintColor;
	}

	public void setPaintColor(int paintColor) {
		this.paintColor = paintColor;
		mBrushPaint.setColor(paintColor);
	}

	public void setPaintColor(String paintColor) {
		int color = Color.parseColor(paintColor);
		setPaintColor(color);
	}

	public int getPaintLineWidth() {
		return paintLineWidth;
	}

	/**
	 * The width also applies to stored items and to the cursor colours 101 and 102; the eraser
	 * stays 3 px wider.
	 */
	public void setPaintLineWidth(int paintLineWidth) {
		this.paintLineWidth = paintLineWidth;
		mBrushPaint.setStrokeWidth(paintLineWidth);// 画笔宽度
		mBrushErasePaint.setStrokeWidth(paintLineWidth + 3);
	}

	private boolean isPaintsHidden = false;

	/**
	 * Only hides the stroke layer in refreshCanvas; strokes keep being drawn into it.
	 */
	public void hidePaints() {
		if (!isPaintsHidden) {
			isPaintsHidden = true;
			refreshCanvas(null);
		}
	}

	public void showPaints() {
		if (isPaintsHidden) {
			isPaintsHidden = false;
			refreshCanvas(null);
		}
	}

	/**
	 * @return true 没有显示笔迹
	 */
	public boolean isPaintsHidden() {
		return isPaintsHidden;
	}

	/**
	 * Draws a remote cursor into the stroke layer; mDst is refreshed first because the point
	 * conversion clamps against it. Colour codes 1 to 4 pick fixed colours, 101 and 102 pick a
	 * colour plus the local line width, and anything else uses the local brush colour. Type 2
	 * draws a trace, type 3 a rectangle, and other types nothing.
	 */
	public void onCursorBroadcast(CursorBroadcast broadcast) {
		SizeUtils.convertDestRect(mDst, mWidth, mHeight, whiteboardView.getConvertInfo());

		switch (broadcast.getCursor_color()) {
		case 1:
			tracePaint.setColor(Color.BLACK);
			break;
		case 2:
			tracePaint.setColor(Color.RED);
			break;
		case 3:
			tracePaint.setColor(Color.parseColor("#FF0090F4"));
			break;
		case 4:
			tracePaint.setColor(Color.parseColor("#FFC0E23C"));
			break;
		case 101:
			tracePaint.setColor(Color.parseColor("#cd007ac4"));
			tracePaint.setStrokeWidth(paintLineWidth);
			break;
		case 102:
			tracePaint.setColor(Color.parseColor("#cdff9e00"));
			tracePaint.setStrokeWidth(paintLineWidth);
			break;
		default:
			tracePaint.setColor(paintColor);
			break;
		}

		switch (broadcast.getCursor_type()) {
		case 2:// 笔迹
			drawPathOnCursorBroadcast(broadcast);
			break;
		case 3:// 矩形框
			drawRectOnCursorBroadcast(broadcast);
			break;

		default:
			break;
		}
	}

	/**
	 * 绘制光标笔迹<br/>
	 * 
	 * @param broadcast
	 */
	private void drawPathOnCursorBroadcast(CursorBroadcast broadcast) {
		// Smooths the trace like a live stroke, but the anchor only moves on accepted points. It
		// needs at least one trace point. It draws on top of whatever is already in the cache, so
		// successive traces accumulate until the next repaint.
		tracePath = new Path();
		ArrayList<CursorTraceData> traces = broadcast.getCursor_trace();
		CursorTraceData temp = getStandardTraceData(traces.get(0));

		tracePath.moveTo(temp.x, temp.y);
		float x = temp.x, y = temp.y;
		float dx, dy;
		for (int i = 1; i < traces.size(); i++) {
			temp = getStandardTraceData(traces.get(i));
			dx = Math.abs(temp.x - x);
			dy = Math.abs(temp.y - y);
			if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
				tracePath.quadTo(x, y, (x + temp.x) / 2, (y + temp.y) / 2);
				x = temp.x;
				y = temp.y;
			}
		}

		paintCacheCavas.drawPath(tracePath, tracePaint);
		invalidatePaintBoard();
		if (!isPlayingAnimation()) {
			refreshCanvas(null);
		}
	}

	/**
	 * 绘制笔迹的矩形边框<br/>
	 * 
	 * @param broadcast
	 */
	private void drawRectOnCursorBroadcast(CursorBroadcast broadcast) {

		// Needs two points. It rebuilds the cache from the current frame first, so an earlier
		// rectangle vanishes. It then draws the new rectangle and keeps it in traceRect, so the
		// next paint(frame, canvas) erases it.
		ArrayList<CursorTraceData> traces = broadcast.getCursor_trace();
		if (traces.size() < 2) {
			return;
		}
		paintCacheCavas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		if (whiteboardView.getCurrentFrameInfo() != null) {
			paint(whiteboardView.getCurrentFrameInfo(), paintCacheCavas);
		}

		CursorTraceData point0 = getStandardTraceData(traces.get(0));
		CursorTraceData point1 = getStandardTraceData(traces.get(1));
		// Equal corners are pulled 1 px apart so the rectangle has size.
		if (point0.x == point1.x) {
			point1.x++;
		}
		if (point0.y == point1.y) {
			point1.y++;
		}
		short left = point1.x > point0.x ? point0.x : point1.x;
		short right = point1.x > point0.x ? point1.x : point0.x;
		short top = point1.y > point0.y ? point0.y : point1.y;
		short bottom = point1.y > point0.y ? point1.y : point0.y;
		traceRect = new RectF(left, top, right, bottom);
		paintCacheCavas.drawRoundRect(traceRect, 10, 10, tracePaint);
		invalidatePaintBoard();
		if (!isPlayingAnimation()) {
			refreshCanvas(null);
		}

	}

	/**
	 * 转换点坐标，保证映射后在画面内
	 * 
	 * @param data
	 * @return
	 */
	private CursorTraceData getStandardTraceData(CursorTraceData data) {
		// Converts the trace point in place, so the broadcast's own data ends up in view pixels.
		// It then clamps the point to TOUCH_TOLERANCE inside mDst, which callers must have
		// refreshed.
		data.x = (short) whiteboardView.getConvertInfo().changeX(data.x);
		data.y = (short) whiteboardView.getConvertInfo().changeY(data.y);
		data.x = (data.x > mDst.right ? (short) (mDst.right - TOUCH_TOLERANCE) : data.x);
		data.x = (data.x < mDst.left ? (short) (mDst.left + TOUCH_TOLERANCE) : data.x);
		data.y = (data.y > mDst.bottom ? (short) (mDst.bottom - TOUCH_TOLERANCE) : data.y);
		data.y = (data.y < mDst.top ? (short) (mDst.top + TOUCH_TOLERANCE) : data.y);
		return data;
	}

	/**
	 * Has the same effect as refreshCanvas(null) when the surface can be locked.
	 */
	private void drawPaintToView() {
		if (surfaceHolder != null) {
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				refreshCanvas(canvas);
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	/**
	 * Full-size rectangle used when copying the cache into the stroke layer.
	 */
	private Rect paintRect;
	private Canvas paintCanvas, paintCacheCavas;

	/**
	 * On every layout, first redraws the board: the background alone, or the static elements when
	 * the page has an animation pak. Then, unless paused, it recreates the stroke layer and cache
	 * at the new size and repaints the current frame's strokes into them. Strokes not stored in
	 * the frame are lost. An out-of-memory error is logged and stops the rebuild.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		FrameInfo nowFrameInfo = whiteboardView.getCurrentFrameInfo();
		if (nowFrameInfo != null) {
			String backPakUrl = nowFrameInfo.getBackPakUrl();
			String pakUrl = nowFrameInfo.getAnimPakUrl();
			backPakUrl = nowFrameInfo.getBackPakUrl();
			if (StringUtils.isNullOrEmpty(pakUrl)) {
				drawBackground(null);
			} else {
				whiteboardView.drawStaticElement(getLastGoFrameMsec());
			}
		} else {
			drawBackground(null);
		}
		if (activityPaused) {
			YLog.info(TAG, "PaintView.onLayout is not running foreground!");
			return;
		}
		try {
			mWidth = right - left;
			mHeight = bottom - top;
			YLog.info(TAG, "PaintView.onLayout mWidth=" + mWidth + ", mHeight=" + mHeight);
			SizeUtils.convertDestRect(mDst, mWidth, mHeight, whiteboardView.getConvertInfo());
			// paintBoardCache is a mutable copy of the new empty layer, so both bitmaps start
			// transparent and the same size.
			paintBoard = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);

			paintBoardCache = paintBoard.copy(Bitmap.Config.ARGB_8888, true);
			paintCanvas = new Canvas(paintBoard);
			paintCacheCavas = new Canvas(paintBoardCache);
			paintRect = new Rect(0, 0, mWidth, mHeight);

			if (nowFrameInfo != null) {
				paint(nowFrameInfo);
			}
		} catch (OutOfMemoryError e) {
			YLog.error(TAG, "", e);
		}

	}

}
