/*
 * Draws a row of page dots for a pager that drives it through the IPagerNavigator callbacks. The
 * selected dot is drawn at the maximum radius in the selected colour, and every other dot at the
 * minimum radius in the normal colour. While a page scrolls, onPageScrolled stores temporary radii
 * for the current and next dot in mCircleRadiusArray, which onDraw prefers over the defaults.
 * onPageSelected and notifyDataSetChanged clear those radii. Setters that change sizes or the
 * count request a new layout, because the measured width depends on them.
 */
package com.chaos.lib_common.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a banner or pager: one circle per page, the current one drawn larger and in the
 * selected colour; while the pager scrolls, the two neighbouring circles grow and shrink with the
 * scroll offset.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private int mMinRadius;
    private int mMaxRadius;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    private int mCircleSpacing;
    private int mCircleCount;
    private int mCurrentIndex;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Radius of each circle while scrolling; a circle missing here has the minimum radius. */
    private final SparseArray<Float> mCircleRadiusArray = new SparseArray<>();

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounded to nearest: at density 2, radii 3dp and 4dp become 6 and
        // 8 px and spacing 8dp becomes 16 px.
        mMinRadius = (int) (3 * density + 0.5f);
        mMaxRadius = (int) (4 * density + 0.5f);
        mCircleSpacing = (int) (8 * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec, measureWidth()), measureSize(heightMeasureSpec, measureHeight()));
    }

    private int measureWidth() {
        if (mCircleCount <= 0) {
            return getPaddingLeft() + getPaddingRight();
        }
        // Room for one dot at the maximum diameter, the rest at the minimum diameter, and a gap
        // between each pair: three dots at density 2 give 16 + 2*12 + 2*16 = 72 px plus padding.
        return (mCircleCount - 1) * mMinRadius * 2 + mMaxRadius * 2 + (mCircleCount - 1) * mCircleSpacing
                + getPaddingLeft() + getPaddingRight();
    }

    private int measureHeight() {
        return mMaxRadius * 2 + getPaddingTop() + getPaddingBottom();
    }

    private static int measureSize(int spec, int wanted) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        // EXACTLY takes the parent's size, AT_MOST caps the wanted size at it, and UNSPECIFIED
        // takes the wanted size.
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        if (mode == MeasureSpec.AT_MOST) {
            return Math.min(wanted, size);
        }
        return wanted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The first centre leaves room for the largest radius, so a grown first dot is not clipped
        // at the left padding.
        float x = getPaddingLeft() + mMaxRadius;
        for (int i = 0; i < mCircleCount; i++) {
            Float scrolling = mCircleRadiusArray.get(i);
            // A stored scroll radius wins; otherwise the dot's size follows mCurrentIndex, which
            // changes only in onPageSelected.
            float radius = scrolling != null ? scrolling : (i == mCurrentIndex ? mMaxRadius : mMinRadius);
            mPaint.setColor(i == mCurrentIndex ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(x, centerY, radius, mPaint);
            // Centres are a fixed step apart whatever radius each dot has.
            x += mMinRadius * 2 + mCircleSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount <= 0) {
            return;
        }
        // floorMod maps any position, including negative or beyond the count, onto a dot: with 3
        // dots, position 5 gives dot 2 and next dot 0.
        int current = Math.floorMod(position, mCircleCount);
        int next = (current + 1) % mCircleCount;
        mCircleRadiusArray.clear();
        // With radii 6 and 8 and offset 0.25, the current dot shrinks to 7.5 and the next dot
        // grows to 6.5.
        mCircleRadiusArray.put(current, mMaxRadius - (mMaxRadius - mMinRadius) * positionOffset);
        // With a single dot, next equals current and must not overwrite its shrinking radius.
        if (next != current) {
            mCircleRadiusArray.put(next, mMinRadius + (mMaxRadius - mMinRadius) * positionOffset);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mCircleCount <= 0) {
            return;
        }
        mCurrentIndex = Math.floorMod(position, mCircleCount);
        mCircleRadiusArray.clear();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Drops any scroll radii left from a pager scroll.
        mCircleRadiusArray.clear();
        // The measured width depends on the count, radii and spacing, so a size change needs a new
        // measure, not only a redraw.
        requestLayout();
        invalidate();
    }

    public int getCircleCount() {
        return mCircleCount;
    }

    public void setCircleCount(int count) {
        // A negative count counts as zero, and an index past the new count falls back to the first
        // dot.
        mCircleCount = Math.max(count, 0);
        if (mCurrentIndex >= mCircleCount) {
            mCurrentIndex = 0;
        }
        notifyDataSetChanged();
    }

    public int getNormalCircleColor() {
        return mNormalCircleColor;
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public int getSelectedCircleColor() {
        return mSelectedCircleColor;
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleSpacing(int spacing) {
        mCircleSpacing = spacing;
        notifyDataSetChanged();
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
        notifyDataSetChanged();
    }

    public void setMaxRadius(int maxRadius) {
        mMaxRadius = maxRadius;
        notifyDataSetChanged();
    }
}
