/*
 * Stacks a drawing surface (AnimationView), a blank layer and a cursor overlay in one frame, and
 * adds pinch-zoom, panning and swipe paging through a shared zoom matrix. Callers switch pages
 * with goOldFrame, which uses one background image URL, or goNewFrame, which uses separate
 * background and animation packs. notifyDownloadFinished matches each finished download to the
 * current frame's URLs, unpacks it, and queues messages to a main-thread handler that paints
 * backgrounds, slides and static shapes. Frame state is shared by these paths: the current frame,
 * the unpacked packs, board size, the largest msec seen per frame id and the flash index reached
 * per frame.
 */
package com.yy.android.whiteboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.yy.android.whiteboard.download.http.DownloadNotifyRes;
import com.yy.android.whiteboard.handler.WhiteBoardHandler;
import com.yy.android.whiteboard.http.HttpResult;
import com.yy.android.whiteboard.log.YLog;
import com.yy.android.whiteboard.model.WhiteboardConfig;
import com.yy.android.whiteboard.model.data.ConvertInfo;
import com.yy.android.whiteboard.model.data.EffectInfo;
import com.yy.android.whiteboard.model.data.FileInfo;
import com.yy.android.whiteboard.model.data.Frame2ShapeOperateInfo;
import com.yy.android.whiteboard.model.data.FrameInfo;
import com.yy.android.whiteboard.model.data.PakFileInfo;
import com.yy.android.whiteboard.model.data.PakInfo;
import com.yy.android.whiteboard.model.data.PakRstJson;
import com.yy.android.whiteboard.model.data.ShapeInfo;
import com.yy.android.whiteboard.model.data.ShapeOperateInfo;
import com.yy.android.whiteboard.model.data.broadcast.CursorBroadcast;
import com.yy.android.whiteboard.utils.BitmapTool;
import com.yy.android.whiteboard.utils.FileUtils;
import com.yy.android.whiteboard.utils.SizeUtils;
import com.yy.android.whiteboard.utils.StringUtils;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class WhiteboardView extends FrameLayout {
    private static final String TAG = "WhiteboardView";
    /** 画旧版本背景标记 */
    private static final int DRAW_OLD_BACKGROUND = 1001;
    /** 画笔标记 */
    private static final int DRAW_PAINT = 1002;
    /** 画新版本背景标记 */
    private static final int SET_NEW_BACKGROUND_BITMAP = 1003;
    /** 画静态元素标记 */
    private static final int DRAW_STATIC_ELEMENT = 1004;
    /** 旧版本滑动页面标记 */
    private static final int DRAW_SLIDE_OLD = 1005;
    /** 新版本滑动页面标记 */
    private static final int DRAW_SLIDE_NEW = 1006;
    /** 清除画板标记 */
    private static final int CLEAR_PAINTS = 1007;

    private FrameLayout viewParent;
    /**
     * Unpacked background pack; null until notifyDownloadFinished unpacks the file whose URL
     * equals backgroundPakUrl, and reset to null by goNewFrame.
     */
    private PakInfo backPakInfo;
    /**
     * Unpacked animation pack; its result JSON supplies the board size, the background file name,
     * the shape list and the effect list.
     */
    private PakInfo animationPakInfo;
    /**
     * Compared with each finished download's URL to decide which pack arrived; both pack URLs are
     * taken from the frame in goNewFrame.
     */
    private String backgroundPakUrl;
    private String animationPakUrl;
    /**
     * Local path of the single-image background used by goOldFrame; replaced by the downloaded
     * path when that download completes.
     */
    private String oldBackgroundPath;
    private String oldBackgroundUrl;
    private CursorDelegate cursorDelegate;
    private ViewPager viewPager;
    AnimationView animationView;
    /**
     * Scale and offset data between view pixels and board units, rebuilt by resizeConvertInfo; it
     * stays null until the first resize, and cursor broadcasts are ignored while it is null.
     */
    private ConvertInfo convertInfo;

    /**
     * Frame shown now; goOldFrame, goNewFrame and notifyPaintEvent replace it, and the handler and
     * the shape filters read it later.
     */
    FrameInfo currentFrameInfo;

    private int mWidth;
    private int mHeight;

    /**
     * Per frame id, the flash index an animation has reached; drawAnimationIndex and
     * drawAnimations update it, and the static shape filter reads it.
     */
    private ArrayList<Frame2ShapeOperateInfo> frame2ShapeOperateInfos;

    /**
     * Bound to the main looper, so each drawing step queued here runs on the UI thread in send
     * order, including messages sent from background threads.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case DRAW_OLD_BACKGROUND:
                    YLog.info(TAG, "DRAW_OLD_BACKGROUND");
                    drawOldBackground();
                    break;
                case DRAW_PAINT:
                    YLog.info(TAG, "DRAW_PAINT");
                    if (animationView != null && currentFrameInfo != null) {
                        try {
                            // Errors thrown while painting are logged and swallowed, so the
                            // handler keeps processing later messages.
                            animationView.paint(currentFrameInfo);
                        } catch (Exception e) {
                            YLog.error(TAG, "", e);
                        }
                    }
                    break;
                case SET_NEW_BACKGROUND_BITMAP:
                    YLog.info(TAG, "DRAW_NEW_BACKGROUND");
                    setNewBackgroundBitmap();
                    break;
                case DRAW_STATIC_ELEMENT:
                    YLog.info(TAG, "DRAW_STATIC_ELEMENT");
                    // Message.getData creates an empty Bundle when none was set, so a message sent
                    // with sendEmptyMessage, as drawSlideNew sends it, reaches here with no "msec"
                    // key and getLong returns 0.
                    if (bundle != null) {
                        long msec = bundle.getLong("msec");
                        drawStaticElement(msec);
                    }
                    break;
                case DRAW_SLIDE_OLD:
                    YLog.info(TAG, "DRAW_SLIDE_OLD");
                    if (bundle != null) {
                        int slideDirection = bundle.getInt("slideDirection");
                        // The old-style slide always starts at offset 0; only the direction comes
                        // from the message.
                        drawSlideOld(slideDirection, 0);
                    } else {
                        drawSlideOld(1, 0);
                    }
                    break;
                case DRAW_SLIDE_NEW:
                    YLog.info(TAG, "DRAW_SLIDE_NEW");
                    if (bundle != null) {
                        int slideDirection = bundle.getInt("slideDirection");
                        drawSlideNew(slideDirection);
                    } else {
                        drawSlideNew(0);
                    }
                    break;
                case CLEAR_PAINTS:
                    YLog.info(TAG, "CLEAR_PAINTS");
                    if (animationView != null) {
                        animationView.clearPaints();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private ScaleGestureDetector mScaleDetector;
    /**
     * Largest msec seen per frame id. goOldFrame and goNewFrame use the larger of the stored and
     * the passed value: stored 500 with a call at 300 uses 500, while a call at 800 stores and
     * uses 800.
     */
    private HashMap<String, Long> goFrameMsec = new HashMap<String, Long>();
    /**
     * Per frame id, the index of the last effect drawAnimations scheduled; it is set to -1001 once
     * the animation thread finishes, which drawAnimationIndex uses to drop a repeated request for
     * the same step.
     */
    HashMap<String, Integer> animationIndexSet = new HashMap<String, Integer>();

    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Horizontal drag distance accumulated at scale 1 and used for paging; the vertical
     * counterpart is accumulated but not read here.
     */
    private float mTouchMoveX;
    private float mTouchMoveY;
    private static final int INVALID_POINTER_ID = 1;
    /**
     * Pointer id whose movement drives dx and dy; ACTION_POINTER_UP switches it to the remaining
     * finger.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    float mFocusY;
    float mFocusX;

    /**
     * Product of every scale step since the last initZoom; the paging and snap-back branches
     * compare it exactly with 1.
     */
    float mScaleFactor = 1.f;
    /**
     * Maps content coordinates to screen coordinates. dispatchDraw draws the children through it,
     * while touch and invalidate handling map points through it or its inverse.
     */
    Matrix zoomMatrix = new Matrix();
    private Matrix zoomMatrixInverse = new Matrix();
    /**
     * Scratch arrays reused on every event to map points through the zoom matrix without
     * allocating.
     */
    private float[] mInvalidateWorkingArray = new float[6];
    private float[] mDispatchTouchEventWorkingArray = new float[2];
    private float[] mOnTouchEventWorkingArray = new float[2];

    /**
     * Marks a gesture that must snap back to the current page instead of changing it; set during a
     * drag or a blocked scale, and acted on and cleared at ACTION_UP.
     */
    boolean kickBack = false;
    /**
     * True once the scale detector has scaled during the current gesture; cleared on ACTION_DOWN,
     * and while it is set, moves only refresh the canvas.
     */
    boolean isOnScale = false;

    /**
     * Maps the array in place through zoomMatrix and returns the same array, so callers may
     * reassign it to the same field.
     */
    private float[] scaledPointsToScreenPoints(float[] points) {
        zoomMatrix.mapPoints(points);
        return points;
    }

    /**
     * Rebuilds the inverse on every call so it follows the latest zoom; at scale 2 about the
     * origin, screen point (200,100) becomes content point (100,50).
     */
    private float[] screenPointsToScaledPoints(float[] points) {
        zoomMatrixInverse.reset();
        zoomMatrix.invert(zoomMatrixInverse);
        zoomMatrixInverse.mapPoints(points);
        return points;
    }

    /**
     * Returns the view to identity zoom with no pending drag, and allocates fresh scratch arrays.
     */
    private void initZoom() {
        mScaleFactor = 1.f;
        zoomMatrix.reset();
        zoomMatrixInverse.reset();
        mTouchMoveX = 0;
        mTouchMoveY = 0;
        mLastTouchX = 0;
        mLastTouchY = 0;
        mFocusY = 0;
        mFocusX = 0;

        mInvalidateWorkingArray = new float[6];
        mDispatchTouchEventWorkingArray = new float[2];
        mOnTouchEventWorkingArray = new float[2];
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return false;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    };

    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each of the other constructors ends here, so the child views and the scale detector exist
     * before any layout or touch arrives.
     */
    public WhiteboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initZoom();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The size is stored before resize so resizeConvertInfo uses the new view dimensions.
        mWidth = r - l;
        mHeight = b - t;
        if (changed) {
            resize();
        }
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        // Every visible child is laid out at the same origin with its measured size, so the layers
        // overlap exactly.
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != View.GONE) {
                view.layout(l, t, l + view.getMeasuredWidth(), t
                        + view.getMeasuredHeight());
            }
        }
    }

    /**
     * Board size in board units, 500 by 375 until a frame supplies its own; widthRatio and
     * heightRatio scale a frame's size up or down to the animation pack's size.
     */
    private int boardWidth = 500;
    private int boardHeight = 375;
    private float widthRatio = 1.0f;
    private float heightRatio = 1.0f;

    /**
     * With an animation pack result, the ratios become pack size over frame size: a 1000x750 pack
     * on a 500x375 frame gives ratios 2.0 and a 1000x750 board. With a pack result but no frame,
     * the pack size is used at ratio 1; without an AnimationView nothing changes. With no pack,
     * ratios reset to 1 and the frame size is used, or only convertInfo is rebuilt.
     */
    public void resize() {
        if (animationPakInfo != null) {
            PakRstJson pakRstJson = animationPakInfo.getPakRstJson();
            if (pakRstJson != null) {
                int width = pakRstJson.getWidth();
                int height = pakRstJson.getHeight();
                if (animationView != null) {
                    if (currentFrameInfo != null) {
                        int frameWidth = currentFrameInfo.getFrameWidth();
                        int frameHeight = currentFrameInfo.getFrameHeight();
                        widthRatio = (float) width / frameWidth;
                        heightRatio = (float) height / frameHeight;
                        resize(currentFrameInfo);
                    } else {
                        widthRatio = 1.0f;
                        heightRatio = 1.0f;
                        resize(width, height);

                    }
                }
            }
        } else {
            widthRatio = 1.0f;
            heightRatio = 1.0f;
            if (currentFrameInfo != null) {
                resize(currentFrameInfo);
            } else {
                resizeConvertInfo();
            }
        }
    }

    public void resize(int boardWidth, int boardHeight) {
        this.boardWidth = boardWidth;
        this.boardHeight = boardHeight;
        resizeConvertInfo();
    }

    /**
     * A null frame is ignored; the scaled size is truncated to int, so a 333-wide frame at ratio
     * 1.5 gives 499.
     */
    public void resize(FrameInfo frameInfo) {
        if (frameInfo != null) {
            boardWidth = (int) (frameInfo.getFrameWidth() * widthRatio);
            boardHeight = (int) (frameInfo.getFrameHeight() * heightRatio);
            resizeConvertInfo();
        }
    }

    /**
     * The ratios are copied onto the result after SizeUtils builds it, so readers of convertInfo
     * see both the fit to the view and the pack scaling.
     */
    private void resizeConvertInfo() {
        convertInfo = SizeUtils.getViewRatio(mWidth, mHeight, boardWidth, boardHeight);
        convertInfo.widthRatio = widthRatio;
        convertInfo.heightRatio = heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the frame measures itself, each non-gone child is measured again with the parent's
        // own specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != View.GONE) {
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Canvas.setMatrix replaces the canvas matrix, and the save/restore pair keeps the zoom
        // from reaching anything drawn after the children.
        canvas.save();
        canvas.setMatrix(zoomMatrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Screen coordinates are mapped to unzoomed content coordinates before the children see
        // the event, so AnimationView always works in board space whatever the zoom.
        mDispatchTouchEventWorkingArray[0] = ev.getX();
        mDispatchTouchEventWorkingArray[1] = ev.getY();
        mDispatchTouchEventWorkingArray = screenPointsToScaledPoints(mDispatchTouchEventWorkingArray);
        ev.setLocation(mDispatchTouchEventWorkingArray[0], mDispatchTouchEventWorkingArray[1]);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // The child's dirty rectangle is in content coordinates; mapping its corners through the
        // zoom makes the parent redraw the area the content covers on screen.
        mInvalidateWorkingArray[0] = dirty.left;
        mInvalidateWorkingArray[1] = dirty.top;
        mInvalidateWorkingArray[2] = dirty.right;
        mInvalidateWorkingArray[3] = dirty.bottom;

        mInvalidateWorkingArray = scaledPointsToScreenPoints(mInvalidateWorkingArray);
        dirty.set(Math.round(mInvalidateWorkingArray[0]), Math.round(mInvalidateWorkingArray[1]), Math.round(mInvalidateWorkingArray[2]), Math.round(mInvalidateWorkingArray[3]));

        // The offsets are ints, so scaling by mScaleFactor truncates: an offset of 15 at scale 1.5
        // becomes 22.
        location[0] *= mScaleFactor;
        location[1] *= mScaleFactor;

        return super.invalidateChildInParent(location, dirty);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With cooperation off the event is not consumed, so neither drawing nor zoom gestures
        // run.
        if (!WhiteboardConfig.cooperationOpened) {
            return false;
        }
        // While AnimationView is unlocked, a one-finger down or move is handed to it for drawing
        // and its result is returned. An up ends the stroke and then falls through to the gesture
        // logic, and a second finger discards the stroke in progress.
        if (animationView != null && !animationView.isLocked()) {
            if (event.getPointerCount() < 2) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return animationView.monTouchEvent(event);
                }
                animationView.actionUp(event.getX(), event.getY());
            } else {
                animationView.clearDraw();
            }
        }

        // dispatchTouchEvent already mapped this event into content space; mapping it back gives
        // the scale detector and the drag maths screen coordinates.
        mOnTouchEventWorkingArray[0] = event.getX();
        mOnTouchEventWorkingArray[1] = event.getY();
        mOnTouchEventWorkingArray = scaledPointsToScreenPoints(mOnTouchEventWorkingArray);
        event.setLocation(mOnTouchEventWorkingArray[0], mOnTouchEventWorkingArray[1]);

        final int action = event.getAction();
        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            // Cleared before the detector sees the down event, so a new gesture never starts in
            // scaling mode.
            isOnScale = false;
        }
        mScaleDetector.onTouchEvent(event);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x, y;

                kickBack = false;
                x = event.getX();
                y = event.getY();

                mLastTouchX = x;
                mLastTouchY = y;

                if (animationView != null) {
                    animationView.slideActionDown();
                }

                mActivePointerId = event.getPointerId(0);

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // While a pinch is active, moves only refresh the canvas, so the pinch's focus
                // movement is not treated as a drag.
                if (isOnScale) {
                    if (animationView != null) {
                        animationView.refreshCanvas(null);
                    }
                    break;
                }
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);
                final float dx = x - mLastTouchX;
                final float dy = y - mLastTouchY;
                mLastTouchX = x;
                mLastTouchY = y;
                // At exactly scale 1 a horizontal drag pages between frames; at any other scale it
                // pans the zoomed content.
                if (mScaleFactor == 1) {
                    mTouchMoveX += dx;
                    mTouchMoveY += dy;

                    if (event.getPointerCount() == 1) {
                        // Paging starts only after the accumulated drag passes 5 pixels either
                        // way, and the offset is then clamped to within 20 pixels beyond the view
                        // width in either direction.
                        if (mTouchMoveX > 5 || mTouchMoveX < -5) {
                            if (mTouchMoveX > getWidth() + 20) {
                                mTouchMoveX = getWidth() + 20;
                            }
                            if (mTouchMoveX + getWidth() < -20) {
                                mTouchMoveX = -getWidth() - 20;
                            }
                            float startPosition = 0;
                            float toPosition = 0;
                            // startPosition and toPosition are the dragged page's left and right
                            // edges: with width 1000 and a drag of +50 they are 50 and 1050, so
                            // the page moves right and the previous frame is revealed.
                            startPosition = mTouchMoveX;
                            toPosition = getWidth() + mTouchMoveX;
                            if (startPosition > 0 && toPosition > getWidth()) {
                                // A right drag slides only if touch paging is enabled and a
                                // previous frame exists; otherwise the gesture is marked to snap
                                // back and is redrawn in place.
                                if (WhiteboardConfig.touchGoFrameOpened && animationView.hasPreFrame()) {
                                    animationView.slideByTouch(startPosition, toPosition);
                                } else {
                                    kickBack = true;
                                    if (animationView != null) {
                                        animationView.refreshCanvas(null);
                                    }
                                    invalidate();
                                }
                            } else if (toPosition < getWidth() && startPosition < 0) {
                                // A left drag, for example -50 giving edges -50 and 950, slides
                                // toward the next frame under the same conditions.
                                if (WhiteboardConfig.touchGoFrameOpened && animationView.hasNextFrame()) {
                                    animationView.slideByTouch(startPosition, toPosition);
                                } else {
                                    kickBack = true;
                                    if (animationView != null) {
                                        animationView.refreshCanvas(null);
                                    }
                                    invalidate();
                                }
                            } else {
                                // Any other position is snapped back to offset zero, and the page
                                // is drawn unshifted.
                                mTouchMoveX = 0;
                                startPosition = mTouchMoveX;
                                toPosition = getWidth() + mTouchMoveX;
                                animationView.slideByTouch(startPosition, toPosition);
                            }
                        }
                    }
                } else {
                    if (!isOnScale) {
                        // preTranslate applies the move before the existing scale, so at scale 2 a
                        // 10-pixel finger move shifts the content 20 screen pixels.
                        zoomMatrix.preTranslate(dx, dy);
                        if (animationView != null) {
                            animationView.refreshCanvas(null);
                        }
                        invalidate();
                    }
                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                // Release when zoomed out below 1 snaps back to identity zoom; a zoom above 1 is
                // kept.
                if (mScaleFactor < 1) {
                    initZoom();
                    invalidate();
                    if (animationView != null) {
                        animationView.refreshCanvas(null);
                    }
                } else if (mScaleFactor == 1) {
                    // At scale 1 with the surface locked, a drag shorter than 100 pixels either
                    // way snaps back, while a longer one lets AnimationView finish the page turn
                    // through touchUp.
                    if (animationView != null && animationView.isLocked()) {
                        if (mTouchMoveX < 100 && mTouchMoveX > -100) {
                            kickBack = true;
                        }
                        mTouchMoveX = 0;
                        if (animationView != null) {
                            if (kickBack) {
                                initZoom();
                                invalidate();
                                animationView.refreshCanvas(null);
                            } else {
                                animationView.touchUp();
                            }
                        }
                    }
                }
                mActivePointerId = INVALID_POINTER_ID;
                // Any gesture marked for snap-back repaints the current page before the flag is
                // cleared for the next gesture.
                if (animationView != null && kickBack) {
                    animationView.rePaint();
                }
                kickBack = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // The lifted pointer's index is read from the action bits. If the tracked finger
                // lifted, tracking moves to the other of the first two pointers and the last
                // position is reset, so the next move produces no jump.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mLastTouchX = event.getX(newPointerIndex);
                    mLastTouchY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }
        }

        return true;
    }

    private void initView(Context context) {
        // Children are added bottom to top: the drawing surface, a blank layer, then the cursor
        // overlay, which stays hidden until a cursor broadcast shows it.
        cursorDelegate = new CursorDelegate(this);
        animationView = new AnimationView(context);
        animationView.setBackgroundColor(0xffffff00);
        animationView.setWhiteboardView(this);
        final BlankView blankView = new BlankView(context);

        addView(animationView);
        addView(blankView);
        addView(cursorDelegate.getCursorView());
        cursorDelegate.getCursorView().setVisibility(View.GONE);
        // ScaleListener updates mScaleFactor, zoomMatrix and isOnScale, which onTouchEvent reads.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * Shows a frame whose background is one image URL. An equal frame is ignored, msec becomes the
     * largest seen for the frame id, the board takes the frame size, and a slide message is queued
     * when slide is set. Ratios reset to 1 at the end, because this style has no animation pack.
     */
    public void goOldFrame(FrameInfo frameInfo, int slideDirection, long msec, boolean slide) {
        if (frameInfo == null) {
            YLog.error(TAG, "goOldFrame old version currentFrameInfo is null!");
            return;
        }
        if (currentFrameInfo != null && frameInfo.equals(currentFrameInfo)) {
            return;
        }
        currentFrameInfo = frameInfo;
        oldBackgroundUrl = currentFrameInfo.getUrl();
        if (!StringUtils.isNullOrEmpty(currentFrameInfo.getFrameId())) {
            if (goFrameMsec.get(currentFrameInfo.getFrameId()) != null && goFrameMsec.get(currentFrameInfo.getFrameId()) >= msec) {
                msec = goFrameMsec.get(currentFrameInfo.getFrameId());
            } else {
                goFrameMsec.put(currentFrameInfo.getFrameId(), msec);
            }
        }
        boardWidth = currentFrameInfo.getFrameWidth();
        boardHeight = currentFrameInfo.getFrameHeight();
        if (animationView != null) {
            // AnimationView switches frame before the background path is resolved; the slide
            // message is handled later on the main looper and reads the path set below.
            animationView.goFrame(currentFrameInfo, slideDirection, msec);
        }
        if (StringUtils.isNullOrEmpty(oldBackgroundUrl)) {
            oldBackgroundPath = null;
        } else {
            oldBackgroundPath = FileUtils.getFilePathByUrl(oldBackgroundUrl);
        }
        if (slide) {
            // Both branches queue the same slide message and pass the direction through unchanged.
            switch (slideDirection) {
                case 1:
                case 2: {
                    Message message = new Message();
                    message.what = DRAW_SLIDE_OLD;
                    Bundle bundle = new Bundle();
                    bundle.putInt("slideDirection", slideDirection);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                    break;
                }
                default: {
                    Message message = new Message();
                    message.what = DRAW_SLIDE_OLD;
                    Bundle bundle = new Bundle();
                    bundle.putInt("slideDirection", slideDirection);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                    break;
                }
            }
        } else {
            if (animationView != null) {
                animationView.setSliding(false);
            }
        }
        if (animationView != null && frameInfo != null) {
            widthRatio = 1.0f;
            heightRatio = 1.0f;
            resize(frameInfo.getFrameWidth(), frameInfo.getFrameHeight());
        }
    }

    /**
     * Shows a frame built from a background pack and an animation pack. Unlike goOldFrame, the
     * msec bookkeeping runs before the same-frame check, so a repeated frame still records a later
     * msec.
     */
    public void goNewFrame(FrameInfo frameInfo, int slideDirection, long msec) {
        if (frameInfo == null) {
            YLog.error(TAG, "goNewFrame new version currentFrameInfo is null!");
            return;
        }
        if (!StringUtils.isNullOrEmpty(frameInfo.getFrameId())) {
            if (goFrameMsec.get(frameInfo.getFrameId()) != null && goFrameMsec.get(frameInfo.getFrameId()) >= msec) {
                YLog.warn(TAG, "goNewFrame goFrameMsec=" + goFrameMsec.get(frameInfo.getFrameId()) + ", msec=" + msec);
                msec = goFrameMsec.get(frameInfo.getFrameId());
            } else {
                goFrameMsec.put(frameInfo.getFrameId(), msec);
            }
        }
        if (currentFrameInfo != null && currentFrameInfo.equals(frameInfo)) {
            return;
        }
        currentFrameInfo = frameInfo;
        backgroundPakUrl = currentFrameInfo.getBackPakUrl();
        animationPakUrl = currentFrameInfo.getAnimPakUrl();
        // Both pack infos are cleared, so notifyDownloadFinished unpacks this frame's packs afresh
        // when they arrive.
        animationPakInfo = null;
        backPakInfo = null;
        boardWidth = currentFrameInfo.getFrameWidth();
        boardHeight = currentFrameInfo.getFrameHeight();
        if (animationView != null && frameInfo != null) {
            resize(frameInfo.getFrameWidth(), frameInfo.getFrameHeight());
        }
        if (animationView != null) {
            animationView.goFrame(currentFrameInfo, slideDirection, msec);
        }
        // Directions 1 and 2 queue a slide. Any other value queues a background and static-element
        // draw at the chosen msec; if the handler runs these before a pack is unpacked, the
        // background path is null and drawStaticElement returns at once.
        switch (slideDirection) {
            case 1:
            case 2: {
                Message message = new Message();
                message.what = DRAW_SLIDE_NEW;
                Bundle bundle = new Bundle();
                bundle.putInt("slideDirection", slideDirection);
                message.setData(bundle);
                mHandler.sendMessage(message);
                break;
            }
            default: {
                mHandler.sendEmptyMessage(SET_NEW_BACKGROUND_BITMAP);
                Message message = new Message();
                message.what = DRAW_STATIC_ELEMENT;
                Bundle bundle = new Bundle();
                bundle.putLong("msec", msec);
                message.setData(bundle);
                mHandler.sendMessage(message);
                break;
            }
        }
    }

    /**
     * Returns a result object that stays unsuccessful with a message on each early exit: empty
     * frame id, null result, empty URL, bad image or incomplete pack. A URL that matches none of
     * the current frame's URLs still reports success without drawing anything.
     */
    public DownloadNotifyRes notifyDownloadFinished(String frameId, HttpResult result) {
        YLog.info(TAG, "notifyDownloadFinished frameId=" + frameId + ", result=" + result);
        DownloadNotifyRes res = new DownloadNotifyRes();
        res.setSuccess(false);
        if (StringUtils.isNullOrEmpty(frameId)) {
            res.setMsg("frame id is null!");
            return res;
        }
        res.setFrameId(frameId);
        if (result == null) {
            res.setMsg("download result is null !");
            return res;
        }
        res.setUrl(result.getUrl());
        String url = result.getUrl();
        if (StringUtils.isNullOrEmpty(url)) {
            res.setMsg("url is null!");
            return res;
        }

        if (url.equals(oldBackgroundUrl)) {
            String path = result.getPath();
            // A finished file that is not an image is deleted and the URL cleared, so a later
            // notice for the same URL no longer matches this branch.
            boolean isImage = FileUtils.isImage(path);
            if (!isImage) {
                FileUtils.deleteFile(path);
                res.setMsg("image file error !");
                oldBackgroundUrl = null;
                return res;
            }
            oldBackgroundPath = path;
            // The redraw is queued only when the new path differs from the background
            // AnimationView already shows, which avoids repainting the same image.
            if (animationView != null && !StringUtils.isNullOrEmpty(oldBackgroundPath) && !oldBackgroundPath.equals(animationView.getBackgroundPath())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (animationView != null) {
                            mHandler.sendEmptyMessage(DRAW_OLD_BACKGROUND);
                        }
                    }
                }).start();
            }
        } else if (url.equals(backgroundPakUrl)) {
            String pakPath = FileUtils.getFilePathByUrl(backgroundPakUrl);
            if (StringUtils.isNullOrEmpty(pakPath)) {
                YLog.error(TAG, "notifyDownloadFinished backgroundPakUrl =" + backgroundPakUrl);
                res.setMsg("get pakPath error!");
                return res;
            }
            // Each pack is unpacked once per frame; a non-null info means this frame's pack was
            // already handled.
            if (backPakInfo == null) {
                try {
                    backPakInfo = FileUtils.unpackageWhiteboardPak(pakPath, backgroundPakUrl);
                    // A null info or a non-zero rc counts as an incomplete file: it is deleted and
                    // the info reset to null, so a later download of the same URL can be unpacked
                    // again.
                    if (backPakInfo == null || backPakInfo.getRc() != 0) {
                        FileUtils.deleteFile(result.getPath());
                        res.setMsg("file incomplete");
                        backPakInfo = null;
                        return res;
                    }
                } catch (Exception e) {
                    YLog.error(TAG, "", e);
                    FileUtils.deleteFile(result.getPath());
                    res.setMsg("file incomplete");
                    backPakInfo = null;
                    return res;
                }
                mHandler.sendEmptyMessage(SET_NEW_BACKGROUND_BITMAP);
                // Static shapes need the animation pack, so they are drawn only once both packs
                // are present, at the msec stored for the frame or 0.
                if (currentFrameInfo != null && animationPakInfo != null) {
                    Message message = new Message();
                    message.what = DRAW_STATIC_ELEMENT;
                    Bundle bundle = new Bundle();
                    bundle.putLong("msec", goFrameMsec.containsKey(currentFrameInfo.getFrameId()) ? goFrameMsec.get(currentFrameInfo.getFrameId()) : 0);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                } else {
                    YLog.warn(TAG, "unpackageWhiteboardPak back pak, currentFrameInfo is null!");
                }
            }
        } else if (url.equals(animationPakUrl)) {
            String pakPath = FileUtils.getFilePathByUrl(animationPakUrl);
            if (StringUtils.isNullOrEmpty(pakPath)) {
                YLog.error(TAG, "notifyDownloadFinished animationPakUrl is null!");
                res.setMsg("get pakPath error!");
                return res;
            }
            if (animationPakInfo == null) {
                try {
                    animationPakInfo = FileUtils.unpackageWhiteboardPak(pakPath, animationPakUrl);
                    if (animationPakInfo == null || animationPakInfo.getRc() != 0) {
                        FileUtils.deleteFile(result.getPath());
                        res.setMsg("file incomplete");
                        animationPakInfo = null;
                        return res;
                    }
                } catch (Exception e) {
                    YLog.error(TAG, "", e);
                    FileUtils.deleteFile(result.getPath());
                    res.setMsg("file incomplete");
                    animationPakInfo = null;
                    return res;
                }
                // The pack's size changes the board ratios, so resize runs before any drawing is
                // queued.
                resize();
                mHandler.sendEmptyMessage(SET_NEW_BACKGROUND_BITMAP);
                if (currentFrameInfo != null && backPakInfo != null) {
                    Message message = new Message();
                    message.what = DRAW_STATIC_ELEMENT;
                    Bundle bundle = new Bundle();
                    bundle.putLong("msec", goFrameMsec.containsKey(currentFrameInfo.getFrameId()) ? goFrameMsec.get(currentFrameInfo.getFrameId()) : 0);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                } else {
                    YLog.warn(TAG, "unpackageWhiteboardPak animation pak, currentFrameInfo is null!");
                }
            }
        }
        res.setSuccess(true);
        res.setMsg("success!");
        return res;
    }

    /**
     * Cursor updates are dropped while the user is touching the surface, before the first resize,
     * or when the trace is empty.
     */
    public void onCursorBroadcast(CursorBroadcast cursorBroadcast) {
        if (animationView != null) {
            if (animationView.isTouching()) {
                return;
            }
        }
        if (getConvertInfo() == null || cursorBroadcast == null) {
            return;
        }

        if (cursorBroadcast.getCursor_trace() == null || cursorBroadcast.getCursor_trace().size() == 0) {
            return;
        }

        // Type 0 moves the overlay cursor; every other type hides the overlay and hands the
        // broadcast to AnimationView.
        switch (cursorBroadcast.getCursor_type()) {
            case 0:
                cursorDelegate.drawCursorMove(cursorBroadcast);
                break;
            default:
                cursorDelegate.getCursorView().setVisibility(View.GONE);
                if (animationView != null) {
                    animationView.onCursorBroadcast(cursorBroadcast);
                }
                break;
        }
    }

    /**
     * Clears the background, forgets every frame's flash index, queues a paint clear, closes
     * AnimationView and ends cursor drawing; the queued clear runs on the handler after close
     * returns.
     */
    public void stop() {
        if (animationView != null) {
            animationView.setBackgroundBitmap(null);
            animationView.drawBackground(null);
        }
        if (frame2ShapeOperateInfos != null) {
            frame2ShapeOperateInfos.clear();
        }
        if (animationView != null) {
            mHandler.sendEmptyMessage(CLEAR_PAINTS);
            animationView.close();
            cursorDelegate.endDrawCursor();
        }
    }

    public void start() {
        if (animationView != null) {
            animationView.start();
        }
    }

    /**
     * The size is updated and DRAW_PAINT queued before currentFrameInfo is replaced. When this
     * runs on the main thread the message is handled afterwards and paints the new frame; a null
     * frame leaves the size unchanged and repaints the previous frame.
     */
    public void notifyPaintEvent(FrameInfo frameInfo) {
        YLog.info(TAG, "notifyPaintEvent:" + frameInfo);
        resize(frameInfo);
        mHandler.sendEmptyMessage(DRAW_PAINT);
        if (frameInfo == null) {
            YLog.error(TAG, "goOldFrame new version frameInfo is null!");
            return;
        }
        currentFrameInfo = frameInfo;
    }

    /** 设置新版本背景图片 */
    final void setNewBackgroundBitmap() {
        if (animationView != null) {
            String path = getNewBackgroundPath();
            animationView.setBackgroundBitmap(path);
        }
    }

    /**
     * Reads the background file name from the animation pack's result JSON and looks it up in the
     * background pack's file list, returning directory + separator + name. If several entries
     * match, the last one wins; any missing piece gives null.
     */
    private String getNewBackgroundPath() {
        String fullBackFileName = null;
        if (animationPakInfo == null || backPakInfo == null) {
            return fullBackFileName;
        }

        List<PakFileInfo> allImageInfos = animationPakInfo.getFileInfos();
        if (allImageInfos == null || allImageInfos.size() == 0) {
            return fullBackFileName;
        }

        PakRstJson pakRstJson = animationPakInfo.getPakRstJson();
        if (pakRstJson == null) {
            YLog.error(TAG, "DRAW_NEW_BACKGROUND pakRstJson is null");
            return fullBackFileName;
        }

        FileInfo backgroundImageInfo = pakRstJson.getBackgroundImage();
        if (backgroundImageInfo == null) {
            YLog.error(TAG, "DRAW_NEW_BACKGROUND backgroundImageInfo is null");
            return fullBackFileName;
        }

        String backgroundFileName = backgroundImageInfo.getFileName();
        List<PakFileInfo> backFileInfos = backPakInfo.getFileInfos();
        if (backFileInfos == null || backFileInfos.size() == 0) {
            YLog.error(TAG, "DRAW_NEW_BACKGROUND backFileInfos is null");
            return fullBackFileName;
        }
        YLog.info(TAG, "DRAW_NEW_BACKGROUND backgroundFileName=" + backgroundFileName);
        for (PakFileInfo pakFileInfo : backFileInfos) {
            if (!StringUtils.isNullOrEmpty(backgroundFileName) && !StringUtils.isNullOrEmpty(pakFileInfo.getFileName()) && backgroundFileName.equals(pakFileInfo.getFileName()) && !StringUtils.isNullOrEmpty(pakFileInfo.getFilePathName())) {
                fullBackFileName = pakFileInfo.getFilePathName() + File.separator + pakFileInfo.getFileName();
            }
        }
        YLog.info(TAG, "DRAW_NEW_BACKGROUND fullBackFileName=" + fullBackFileName);
        if (StringUtils.isNullOrEmpty(fullBackFileName)) {
            YLog.error(TAG, "DRAW_NEW_BACKGROUND fullBackFileName is null");
        }
        return fullBackFileName;
    }

    /** 设置旧版本背景图片 */
    final void drawOldBackground() {
        if (animationView != null && animationView.setBackgroundBitmap(oldBackgroundPath)) {
            animationView.drawBackground(null);
        }
    }

    /**
     * 旧版本背景滑动
     * @param slideDirection 滑动方向
     * */
    final void drawSlideOld(int slideDirection, int startOffset) {
        Bitmap drawBitmap = null;
        if (!StringUtils.isNullOrEmpty(oldBackgroundUrl)) {
            String backgroundPath = FileUtils.getFilePathByUrl(oldBackgroundUrl);
            File file = new File(backgroundPath);
            if (file.exists()) {
                try {
                    drawBitmap = BitmapTool.getBitmap(backgroundPath, getWidth(), getHeight());
                } catch (FileNotFoundException e) {
                    YLog.error(TAG, "", e);
                }
            }
        }
        if (drawBitmap == null) {
            drawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        animationView.drawSlide(drawBitmap, slideDirection, startOffset, 1.0f, 1.0f);
        mHandler.sendEmptyMessage(DRAW_OLD_BACKGROUND);
    }

    /**
     * 新版本背景滑动
     * @param slideDirection 滑动方向
     * */
    final void drawSlideNew(int slideDirection) {
        Bitmap drawBitmap = null;

        String fullBackFileName = getNewBackgroundPath();
        if (!StringUtils.isNullOrEmpty(fullBackFileName)) {
            try {
                drawBitmap = BitmapTool.getBitmap(fullBackFileName, getWidth(), getHeight());
            } catch (FileNotFoundException e) {
                YLog.error(TAG, "", e);
            }
        }
        if (drawBitmap == null) {
            drawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        float slideRatioWidth = 1;
        float slideRatioHeight = 1;
        // The slide uses the same pack-to-frame ratio as resize: a 1000-wide pack on a 500-wide
        // frame slides at 2.0.
        if (animationPakInfo != null) {
            PakRstJson pakRstJson = animationPakInfo.getPakRstJson();
            if (pakRstJson != null) {
                int width = pakRstJson.getWidth();
                int height = pakRstJson.getHeight();
                if (animationView != null && currentFrameInfo != null) {
                    int frameWidth = currentFrameInfo.getFrameWidth();
                    int frameHeight = currentFrameInfo.getFrameHeight();
                    slideRatioWidth = (float) width / frameWidth;
                    slideRatioHeight = (float) height / frameHeight;
                }
            }
        }
        animationView.drawSlide(drawBitmap, slideDirection, 0, slideRatioWidth, slideRatioHeight);
        mHandler.sendEmptyMessage(SET_NEW_BACKGROUND_BITMAP);
        mHandler.sendEmptyMessage(DRAW_STATIC_ELEMENT);
    }

    /** 画静态元素 */
    public void drawStaticElement(long msec) {
        if (animationPakInfo == null || animationView == null) {
            return;
        }
        YLog.info(TAG, "drawStaticElement " + animationPakInfo.toString());
        PakRstJson pakRstJson = animationPakInfo.getPakRstJson();
        if (pakRstJson == null) {
            YLog.warn(TAG, "drawStaticElement animationPakInfo.getPakRstJson is null animationPakInfo=" + animationPakInfo.toString());
            return;
        }
        YLog.info(TAG, "drawStaticElement.pakRstJson=" + pakRstJson.toString());
        int width = pakRstJson.getWidth();
        int height = pakRstJson.getHeight();
        List<ShapeInfo> staticShapeInfos = getDrawShapeList(pakRstJson);
        animationView.drawStaticElement(width, height, staticShapeInfos, animationPakInfo.getFileInfos(), null, msec);
    }

    /**
     * The stored flash index is shifted down by one; with no record for the current frame it stays
     * -1, the last matching record wins, and an empty frame id matches nothing. An entering effect
     * after that index hides its shape, since it has not played yet, and an exit effect at or
     * before it hides its shape, since the shape has already left. Example: stored 3 gives 2, so
     * an entering effect at index 4 on shape 7 hides shape 7, and an exit effect at index 1 on
     * shape 5 hides shape 5. Returns null when the pack has no shapes.
     */
    private List<ShapeInfo> getDrawShapeList(PakRstJson pakRstJson) {
        List<EffectInfo> effectInfos = pakRstJson.getEffectList();
        int flashIndex = -1;
        if (frame2ShapeOperateInfos != null && currentFrameInfo != null) {
            for (Frame2ShapeOperateInfo frame2ShapeOperateInfo : frame2ShapeOperateInfos) {
                String currentFrameId = currentFrameInfo.getFrameId();
                if (!StringUtils.isNullOrEmpty(currentFrameId) && currentFrameId.equals(frame2ShapeOperateInfo.frameId) && frame2ShapeOperateInfo.shapeOperateInfo != null) {
                    flashIndex = frame2ShapeOperateInfo.shapeOperateInfo.flashIndex - 1;
                }
            }
        }
        HashSet<Integer> shapeIndexExclude = new HashSet<Integer>();
        if (effectInfos != null) {
            for (EffectInfo effectInfo : effectInfos) {
                if (effectInfo.getEffectInfo() != null) {
                    if (effectInfo.getEffectInfo().getIndex() > flashIndex && !effectInfo.getEffectInfo().isExit()) {
                        shapeIndexExclude.add(effectInfo.getEffectInfo().getShapeIndex());
                    } else if (effectInfo.getEffectInfo().getIndex() <= flashIndex && effectInfo.getEffectInfo().isExit()) {
                        shapeIndexExclude.add(effectInfo.getEffectInfo().getShapeIndex());
                    }
                }
            }
        }
        List<ShapeInfo> shapeInfos = pakRstJson.getShapeInfoList();
        List<ShapeInfo> drawShapeList = null;
        if (shapeInfos != null && shapeInfos.size() != 0) {
            drawShapeList = new ArrayList<ShapeInfo>(shapeInfos.size());
            for (ShapeInfo shapeInfo : shapeInfos) {
                if (shapeInfo.getShapeInfo() != null) {
                    if (!shapeIndexExclude.contains(shapeInfo.getShapeInfo().getIndex())) {
                        drawShapeList.add(shapeInfo);
                    }
                }
            }
        } else {
            YLog.error(TAG, "drawStaticElement shapeInfos is null");
        }
        return drawShapeList;
    }

    /**
     * Same rule with an explicit index, used for the backdrop of one animation step. At exactly
     * flashIndex, an entering shape is hidden because its effect is about to play, while an
     * exiting shape is kept because it must still be seen leaving. With flashIndex 2, an entering
     * effect at 2 hides its shape and an exit effect at 2 does not.
     */
    final List<ShapeInfo> getDrawShapeList(List<EffectInfo> effectInfos, List<ShapeInfo> shapeInfos, int flashIndex) {
        HashSet<Integer> shapeIndexExclude = new HashSet<Integer>();
        if (effectInfos != null) {
            for (EffectInfo effectInfo : effectInfos) {
                if (effectInfo.getEffectInfo() != null) {
                    if (effectInfo.getEffectInfo().getIndex() > flashIndex) {
                        if (!effectInfo.getEffectInfo().isExit()) {
                            shapeIndexExclude.add(effectInfo.getEffectInfo().getShapeIndex());
                        }
                    } else if (effectInfo.getEffectInfo().getIndex() < flashIndex) {
                        if (effectInfo.getEffectInfo().isExit()) {
                            shapeIndexExclude.add(effectInfo.getEffectInfo().getShapeIndex());
                        }
                    } else {
                        if (!effectInfo.getEffectInfo().isExit()) {
                            shapeIndexExclude.add(effectInfo.getEffectInfo().getShapeIndex());
                        }
                    }
                }
            }
        }
        List<ShapeInfo> drawShapeList = null;
        if (shapeInfos != null && shapeInfos.size() != 0) {
            drawShapeList = new ArrayList<ShapeInfo>(shapeInfos.size());
            for (ShapeInfo shapeInfo : shapeInfos) {
                if (shapeInfo.getShapeInfo() != null) {
                    if (!shapeIndexExclude.contains(shapeInfo.getShapeInfo().getIndex())) {
                        drawShapeList.add(shapeInfo);
                    }
                }
            }
        } else {
            YLog.error(TAG, "drawStaticElement shapeInfos is null");
        }
        return drawShapeList;
    }

    /**
     * Plays the effects for one step, only on the current frame. A stored index above the
     * requested one means stepping back (isSlide) and one below means stepping forward; both store
     * the new index, while an equal index returns. The stored value is a byte, so indexes above
     * 127 wrap: 130 is stored as -126.
     */
    public void drawAnimationIndex(String frameId, int flashIndex, long msec) {
        if (animationView == null || currentFrameInfo == null) {
            YLog.error(TAG, "drawAnimationIndex parameter is null");
            return;
        }
        String currentFrameId = currentFrameInfo.getFrameId();
        if (StringUtils.isNullOrEmpty(currentFrameId)) {
            YLog.error(TAG, "drawAnimationIndex currentFrameId is null");
            return;
        }
        if (!currentFrameId.equals(frameId)) {
            YLog.error(TAG, "drawAnimationIndex frameId is not currentFrameId");
            return;
        }
        boolean isSlide = false;
        Frame2ShapeOperateInfo frame2ShapeOperateInfo = null;
        if (frame2ShapeOperateInfos != null && !StringUtils.isNullOrEmpty(frameId)) {
            for (Frame2ShapeOperateInfo frame2ShapeOperateInfo2 : frame2ShapeOperateInfos) {
                if (!StringUtils.isNullOrEmpty(frameId) && frameId.equals(frame2ShapeOperateInfo2.frameId) && frame2ShapeOperateInfo2.shapeOperateInfo != null) {
                    if (frame2ShapeOperateInfo2.shapeOperateInfo.flashIndex > flashIndex) {
                        frame2ShapeOperateInfo = frame2ShapeOperateInfo2;
                        frame2ShapeOperateInfo.shapeOperateInfo.flashIndex = (byte) flashIndex;
                        isSlide = true;
                    } else if (frame2ShapeOperateInfo2.shapeOperateInfo.flashIndex < flashIndex) {
                        frame2ShapeOperateInfo = frame2ShapeOperateInfo2;
                        frame2ShapeOperateInfo.shapeOperateInfo.flashIndex = (byte) flashIndex;
                    } else {
                        return;
                    }
                }
            }
        } else {
            // With no list yet, an empty one is created so the new record below can be added.
            frame2ShapeOperateInfos = new ArrayList<Frame2ShapeOperateInfo>();
        }
        // When the last scheduled effect index equals flashIndex - 1, the same step is already
        // playing and the request is dropped; drawAnimations sets the value to -1001 when it
        // finishes, so the request passes again afterwards.
        if (animationIndexSet.containsKey(frameId)) {
            int currentAnimationMaxIndex = animationIndexSet.get(frameId);
            if (currentAnimationMaxIndex == (flashIndex - 1)) {
                YLog.warn(TAG, "drawAnimationIndex currentAnimationMaxIndex : " + currentAnimationMaxIndex + " / " + flashIndex);
                return;
            }
        }
        if (frame2ShapeOperateInfo == null) {
            YLog.warn(TAG, "drawAnimationIndex flashIndex doesn't find!");
            frame2ShapeOperateInfo = new Frame2ShapeOperateInfo();
            ShapeOperateInfo shapeOperateInfo = new ShapeOperateInfo();
            shapeOperateInfo.flashIndex = (byte) flashIndex;
            frame2ShapeOperateInfo.frameId = frameId;
            frame2ShapeOperateInfo.shapeOperateInfo = shapeOperateInfo;
            frame2ShapeOperateInfos.add(frame2ShapeOperateInfo);
        }
        if (animationPakInfo != null) {
            PakRstJson pakRstJson = animationPakInfo.getPakRstJson();
            if (pakRstJson == null) {
                YLog.warn(TAG, "drawAnimationIndex animationPakInfo.getPakRstJson is null");
                return;
            }
            List<EffectInfo> effectInfos = pakRstJson.getEffectList();
            int width = pakRstJson.getWidth();
            int height = pakRstJson.getHeight();
            List<ShapeInfo> shapeInfos = pakRstJson.getShapeInfoList();
            if (shapeInfos == null || shapeInfos.size() == 0) {
                YLog.error(TAG, "drawAnimationIndex shapeInfos is null");
                return;
            }
            final List<EffectInfo> effectInfoList = new ArrayList<EffectInfo>();
            if (effectInfos != null) {
                for (int counter = 0; counter < effectInfos.size(); counter++) {
                    EffectInfo effectInfo = effectInfos.get(counter);
                    if (effectInfo.getEffectInfo() != null) {
                        // Stepping back replays every effect whose index equals flashIndex.
                        // Stepping forward takes the first effect at flashIndex - 1 plus the
                        // directly following effects with trigger type 2 or 3, stopping at the
                        // first other one.
                        if (isSlide) {
                            if (effectInfo.getEffectInfo().getIndex() == flashIndex) {
                                effectInfoList.add(effectInfo);
                            }
                        } else {
                            if (effectInfo.getEffectInfo().getIndex() == (flashIndex - 1)) {
                                effectInfoList.add(effectInfo);
                                int nextCounter = counter + 1;
                                for (; nextCounter < effectInfos.size(); nextCounter++) {
                                    EffectInfo newEffectInfo = effectInfos.get(nextCounter);
                                    if (newEffectInfo == null || newEffectInfo.getEffectInfo() == null
                                            || newEffectInfo.getEffectInfo().getTriggerType() != 3 && newEffectInfo.getEffectInfo().getTriggerType() != 2) {
                                        break;
                                    }
                                    effectInfoList.add(newEffectInfo);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            YLog.info(TAG, "drawAnimationIndex flashIndex=" + flashIndex);
            if (effectInfoList.size() > 0) {
                drawAnimations(width, height, flashIndex, effectInfos, effectInfoList, shapeInfos, isSlide, msec, frame2ShapeOperateInfo);
            }
        }
    }

    /**
     * Records the last effect index before starting the thread, so a repeated request is rejected
     * at once. The worker draws each effect on each shape with that shape index, over the backdrop
     * for the step being played, and skips drawing while AnimationView is sliding. It moves the
     * stored flash index along one step per drawn shape and finally posts the -1001 reset to the
     * main thread.
     */
    private void drawAnimations(final int width, final int height, final int flashIndex, final List<EffectInfo> effectInfos, final List<EffectInfo> effectInfoList, final List<ShapeInfo> shapeInfos, final boolean isSlide, final long msec, final Frame2ShapeOperateInfo frame2ShapeOperateInfo) {
        final String frameId = currentFrameInfo.getFrameId();
        animationIndexSet.put(frameId, effectInfoList.get(effectInfoList.size() - 1).getEffectInfo().getIndex());
        final List<PakFileInfo> allImageInfos = animationPakInfo.getFileInfos();
        if (allImageInfos != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The playing flag brackets the loop; ScaleListener reads it and refuses to
                    // zoom while an animation runs.
                    animationView.setPlayingAnimation(true);
                    int tempCounter = flashIndex;
                    for (EffectInfo info : effectInfoList) {
                        for (ShapeInfo shapeInfo : shapeInfos) {
                            if (shapeInfo.getShapeInfo() != null) {
                                if (info.getEffectInfo().getShapeIndex() == shapeInfo.getShapeInfo().getIndex()) {
                                    List<ShapeInfo> drawShapeList = getDrawShapeList(effectInfos, shapeInfos, tempCounter);
                                    if (!animationView.isSliding()) {
                                        animationView.drawAnimationIndex(width, height, shapeInfo, allImageInfos, drawShapeList, isSlide, info, msec);
                                    }
                                    // Starting at flashIndex 3 with two chained effects on one
                                    // shape each, the stored index becomes 3 and then 4.
                                    frame2ShapeOperateInfo.shapeOperateInfo.flashIndex = (byte) tempCounter;
                                    tempCounter++;
                                }
                            }
                        }
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            animationIndexSet.put(frameId, -1001);
                        }
                    });
                    animationView.setPlayingAnimation(false);
                }
            }).start();
        }
    }

    /**
     * Copies each existing frame's flash index onto the incoming entries with the same frame id,
     * so replacing the list does not lose animation progress: old frame "a" at 3 and new "a" at 0
     * leave the new "a" at 3. The incoming list itself is stored.
     */
    public void setFrame2ShapeOperateInfos(ArrayList<Frame2ShapeOperateInfo> frame2ShapeOperateInfos, long msec) {
        if (this.frame2ShapeOperateInfos != null && this.frame2ShapeOperateInfos.size() > 0) {
            for (Frame2ShapeOperateInfo f2sOInfo : this.frame2ShapeOperateInfos) {
                if (f2sOInfo != null && f2sOInfo.shapeOperateInfo != null && f2sOInfo.frameId != null) {
                    String frameId = f2sOInfo.frameId;
                    for (Frame2ShapeOperateInfo nfsOInfo : frame2ShapeOperateInfos) {
                        if (nfsOInfo != null && nfsOInfo.shapeOperateInfo != null && nfsOInfo.frameId != null) {
                            if (nfsOInfo.frameId.equals(frameId)) {
                                nfsOInfo.shapeOperateInfo.flashIndex = f2sOInfo.shapeOperateInfo.flashIndex;
                            }
                        }
                    }
                }
            }
        }
        this.frame2ShapeOperateInfos = frame2ShapeOperateInfos;
    }

    /**
     * Returns the stored list itself; drawAnimationIndex and drawAnimations change its entries in
     * place.
     */
    public ArrayList<Frame2ShapeOperateInfo> getFrame2ShapeOperateInfos() {
        return frame2ShapeOperateInfos;
    }

    public AnimationView getAnimationView() {
        return animationView;
    }

    public void setWhiteboardViewBackground(int background) {
        if (animationView != null) {
            animationView.setViewBackgroundColor(background);
        }
    }

    public void setPaintBackgroundColor(int color) {
        if (animationView != null) {
            animationView.setPaintBackgroundColor(color);
        }
    }

    /**
     * When AnimationView exists, the listener is registered on it together with this view;
     * otherwise it is attached to this frame.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        if (animationView != null) {
            animationView.setOnTouchListener(this, l);
        } else {
            super.setOnTouchListener(l);
        }
    }

    public void onPause() {
        if (animationView != null) {
            animationView.onPause();
        }
    }

    public void onResume() {
        if (animationView != null) {
            animationView.onResume();
        }
    }

    public void setHandler(WhiteBoardHandler whiteBoardHandler) {
        if (animationView != null) {
            animationView.setHandler(whiteBoardHandler);
        }
    }

    public AnimationView getPaintView() {
        return animationView;
    }

    /**
     * Zooms about the pinch focus in screen coordinates. While an animation is playing, the pinch
     * only marks a snap-back and repaints, leaving the zoom unchanged.
     */
    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (animationView != null && animationView.isPlayingAnimation()) {
                kickBack = true;
                animationView.rePaint();
                return true;
            }
            // The factor accumulates multiplicatively: two steps of 1.25 and 0.8 return it to
            // exactly 1.0 only when the float product rounds to 1.
            mScaleFactor *= detector.getScaleFactor();
            zoomMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            invalidate();
            isOnScale = true;
            if (animationView != null) {
                animationView.refreshCanvas(null);
            }
            if (animationView != null) {
                // AnimationView is told it is scaling whenever the cumulative factor is not
                // exactly 1.
                if (mScaleFactor == 1) {
                    animationView.setOnScaling(false);
                } else {
                    animationView.setOnScaling(true);
                }
            }
            return true;
        }
    }

    public float getmScaleFactor() {
        return mScaleFactor;
    }

    /**
     * Returns the matrix dispatchDraw uses, so changes made through it alter the next draw and
     * touch mapping.
     */
    public Matrix getZoomMatrix() {
        return zoomMatrix;
    }

    public ConvertInfo getConvertInfo() {
        return convertInfo;
    }

    /**
     * Afterwards the next goOldFrame or goNewFrame is never skipped as the same frame.
     */
    public void clearFrameInfo() {
        currentFrameInfo = null;
    }

    /**
     * The clear is queued on the main-thread handler, so it runs after any drawing messages
     * already waiting.
     */
    public void clearPaintCanvans() {
        mHandler.sendEmptyMessage(CLEAR_PAINTS);
    }

    public FrameInfo getCurrentFrameInfo() {
        return currentFrameInfo;
    }
}
