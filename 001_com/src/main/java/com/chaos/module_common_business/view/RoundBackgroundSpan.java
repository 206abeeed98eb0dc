/*
 * Draws a run of text as a filled, rounded pill inside styled text, and reports the pill's width
 * so layout reserves room for it. The constructors turn colour resource ids into colours and sp/dp
 * sizes into pixels once. getSize then measures the text at that converted size plus horizontal
 * padding and margins, and draw paints the rounded rectangle and then the text with the same
 * Paint. The constructors differ only in which of margLeft, margRight and margTextTop they set;
 * unset margins stay 0.
 */
package com.chaos.module_common_business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bigkoo.convenientbanner.utils.ScreenUtil;

public class RoundBackgroundSpan extends ReplacementSpan {

    private Context mContext;
    private int backgroundColor; // 背景颜色
    private int textColor; // 字体颜色
    private float mCornerRadius; // 圆角半径
    private float textSizeSp = 0; // 字体大小（sp）
    private float topBottomPadding, leftRightPadding; // 竖直方向padding、水平方向padding
    /**
     * Pixel offsets: margLeft shifts the pill right in both methods, margRight only adds trailing
     * width in getSize, and margTextTop raises the text baseline in draw.
     */
    private float margTextTop = 0, margRight = 0, margLeft = 0;


    public RoundBackgroundSpan(Context mContext, int backgroundColor, int textColor,
                               float mCornerRadius, float textSizeSp, int paddingLeftRight,
                               int paddingTopBottom, int margRight) {
        this.mContext = mContext;
        this.backgroundColor = mContext.getResources().getColor(backgroundColor);
        this.textColor = mContext.getResources().getColor(textColor);
        this.mCornerRadius = mCornerRadius;
        this.textSizeSp = sp2px(mContext, textSizeSp);
        // The dp value is doubled, so leftRightPadding holds both sides' padding combined; draw
        // starts the text at half of it.
        this.leftRightPadding = ScreenUtil.dip2px(mContext, paddingLeftRight * 2);
        // Also the combined top and bottom padding, added once to the pill height in draw.
        this.topBottomPadding = ScreenUtil.dip2px(mContext, paddingTopBottom * 2);
        this.margRight = ScreenUtil.dip2px(mContext, margRight);
    }

    public RoundBackgroundSpan(Context mContext, int backgroundColor, int textColor,
                               float mCornerRadius, float textSizeSp, int paddingLeftRight,
                               int paddingTopBottom, int margLeft, int margRight) {
        this.mContext = mContext;
        this.backgroundColor = mContext.getResources().getColor(backgroundColor);
        this.textColor = mContext.getResources().getColor(textColor);
        this.mCornerRadius = mCornerRadius;
        this.textSizeSp = sp2px(mContext, textSizeSp);
        this.leftRightPadding = ScreenUtil.dip2px(mContext, paddingLeftRight * 2);
        this.topBottomPadding = ScreenUtil.dip2px(mContext, paddingTopBottom * 2);
        this.margLeft = ScreenUtil.dip2px(mContext, margLeft);
        this.margRight = ScreenUtil.dip2px(mContext, margRight);
    }

    public RoundBackgroundSpan(Context mContext, int backgroundColor, int textColor,
                               float mCornerRadius, float textSizeSp, int paddingLeftRight,
                               int paddingTopBottom, int margLeft, int margRight, int margTextTop) {
        this.mContext = mContext;
        this.backgroundColor = mContext.getResources().getColor(backgroundColor);
        this.textColor = mContext.getResources().getColor(textColor);
        this.mCornerRadius = mCornerRadius;
        this.textSizeSp = sp2px(mContext, textSizeSp);
        this.leftRightPadding = ScreenUtil.dip2px(mContext, paddingLeftRight * 2);
        this.topBottomPadding = ScreenUtil.dip2px(mContext, paddingTopBottom * 2);
        this.margLeft = ScreenUtil.dip2px(mContext, margLeft);
        this.margRight = ScreenUtil.dip2px(mContext, margRight);
        this.margTextTop = ScreenUtil.dip2px(mContext, margTextTop);
    }

    //px = sp * scale + 0.5f;
    public static int sp2px(Context context, float spValue) {
        // 获取字体缩放密度
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 12 sp at
        // scaledDensity 2.0 gives 24.5, stored as 24.
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The metrics are read before setTextSize, so the pill height follows the incoming paint's
        // size while the width below is measured at textSizeSp.
        Paint.FontMetrics metrics = paint.getFontMetrics(); // 获取文字高度，包含顶部与底部位置
        // This changes the caller's paint, and so do the colour calls below, so anything drawn
        // later with this paint sees these values.
        paint.setTextSize(textSizeSp);
        // 创建圆角背景
        RectF rectF = new RectF(x + margLeft,
                top,
                x + paint.measureText(text, start, end) + leftRightPadding + margLeft,
                top + metrics.bottom - metrics.top + topBottomPadding);

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, paint); // 绘制圆角背景

        // 绘制文字
        paint.setColor(textColor);
        // The text starts half the horizontal padding in from the pill's left edge, which centres
        // it across the pill's width; y is the baseline, lifted by margTextTop.
        canvas.drawText(text, start, end, x + margLeft + leftRightPadding / 2, y - margTextTop, paint);
    }

    /**
     * Leaves fm untouched, so line height is not enlarged for the vertical padding. Width uses
     * textSizeSp, the size the text is drawn at.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // 整体宽度 = 文字宽度 + 水平padding + 左右外边距
        return Math.round(measureText(paint, text, start, end)) + (int) leftRightPadding + (int)margRight + (int)margLeft;
    }
    
    /**
     * Measuring on a copy of the paint leaves the caller's text size as it was during layout,
     * while still measuring at the size draw will use.
     */
    private float measureText(Paint p, CharSequence text, int start, int end) {
        Paint textPaint = new Paint(p);
        textPaint.setTextSize(textSizeSp);
        float width = textPaint.measureText(text, start, end);
        return width;
    }
}
