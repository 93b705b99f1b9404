/*
 * Draws one circle per page of a bound ViewPager along a row or column, plus a filled marker that
 * follows the current page. setViewPager makes this view the pager's page-change listener. The
 * scroll and select callbacks store currentPage, pageOffset and snapPage, redraw, and pass each
 * call on to the optional listener from setOnPageChangeListener. onDraw and onMeasure both take
 * the page count from the pager's adapter, which counts as zero until a pager is bound. Colours,
 * radius, stroke, orientation, centering and snap are read once in the constructor from styled
 * attributes, falling back to resource defaults.
 */
package com.yy.android.yyedu.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.yy.android.yyedu.AttrResourceIds;
import com.yy.android.yyedu.BoolResourceIds;
import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DimenResourceIds;
import com.yy.android.yyedu.IntegerResourceIds;
import com.yy.android.yyedu.ViewStyleables;

/**
 * A row (or column) of circles under a ViewPager, one per page, the current page filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    /**
     * pagePaint fills every page circle, strokePaint outlines each of them, and fillPaint draws
     * the single current-page marker on top.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private int orientation;
    private boolean centered;
    private boolean snap;

    private ViewPager viewPager;
    private OnPageChangeListener listener;
    private int currentPage;
    /**
     * Changed only in onPageSelected; when snap is true, onDraw uses it so the marker jumps whole
     * pages instead of following the drag.
     */
    private int snapPage;
    /**
     * The pager's positionOffset from the last scroll callback, a fraction of a page added to
     * currentPage when snap is off.
     */
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        // Chains to the theme style attribute, so a theme can supply every value not set in the
        // layout.
        this(context, attrs, AttrResourceIds.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        // Each value below uses the resource default when the attribute is absent; the array must
        // be recycled once reading is done.
        TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.CirclePageIndicator, defStyle, 0);
        centered = a.getBoolean(ViewStyleables.CirclePageIndicator_centered,
                res.getBoolean(BoolResourceIds.default_circle_indicator_centered));
        orientation = a.getInt(ViewStyleables.CirclePageIndicator_android_orientation,
                res.getInteger(IntegerResourceIds.default_circle_indicator_orientation));
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(a.getColor(ViewStyleables.CirclePageIndicator_pageColor,
                res.getColor(ColorResourceIds.default_circle_indicator_page_color)));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(a.getColor(ViewStyleables.CirclePageIndicator_strokeColor,
                res.getColor(ColorResourceIds.default_circle_indicator_stroke_color)));
        strokePaint.setStrokeWidth(a.getDimension(ViewStyleables.CirclePageIndicator_strokeWidth,
                res.getDimension(DimenResourceIds.default_circle_indicator_stroke_width)));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(a.getColor(ViewStyleables.CirclePageIndicator_fillColor,
                res.getColor(ColorResourceIds.default_circle_indicator_fill_color)));
        radius = a.getDimension(ViewStyleables.CirclePageIndicator_radius,
                res.getDimension(DimenResourceIds.default_circle_indicator_radius));
        snap = a.getBoolean(ViewStyleables.CirclePageIndicator_snap,
                res.getBoolean(BoolResourceIds.default_circle_indicator_snap));
        a.recycle();
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Any orientation value other than LinearLayout.HORIZONTAL is drawn as vertical.
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int length = horizontal ? getWidth() : getHeight();
        // Centres are three radii apart, which is one diameter plus a gap of one radius.
        float step = radius * 3;
        float along = (horizontal ? getPaddingLeft() : getPaddingTop()) + radius;
        if (centered) {
            // Centering ignores the leading padding and puts the middle of the row of centres at
            // length/2. Example: width 100, radius 4, 3 pages gives step 12 and along (100 - 24) /
            // 2 = 38, so the centres are 38, 50 and 62.
            along = (length - step * (count - 1)) / 2f;
        }
        // On the cross axis the circles always sit one radius in from the top or left padding;
        // they are not centred.
        float across = (horizontal ? getPaddingTop() : getPaddingLeft()) + radius;
        for (int i = 0; i < count; i++) {
            float c = along + i * step;
            drawCircle(canvas, horizontal, c, across, pagePaint);
            // An outline is drawn only when the stroke width is positive.
            if (strokePaint.getStrokeWidth() > 0) {
                drawCircle(canvas, horizontal, c, across, strokePaint);
            }
        }
        // Without snap the marker slides between circles. Example: currentPage 1 and pageOffset
        // 0.25 put it at along + 1.25 * step, a quarter of the way from circle 1 to circle 2.
        float current = snap ? snapPage : currentPage + pageOffset;
        drawCircle(canvas, horizontal, along + current * step, across, fillPaint);
    }

    /**
     * Swaps the coordinates for a vertical layout, so callers always pass the position along the
     * row first.
     */
    private void drawCircle(Canvas canvas, boolean horizontal, float along, float across, Paint paint) {
        if (horizontal) {
            canvas.drawCircle(along, across, radius, paint);
        } else {
            canvas.drawCircle(across, along, radius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // The along-axis size is count diameters plus count - 1 one-radius gaps, plus 1 for the
        // cast. Example: 3 pages and radius 4 give 24 + 8 + 1 = 33.
        int along = (int) (count * 2 * radius + (count - 1) * radius + 1);
        // The cross-axis size adds the stroke width so the outline fits.
        int across = (int) (2 * radius + strokePaint.getStrokeWidth() + 1);
        boolean horizontal = orientation == LinearLayout.HORIZONTAL;
        int w = horizontal ? along + getPaddingLeft() + getPaddingRight() : across + getPaddingLeft() + getPaddingRight();
        int h = horizontal ? across + getPaddingTop() + getPaddingBottom() : along + getPaddingTop() + getPaddingBottom();
        // resolveSize lets the parent's measure spec cap or override the wanted size.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again does nothing, so its listener is not set a second time.
        if (viewPager == view) {
            return;
        }
        // Throws before any field changes, so a failed bind keeps the previous pager.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        // Replaces any listener the pager already had; other code that wants page events should
        // register through setOnPageChangeListener here instead.
        viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // The pager must be bound first, since setCurrentItem throws when none is bound.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // Sets currentPage directly as well as through the pager, so the marker moves even without
        // scroll callbacks.
        currentPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-measures because the page count, and so the wanted size, may have changed.
        requestLayout();
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each scroll frame stores the position and fraction that onDraw uses when snap is off.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With snap off, the stored page changes here only when the pager's current item already
        // equals position; otherwise the scroll callbacks move the marker.
        if (snap || viewPager.getCurrentItem() == position) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
