// Stand-in for MagicIndicator (not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Fixed at 6dp with no setter, unlike the library, where vertical padding can be set.
     */
    private final int mVerticalPadding;
    private int mHorizontalPadding;
    private int mFillColor;
    private float mRoundRadius;
    private boolean mRoundRadiusSet;
    private List<PositionData> mPositions = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mVerticalPadding = UIUtil.dip2px(context, 6);
        mHorizontalPadding = UIUtil.dip2px(context, 10);
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    /** Corner radius of the pill; without it the pill has fully round ends. */
    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        mRoundRadiusSet = true;
    }

    public int getHorizontalPadding() {
        return mHorizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        int size = mPositions.size();
        // A position past either end is clamped to the first or last title here; the library
        // instead extrapolates imitative position data beyond the ends.
        PositionData cur = mPositions.get(Math.max(0, Math.min(position, size - 1)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, size - 1)));
        // Both edges follow positionOffset linearly; the library's start and end interpolators,
        // which let the edges move at different rates, do not exist here.
        mRect.left = cur.mContentLeft - mHorizontalPadding
                + (next.mContentLeft - cur.mContentLeft) * positionOffset;
        mRect.right = cur.mContentRight + mHorizontalPadding
                + (next.mContentRight - cur.mContentRight) * positionOffset;
        mRect.top = cur.mContentTop - mVerticalPadding;
        mRect.bottom = cur.mContentBottom + mVerticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mFillColor);
        float radius = mRoundRadiusSet ? mRoundRadius : mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
