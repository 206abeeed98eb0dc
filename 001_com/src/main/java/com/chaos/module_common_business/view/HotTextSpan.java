/*
 * Draws a tag in place of the characters it spans, at its own 10sp size rather than the line's,
 * borrowing the caller's Paint to measure and draw and restoring it afterwards. Every size is
 * fixed in the constructor from the display density, so getSize and draw agree on the box: the
 * text width plus 4dp of padding on each side, with a further 4dp gap reserved after it but left
 * unpainted.
 */
package com.chaos.module_common_business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hot tag drawn over its own characters at the start of a discover card title: the tag text on a filled rounded background.
 */
public class HotTextSpan extends ReplacementSpan {

    private final String mText;
    private final int mColor;
    private final int mTextColor;
    private final float mTextSize;
    private final float mPaddingH;
    private final float mPaddingV;
    private final float mRadius;
    private final float mMarginRight;

    public HotTextSpan(Context context, int bgColorRes, String text, int textColorRes) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // A null text becomes empty, so the tag then shrinks to its 8dp of padding plus the 4dp
        // gap.
        this.mText = text == null ? "" : text;
        // Colors are given as resource ids.
        this.mColor = context.getResources().getColor(bgColorRes);
        this.mTextColor = context.getResources().getColor(textColorRes);
        // The text scales with scaledDensity, so it follows the user's font size, while padding,
        // radius and gap use plain density; at density 2 and font scale 1.1 the text is 22px and
        // the side padding 8px.
        this.mTextSize = 10 * scaledDensity;
        this.mPaddingH = 4 * density;
        this.mPaddingV = 1 * density;
        this.mRadius = 2 * density;
        this.mMarginRight = 4 * density;
    }

    /**
     * Measures at the tag size and then puts the paint's own size back, because the same paint
     * goes on to measure the rest of the line.
     */
    private float textWidth(Paint paint) {
        float old = paint.getTextSize();
        paint.setTextSize(mTextSize);
        float width = paint.measureText(mText);
        paint.setTextSize(old);
        return width;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The tag covers its own characters: its width is the tag text, its padding and a gap
        // before what follows.
        return Math.round(textWidth(paint) + mPaddingH * 2 + mMarginRight);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        Paint.Style oldStyle = paint.getStyle();

        paint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The tag box is centred on the line.
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - textHeight / 2f - mPaddingV,
                x + paint.measureText(mText) + mPaddingH * 2, centerY + textHeight / 2f + mPaddingV);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mColor);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        // Subtracting half of ascent plus descent from the centre centres the glyphs: with ascent
        // -23, descent 6 and a centre of 50, the baseline is 58.5.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mTextColor);
        canvas.drawText(mText, x + mPaddingH, baseline, paint);

        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
        paint.setStyle(oldStyle);
    }
}
