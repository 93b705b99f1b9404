/*
 * Shows one bitmap full screen. One finger drags it and two fingers pinch-zoom it, and a slow
 * one-finger release closes the screen. onCreate loads the bitmap from a file path or an extra,
 * scales it down to fit the screen and centers it. onTouch then rebuilds matrix from savedMatrix
 * on each move and hands it to the ImageView. clampZoom bounds the scale, and fixTranslation
 * re-centers the image or pins its edges. touchMode, the two matrices and the start and mid points
 * are state shared between these steps and are captured again at each down event.
 */
package com.yy.android.yyedu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.bean.ImageWidthHeight;
import com.yy.android.yyedu.util.BitmapDecoder;
import com.yy.android.yyedu.util.FileUtils2;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.FileNotFoundException;

/**
 * 输入: bitmap, 或者 filePath
 */
public class ImageShowerActivity extends BaseActivity implements View.OnTouchListener {

    /** 分别定义出当前Mode的几种状态 */
    int touchMode = IMAGE_MODE_INIT;
    private static final int IMAGE_MODE_INIT = 0;
    private static final int IMAGE_MODE_DRAG = 1;
    private static final int IMAGE_MODE_ZOOM = 2;
    
    /** matrix记录Image的当前状态, savedMatrix则是保存上一次的状态以供还原使用 */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    
    /**用于拖动图片, 保存初始时touch的点的位置*/
    PointF startPoint = new PointF();
    
    /**用于缩放效果时, 保存多点中点的位置*/
    PointF midPoint = new PointF();

    /**用来保存缩放比例*/
    float oldDistance = 1f;
    
    /** 最小缩放比例 */
    float minScale;

    /** 设备屏幕的尺寸类 */
    DisplayMetrics metrics;
    
    private ImageView imageView;
    private Bitmap bitmap;
    
    /**
     * Obtained on the first touch and kept across gestures; every event is added to it, and
     * onDestroy recycles it.
     */
    private VelocityTracker velocityTracker;

    /**
     * Last velocities in pixels per second, updated only during drag moves; a release compares
     * them with minFlingVelocity.
     */
    private float xVelocity;
    private float yVelocity;

