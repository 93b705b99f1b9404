/*
 * Draws rising balloons: startBullon adds a Ballon to the shared list and makes sure a worker
 * thread runs, the worker calls postInvalidate every 40 ms until the list empties, and each onDraw
 * advances every balloon one frame. A balloon grows and fades in at the bottom center, then rises,
 * bounces off the sides, fades in the top third and is removed at the top. The list and isRun are
 * shared by the UI thread and the worker.
 */
package com.yy.android.yyedu.course.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.course.Drawable2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 气球动画View
 *
 */
public class BallonView extends View {

    private int alpha;

    private int ratio;

    private Matrix matrix;

    // 所有气球位图
    private Bitmap[] bitmapArray;

    private float height;

    private BallonView.MyThread myThread;

    private final static String TAG = "BallonView";

    /**
     * Loop flag for the worker: cleared by the worker when the list empties and by releaseBitmap,
     * set again by startBullon.
     */
    boolean isRun;

    List<Ballon> balloons = new ArrayList<Ballon>(0);

    // 释放相关资源
    public void releaseBitmap() {
        // Clearing isRun ends the worker loop after its current sleep; the bitmaps are recycled
        // afterwards, so the view must not be given new balloons after this.
        isRun = false;
        balloons.clear();

        for (int i = 0; i < bitmapArray.length; ++i) {
            bitmapArray[i].recycle();
        }

    }

    public BallonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BallonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor decodes the eight balloon bitmaps and creates the matrix that
        // onDraw and releaseBitmap use; a Ballon's color is an index into this array, so it must
        // be 0 to 7.
        bitmapArray = new Bitmap[8];
        bitmapArray[0] = BitmapFactory.decodeResource(getResources(), Drawable2.blue1);
        bitmapArray[1] = BitmapFactory.decodeResource(getResources(), Drawable2.blue3);
        bitmapArray[2] = BitmapFactory.decodeResource(getResources(), Drawable2.blue2);
        bitmapArray[3] = BitmapFactory.decodeResource(getResources(), Drawable2.red2);
        bitmapArray[4] = BitmapFactory.decodeResource(getResources(), Drawable2.yellow);
        bitmapArray[5] = BitmapFactory.decodeResource(getResources(), Drawable2.red1);
        bitmapArray[6] = BitmapFactory.decodeResource(getResources(), Drawable2.orange);
        bitmapArray[7] = BitmapFactory.decodeResource(getResources(), Drawable2.blue4);
        
        matrix = new Matrix();

    }

    public BallonView(Context context) {
        super(context);
    }

    public synchronized void startBullon(Ballon ballon) {
        if (ballon != null) {

            balloons.add(ballon);

        }
        // Starts a thread only when none is running. A thread that ended or is ending after the list
        // emptied is replaced, since a finished Thread cannot be started again.
        if (myThread == null) {
            myThread = new MyThread(this);
            isRun = true;
            myThread.start();

        } else if (!myThread.isAlive() || !isRun) {
            myThread = new MyThread(this);
            isRun = true;
            myThread.start();
        }
    }

    static class MyThread extends Thread {
        /**
         * Held weakly, so a view that is collected before the thread starts running is not kept
         * alive; run then returns at once.
         */
        WeakReference<BallonView> viewRef;

        public MyThread(BallonView view) {
            viewRef = new WeakReference<BallonView>(view);
        }

        public void run() {
            super.run();
            BallonView view = viewRef.get();
            if (view == null) {
                return;
            }
            view.isRun = true;
            while (view.isRun) {
                view.postInvalidate();
                // The emptiness check and the clearing of isRun happen under the view's monitor,
                // as does startBullon, so a balloon added at the same moment is either seen here
                // or finds isRun false and starts a new worker.
                synchronized (view) {
                    if (view.balloons.size() == 0) {
                        Logger2.log(TAG, "================stop now ==============");
                        view.isRun = false;
                        break;
                    }
                }

                try {
                    Thread.sleep(40);
                } catch (Exception e) {

                }

            }
        }
    };

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        height = getHeight();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        if (balloons == null) {
            return;
        }
        synchronized (balloons) {

            for (int index = 0; index < balloons.size(); index++) {
                Ballon ballon = balloons.get(index);
                Bitmap temp = bitmapArray[ballon.getColor()];
                // Each frame scales the bitmap by size / 10, so size 8 turns a 100 px wide bitmap
                // into 80 px.
                Bitmap bitmap = Bitmap.createScaledBitmap(temp, temp.getWidth() * ballon.getSize() / 10, temp.getHeight()
                        * ballon.getSize() / 10, true);
                // Ratio 10 or more, or -1 and below, means the rising stage; 0 to 9 means the
                // balloon is still growing in.
                if (ballon.getRatio() >= 10 || ballon.getRatio() <= -1) {
                    paint.setTextSize(38);
                    float newX = ballon.getX() + ballon.getVelocityX();
                    float newY = ballon.getY() - ballon.getVelocityY() - 4.9F; // 排除气球摇摆左右影响，增加
                                                                                // y
                                                                                // 偏移量维持恒定

                    if (newY <= 0) {
                        ballon.setRatio(-1);
                        continue;
                    }

                    if (newY <= height / 3) {

                        // 765 is 3 × 255, so alpha falls linearly from 255 at one third of the
                        // height to 0 at the top; with height 900, a balloon at y 150 gets 127.
                        paint.setAlpha((int) (newY * 765 / height));

                    } else {
                        paint.setAlpha(255);
                    }

                    if (newX < 0) {
                        newX = 0;
                        ballon.setVelocityX(-ballon.getVelocityX());
                    } else if (newX > getWidth() - bitmap.getWidth()) {
                        newX = getWidth() - bitmap.getWidth();
                        ballon.setVelocityX(-ballon.getVelocityX());
                    }

                    ballon.setX(newX);
                    ballon.setY(newY);

                    canvas.drawBitmap(bitmap, newX, newY, paint);

                } else {
                    ratio = ballon.getRatio();
                    ratio++;
                    // A stored ratio r draws this frame at step r + 1, with alpha 25 × r, so alpha
                    // climbs from 0 to 225 while the scale climbs toward 1.
                    alpha = (ratio - 1) * 25;
                    ballon.setRatio(ratio);
                    paint.setAlpha(alpha);
                    float center = (float) (getWidth() / 2);
                    matrix.setScale((float) ratio / 10, (float) ratio / 10, center, getHeight());
                    // At step 10 the scale is 1 and the shift is ((width - bitmap width) / 2,
                    // height - bitmap height), the same point stored by setX and setY, so the
                    // rising stage starts where the grow stage ends.
                    matrix.postTranslate((float) ratio * (getWidth() - bitmap.getWidth()) / 20, ratio * (getHeight() - bitmap.getHeight()) / 10.0F);
                    ballon.setX(center - bitmap.getWidth() / 2);
                    ballon.setY(getHeight() - bitmap.getHeight());

                    canvas.drawBitmap(bitmap, matrix, paint);

                }
            }
            matrix.reset();
            
            for(int index=0 ; index < balloons.size(); index++)
            {
                Ballon ballon = balloons.get(index);
                if(ballon.getRatio() == -1)
                {
                    // Removal runs after drawing, and index is stepped back so the element that
                    // moves into the freed slot is not skipped.
                    balloons.remove(ballon);
                    index--;
                }
            }
        }

    }

}
