package com.chaos.module_supper.mine.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.chaos.lib_common.utils.ScreenUtils;

/**
 * Replacement span that draws text over a rounded rectangle, widened by horizontal padding and
 * followed by a right margin.
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private float textSizeSp = 0;
    private int backgroundColor;
    private int textColor;
    private float mCornerRadius;
    private Context mContext;
    private float leftRightPadding;
    private float topBottomPadding;
    private float margRight = 0;

    /**
     * @param mContext
     * @param backgroundColor    背景颜色资源 id
     * @param color              字体颜色资源 id
     * @param mCornerRadius      圆角半径
     * @param mTextSize          字体大小 单位 sp
     * @param leftRightPadding   左右 padding 值 单位 dp
     * @param topBottomPadding   上下 padding 值 单位 dp
     * @param marginRight        margRight 单位 dp
     */
    public RoundBackgroundSpan(Context mContext, int backgroundColor, int color, float mCornerRadius, float mTextSize, int leftRightPadding, int topBottomPadding, int marginRight) {
        this.mContext = mContext;
        this.backgroundColor = mContext.getResources().getColor(backgroundColor); // 背景颜色
        this.textColor = mContext.getResources().getColor(color);  // 字体颜色
        this.mCornerRadius = mCornerRadius;
        // Stored in pixels despite the field name; draw() applies it to the shared Paint before
        // drawing the text.
        this.textSizeSp = sp2px(mContext, mTextSize);
        // Doubled so the field holds padding for both sides; draw() halves it again to offset the
        // text from the left edge.
        this.leftRightPadding = ScreenUtils.dip2px(this.mContext, leftRightPadding * 2);
        this.topBottomPadding = ScreenUtils.dip2px(this.mContext, topBottomPadding * 2);
        this.margRight = ScreenUtils.dip2px(this.mContext, marginRight);

    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param spValue （DisplayMetrics类中属性scaledDensity）
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 12sp at scale 2.75 gives
        // 33.5, which becomes 33.
        return (int) (spValue * fontScale + 0.5f);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // This changes the caller's Paint for this span's text only; the original size is
        // restored after drawing.
        float oldTextSize = paint.getTextSize();
        paint.setTextSize(textSizeSp);
        float textWidth = paint.measureText(text, start, end);

        // The bottom edge is the font height plus padding measured from top, so the rectangle
        // lines up on every line.
        RectF rect = new RectF(x, top, x + textWidth + leftRightPadding, top + (fm.bottom - fm.top) + topBottomPadding);
        paint.setColor(backgroundColor);//背景颜色
        canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, paint);

        paint.setColor(textColor);//字体颜色
        // The baseline moves down by half the vertical padding so the text sits inside the padded
        // rectangle.
        canvas.drawText(text, start, end, x + leftRightPadding / 2f, y + (topBottomPadding) / 2f, paint);//绘制文字
        paint.setTextSize(oldTextSize);

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is measured at textSizeSp, the size draw() uses for the text; the right margin is
        // reserved here but never painted.
        return Math.round(measureText(paint, text, start, end)) + (int) leftRightPadding + (int)margRight;//计算背景宽度
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(textSizeSp);
        return textPaint.measureText(text, start, end);
    }

}