    private int touchSlop;
    /**
     * A drag released slower than this on both axes counts as a tap and closes the screen.
     */
    private int minFlingVelocity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layout_imageshower);
        
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                imageView = (ImageView) findViewById(ViewIds.shower_image);
                
                final Bitmap sourceBitmap = bundle.getParcelable("bitmap");
                final String filePath = bundle.getString("filePath");
                // A file path takes priority: if it names an existing file, that file is decoded;
                // otherwise the bitmap extra is used. With neither, onCreate returns and the view
                // stays empty with no touch listener.
                if (sourceBitmap != null || !StringUtils2.isEmpty(filePath)) {
                    
                    if (!StringUtils2.isEmpty(filePath) && FileUtils2.isFileExists(filePath)) {
                        // The file is decoded sampled down to a memory-limited size; a missing
                        // file or OutOfMemoryError is logged, leaves bitmap null and ends setup.
                        final ImageWidthHeight limitSize = BitmapDecoder.getMemoryLimitedSize(filePath);
                        try {
                            bitmap = BitmapDecoder.decodeSampled(filePath, limitSize.getWidth(), limitSize.getHeight());
                        } catch (FileNotFoundException e) {
                            Logger2.logThrowable(this, e);
                        } catch (OutOfMemoryError e) {
                            Logger2.logThrowable(this, e);
                        }
                        if (bitmap == null)
                            return;
                    } else {
                        if (sourceBitmap != null) {
                            bitmap = sourceBitmap;
                        } else {
                            return;
                        }
                    }
                    
                    // 设置图片
                    imageView.setImageBitmap(bitmap);
                    // 设置图片的触摸监听方法
                    imageView.setOnTouchListener(this);
                    
                    // 获取屏幕的宽高、密度等参数
                    metrics = new DisplayMetrics();
                    // initScale and fixTranslation fit and center against these screen pixel
                    // sizes, not the ImageView's size, so metrics must be set before either runs.
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    // 初始化图片缩放比例
                    initScale();
                    
                    // 居中显示图片
                    centerImage();
                    // initScale has to run before centering, because fixTranslation measures the
                    // bitmap through the already scaled matrix.
                    imageView.setImageMatrix(matrix);

                    ViewConfiguration configuration = ViewConfiguration.get(this);
                    touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
                    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
                }
            }
        }
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        
        // Masking strips the pointer index, so second-finger down and up events match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each drag move translates from the matrix saved at touch-down, so offsets are
                // measured from the start point and do not pile up event by event.
                savedMatrix.set(matrix);
                
                startPoint.set(event.getX(), event.getY());
                touchMode = IMAGE_MODE_DRAG;
                
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 获取第一、二个触点间的距离
                oldDistance = spacing(event);
                // 判断两个点距离若大于10, 判断为双点操作, 保存原矩阵待操作时使用
                if (spacing(event) > 10.0f) {
                    // Zoom mode starts only when the fingers are more than 10 px apart, so
                    // oldDistance is never a near-zero divisor for the scale ratio.
                    savedMatrix.set(matrix);
                    setMidPoint(midPoint, event);
                    touchMode = IMAGE_MODE_ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // A release still in drag mode, with both last drag velocities below
                // minFlingVelocity, closes the screen; lifting a finger during a pinch only resets
                // the mode.
                if (touchMode == IMAGE_MODE_DRAG && Math.abs(xVelocity) < minFlingVelocity && Math.abs(yVelocity) < minFlingVelocity) {
                    finish();
                }
                touchMode = IMAGE_MODE_INIT;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == IMAGE_MODE_DRAG) {
                    // A unit of 1000 gives pixels per second, the same unit as
                    // getScaledMinimumFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    xVelocity = velocityTracker.getXVelocity();
                    yVelocity = velocityTracker.getYVelocity();
                    
                    matrix.set(savedMatrix);
                    // Example: a touch-down at (100, 200) and a move to (160, 150) give a
                    // translation of (60, -50) on the saved matrix.
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == IMAGE_MODE_ZOOM) {
                    final float rawDistance = spacing(event);
                    if (rawDistance > 10f) {
                        matrix.set(savedMatrix);
                        
                        // Scale is relative to the spread when the second finger landed: 100 px
                        // growing to 150 px gives 1.5, applied about the midpoint fixed at that
                        // moment.
                        final float scale = rawDistance / oldDistance;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }

        // Every event, including down and up, pushes the matrix to the view and then clamps and
        // re-centers it.
        imageView.setImageMatrix(matrix);
        clampZoom();
        
        return true;
    }
    
	@Override
	protected void onDestroy() {
	    // Recycles whichever bitmap was shown, including one taken from the extras.
	    if (bitmap != null && !bitmap.isRecycled()) {
	        bitmap.recycle();
	        bitmap = null;
	    }
	    if (velocityTracker != null) {
	        velocityTracker.recycle();
	        velocityTracker = null;
	    }
		super.onDestroy();
	}
    
    /**
     * 限定缩放比例
     */
    private void clampZoom() {
        float[] tempMatrix = new float[9];
        matrix.getValues(tempMatrix);
        
        // Scale limits apply only while pinching; drags go straight to re-centering.
        if (touchMode == IMAGE_MODE_ZOOM) {
            float tempScale = tempMatrix[Matrix.MSCALE_X];
            if (tempScale < minScale) {
                // setScale also drops any translation, and centerImage below places the image
                // again. Example: with minScale 0.54, a pinch down to 0.4 snaps back to 0.54.
                matrix.setScale(minScale, minScale);
            }
            
            // tempScale was read before any reset, so above 4 the pinch step is undone back to the
            // matrix saved when the second finger landed.
            if (tempScale > 4) {
                matrix.set(savedMatrix);
            }
        }
        
        centerImage();
    }
    
    /**
     * 根据图片尺寸和设备的尺寸,确定最小缩放比例<br>
     * 图片大于屏幕时缩小至适应屏幕<br>
     */
    private void initScale() {
        float height = bitmap.getHeight();
        float width = bitmap.getWidth();

        // The fit ratio of the bitmap to the screen: a 2000x1000 bitmap on a 1080x1920 screen
        // gives min(0.54, 1.92) = 0.54. A smaller image gets a ratio above 1 and is not enlarged
        // here, but clampZoom still uses that ratio as the lower bound while pinching.
        minScale = Math.min(metrics.widthPixels / width, metrics.heightPixels / height);
        if (minScale < 1) {
            matrix.postScale(minScale, minScale);
        }
    }
    
    /**
     * 让图片居中显示
     */
    private void centerImage() {
        fixTranslation(true, true);
    }
    
    /**
     * 处理图片偏移问题<br>
     * 保证移动图片时不能出现灰色地带, 也不可能让图片完全被移出屏幕<br>
     *
     * @param x
     *            是否校正x方向的偏移
     * @param y
     *            是否校正y方向的偏移
     */
    protected void fixTranslation(boolean x, boolean y) {
    	if (bitmap == null)
    		return;
        Matrix tempMatrix = new Matrix();
        tempMatrix.set(matrix);

        /** 将Matrix复制使用Matrix.mapRect(RectF), 得到与Matrix同大小的图形RectF */
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Maps the bitmap's bounds through a copy of the matrix to get its on-screen rectangle;
        // matrix itself changes only by the final translation.
        tempMatrix.mapRect(src);
        
        /** 计算图形在x, y 方向的偏移值 */
        float dx = 0;
        float dy = 0;
        float tempHeight = src.height();
        float tempWidth = src.width();
        
        if (y) {
            int deviceHeight = metrics.heightPixels;
            // A height smaller than the screen is centered. Otherwise a gap at the top is closed
            // first, else a gap at the bottom. Example: height 540 on a 1920 screen with top 0
            // gives dy = (1920 - 540) / 2 - 0 = 690.
            if (tempHeight < deviceHeight) {
                dy = (deviceHeight - tempHeight) / 2 - src.top;
            } else if (src.top > 0) {
                dy = -src.top;
            } else if (src.bottom < deviceHeight) {
                dy = deviceHeight - src.bottom;
            }
        }

        if (x) {
            int deviceWidth = metrics.widthPixels;
            // The same rules apply horizontally: a 3000-wide image with its left edge at 50 gets
            // dx = -50, pinning it to the screen edge.
            if (tempWidth < deviceWidth) {
                dx = (deviceWidth - tempWidth) / 2 - src.left;
            } else if (src.left > 0) {
                dx = -src.left;
            } else if (src.right < deviceWidth) {
                dx = deviceWidth - src.right;
            }
        }
        
        /** 最后, x, y 方向平移对应值 */
        matrix.postTranslate(dx, dy);
    }
    
    /** 触碰两点间距离 */
    @SuppressLint("FloatMath")
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Distance between pointers 0 and 1, e.g. offsets of 30 and 40 give 50; the event must
        // carry at least two pointers.
        return FloatMath.sqrt(x * x + y * y);
    }
    
    
    /**
     * 设置Point为p1和p2的中点
     * @param point 存储中点坐标的对象
     * @param event 两个点的MotionEvent
     */
    private void setMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        // Average of the two pointers, e.g. (100, 200) and (300, 400) give (200, 300).
        point.set(x / 2, y / 2);
    }

}
