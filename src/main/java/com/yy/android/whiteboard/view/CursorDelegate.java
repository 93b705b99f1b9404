/*
 * Plays back broadcast cursor traces as an animated dot on the whiteboard. drawCursorMove filters
 * a CursorBroadcast and recolors the dot. It rebuilds the trace into a point list, maps each point
 * into view coordinates clamped to the board image, and starts a ValueAnimator. A CursorEvaluator
 * steps through that list while an update listener moves cursorView. When an animation ends, a
 * delayed message goes to CursorSignalHandler, which hides the dot only if no later animation has
 * started, as tracked by hideToken.
 */
package com.yy.android.whiteboard.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.android.whiteboard.handler.SignalHandler;
import com.yy.android.whiteboard.model.data.CursorTraceData;
import com.yy.android.whiteboard.model.data.broadcast.CursorBroadcast;
import com.yy.android.whiteboard.utils.SizeUtils;
import com.yy.android.whiteboard.widget.CursorShapeDrawable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 根据cursor广播数据，在白板上绘制cursor的拖动行为
 */
public class CursorDelegate {

    private WhiteboardView whiteboardView;
    private ValueAnimator valueAnimator;

    ImageView cursorView;
    private Paint cursorPaint = new Paint();
    private boolean cursorClosed = false; // 指定cursor拖动是否完毕
    private boolean cursorPaused = false; // 指定cursor拖动是否被暂停
    // 当前画的cursorData
    private CursorTraceData preData = null;
    private CursorTraceData nextData = null;
    private long lastDrawCursorMoveTime = 0;
    private long cursorLastMoveTime;
    /**
     * Bumped on each animation start, and each hide message carries the value current when its
     * animation ended. If A ends at token 1 and B starts (token 2) within the delay, A's message
     * no longer matches and the dot stays shown.
     */
    private int hideToken = 0; // 只有最新一次动画结束发出的隐藏消息才生效
    private final static int ADD_MOVE_TIME = 1;
    private final static int CIRCLE_R = 7;

    private CursorShapeDrawable cursorShapeDrawable = new CursorShapeDrawable(Color.RED, CIRCLE_R);

    CursorSignalHandler mHandler;

    // 需要Handler处理的消息
    class CursorSignalHandler extends SignalHandler<CursorDelegate> {
        final CursorDelegate cursorDelegate;

        public CursorSignalHandler(CursorDelegate cursorDelegate, CursorDelegate delegate) {
            super(delegate);
            this.cursorDelegate = cursorDelegate;
        }

        @Override
        protected void handleMessage(CursorDelegate delegate, Message msg) {
            // arg2 holds the token stamped in onAnimationEnd; a mismatch means another animation
            // has started since that one ended.
            if (delegate != null && msg.arg2 == delegate.hideToken) {
                delegate.cursorView.setVisibility(View.GONE);
            }
        }
    }

    public CursorDelegate(WhiteboardView whiteboardView) {
        cursorView = new ImageView(whiteboardView.getContext());
        // A square view twice the radius (14×14), so the circle centered at half the width fills
        // it.
        FrameLayout.LayoutParams cursorLayoutParams = new FrameLayout.LayoutParams(CIRCLE_R * 2,
                CIRCLE_R * 2);
        cursorView.setLayoutParams(cursorLayoutParams);
        cursorView.setBackgroundDrawable(cursorShapeDrawable);
        setWhiteboardView(whiteboardView);
        mHandler = new CursorSignalHandler(this, this);
    }

    public ImageView getCursorView() {
        return cursorView;
    }

    public void setWhiteboardView(WhiteboardView whiteboardView) {
        this.whiteboardView = whiteboardView;
    }

