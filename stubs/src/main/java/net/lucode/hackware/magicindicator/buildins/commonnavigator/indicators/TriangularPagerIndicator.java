// Stand-in for MagicIndicator (not served here).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mLineHeight;
    private final int mTriangleWidth;
    private int mTriangleHeight;
    private float mAnchorX;
    private List<PositionData> mPositions = new ArrayList<>();

    public TriangularPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mTriangleWidth = UIUtil.dip2px(context, 14);
        mTriangleHeight = UIUtil.dip2px(context, 8);
    }

    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
    }

    public void setTriangleHeight(int triangleHeight) {
        mTriangleHeight = triangleHeight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        int size = mPositions.size();
        // Out-of-range positions are clamped to the first or last title, where the library
        // extrapolates a box past the end, so here the triangle stops at the end title.
        PositionData cur = mPositions.get(Math.max(0, Math.min(position, size - 1)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, size - 1)));
        mAnchorX = cur.horizontalCenter() + (next.horizontalCenter() - cur.horizontalCenter()) * positionOffset;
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
        float lineTop = getHeight() - mLineHeight;
        canvas.drawRect(0, lineTop, getWidth(), getHeight(), mPaint);
        mPath.reset();
        mPath.moveTo(mAnchorX - mTriangleWidth / 2f, lineTop);
        mPath.lineTo(mAnchorX, lineTop - mTriangleHeight);
        mPath.lineTo(mAnchorX + mTriangleWidth / 2f, lineTop);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