    // 拖动cursor数据
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void drawCursorMove(CursorBroadcast cursorData) {
        long time1 = System.currentTimeMillis();
        final long ONE_SEC = 1000;
        final int NUM = 1;

        if (lastDrawCursorMoveTime != 0) {
        }

        lastDrawCursorMoveTime = time1;

        // Stops any running animation so only the newest broadcast drives the dot; this happens
        // even when the checks below then reject the broadcast.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // 翻页切换的时候，不绘制cursor数据
        if (whiteboardView.getAnimationView().isSliding()) {
            return;
        }
        // Only cursor_type 0 with a non-empty trace is drawn, and points cannot be mapped without
        // convert info.
        if (whiteboardView.getConvertInfo() == null || cursorData == null
                || cursorData.getCursor_trace() == null
                || cursorData.getCursor_trace().size() == 0 || cursorData.getCursor_type() != 0) {
            return;
        }
        // Colors 1 to 4 map to black, red, blue and green; any other value falls back to red.
        switch (cursorData.getCursor_color()) {
        case 1:
            cursorShapeDrawable = new CursorShapeDrawable(Color.BLACK, CIRCLE_R);
            break;
        case 2:
            cursorShapeDrawable = new CursorShapeDrawable(Color.RED, CIRCLE_R);
            break;
        case 3:
            cursorShapeDrawable = new CursorShapeDrawable(Color.BLUE, CIRCLE_R);
            break;
        case 4:
            cursorShapeDrawable = new CursorShapeDrawable(Color.GREEN, CIRCLE_R);
            break;
        default:
            cursorShapeDrawable = new CursorShapeDrawable(Color.RED, CIRCLE_R);
            break;
        }
        cursorView.setBackgroundDrawable(cursorShapeDrawable);
        Iterator<CursorTraceData> localIterator = cursorData.getCursor_trace().iterator();
        ArrayList<CursorTraceData> newDataList = new ArrayList<CursorTraceData>();
        // On the first call preData takes the trace's first point; later calls keep the point left
        // from the previous broadcast instead.
        if (localIterator.hasNext() && preData == null) {
            preData = localIterator.next();
        }
        while (localIterator.hasNext()) {
            nextData = localIterator.next();
            // For trace [A, B, C] on a first call: preData = A, then B adds A and a copy of B, and
            // C adds B and a copy of C, giving A, B', B, C'. A segment whose end equals the
            // trace's first point skips adding its start.
            if (!nextData.equals(cursorData.getCursor_trace().get(0))) {
                newDataList.add(preData);
            }
            // 插帧后的结果
            short lastX = preData.x;
            short lastY = preData.y;
            // With NUM at 1 there is one step whose delta is the whole segment, so the added point
            // lands on nextData's coordinates, truncated to short.
            float deltaX = (nextData.x - preData.x) * 1.0f / NUM;
            float deltaY = (nextData.y - preData.y) * 1.0f / NUM;
            for (int i = 0; i < NUM; i++) {
                lastX = (short) (lastX + deltaX);
                lastY = (short) (lastY + deltaY);
                CursorTraceData nowData = new CursorTraceData();
                nowData.x = lastX;
                nowData.y = lastY;
                newDataList.add(nowData);
            }
            preData = nextData;
        }

        cursorData.setCursor_trace(newDataList);
        // 没有可播放的轨迹点时不启动动画
        if (newDataList.isEmpty()) {
            return;
        }

        RectF imageRectF = new RectF();
        for (CursorTraceData data : cursorData.getCursor_trace()) {
            // Converts in place; these objects include the one preData still refers to for the
            // next call.
            data.x = (short) whiteboardView.getConvertInfo().changeX(data.x);
            data.y = (short) whiteboardView.getConvertInfo().changeY(data.y);
            SizeUtils.convertDestRect(imageRectF, whiteboardView.getWidth(),
                    whiteboardView.getHeight(), whiteboardView.getConvertInfo());

            // 防止cursor Data超出边界
            if (data.x > imageRectF.right) {
                data.x = (short) (imageRectF.right - 4);
            }
            if (data.x < imageRectF.left) {
                data.x = (short) (imageRectF.left + 4);
            }
            if (data.y > imageRectF.bottom) {
                data.y = (short) (imageRectF.bottom - 4);
            }
            if (data.y < imageRectF.top) {
                data.y = (short) (imageRectF.top + 4);
            }
        }

        cursorView.setImageDrawable(cursorShapeDrawable);
        CursorEvaluator typeEvaluator = new CursorEvaluator(this);
        typeEvaluator.setTraceList(cursorData.getCursor_trace());
        // Start and end are only the endpoints; the evaluator ignores them and picks from the
        // whole list.
        valueAnimator = ValueAnimator.ofObject(typeEvaluator, cursorData.getCursor_trace().get(0),
                cursorData.getCursor_trace().get(cursorData.getCursor_trace().size() - 1));

        // 25 ms per point, so a four-point list plays for 100 ms.
        valueAnimator.setDuration(cursorData.getCursor_trace().size() * 25);
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                hideToken++;
                cursorView.setVisibility(View.VISIBLE);
                cursorView.removeCallbacks(null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Message hideMsg = mHandler.obtainMessage();
                hideMsg.arg2 = hideToken; // arg1 is taken by SignalHandler's own counter
                // Hides the dot 3 s after playback ends, unless hideToken changes first.
                mHandler.sendSignalMessageDelayed(hideMsg, ONE_SEC * 3);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CursorTraceData cursorData = (CursorTraceData) animation.getAnimatedValue();
                // Subtracting the radius centers the 14×14 view on the point; positions are only
                // written when they differ.
                if (cursorView.getX() != cursorData.x - CIRCLE_R) {
                    cursorView.setX(cursorData.x - CIRCLE_R);
                }
                if (cursorView.getY() != cursorData.y - CIRCLE_R) {
                    cursorView.setY(cursorData.y - CIRCLE_R);
                }
            }
        });
        valueAnimator.setTarget(cursorView);
        cursorView.setVisibility(View.VISIBLE);
        cursorView.removeCallbacks(null);
        valueAnimator.start();

    }

    public void endDrawCursor() {
        cursorClosed = true;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class CursorEvaluator implements TypeEvaluator<CursorTraceData> {
        private ArrayList<CursorTraceData> traceList;

        public ArrayList<CursorTraceData> getTraceList() {
            return traceList;
        }

        public void setTraceList(ArrayList<CursorTraceData> traceList) {
            this.traceList = traceList;
        }

        CursorEvaluator(CursorDelegate delegate) {
            cursorDelegate = delegate;
            traceList = new ArrayList<CursorTraceData>();
        }

        @Override
        public CursorTraceData evaluate(float fraction, CursorTraceData startValue, CursorTraceData endValue) {
            // Maps fraction to an index clamped to [0, size - 1]; with 4 points, 0.5 gives
            // round(2.0) = 2 and 1.0 gives 4, clamped to 3.
            int indexValue = Math.min(traceList.size() - 1,
                    Math.max(0, Math.round(traceList.size() * fraction)));
            return traceList.get(indexValue);
        }

        final CursorDelegate cursorDelegate;

    }

}
