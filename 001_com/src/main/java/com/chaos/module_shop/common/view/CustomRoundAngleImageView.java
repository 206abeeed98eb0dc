/*
 * Image view that clips its drawing to a rectangle with 12-pixel rounded corners. onLayout stores
 * the current size in width and height, and onDraw builds the rounded path from them before the
 * image is drawn, so clipping only applies after the first layout.
 */
package com.chaos.module_shop.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角ImageView，绘制时按12px圆角裁剪
 */

public class CustomRoundAngleImageView extends AppCompatImageView {

    float width ;
    float height;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is cached here so onDraw can build the path from it; before the first layout
        // both values stay 0 and drawing falls back to unclipped.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float roundAngle = 12;
        // A view 10 px wide or 12 px high is drawn plain, because the corner curves would not fit
        // along its edges.
        if (width < roundAngle || height <= roundAngle) {
            super.onDraw(canvas);
            return;
        }

        Path path = new Path();
        path.moveTo(roundAngle, 0);
        path.lineTo(width - roundAngle, 0);
        // Each corner is a quadratic curve whose control point is the true corner; for a 100×60
        // view the top edge runs from (12,0) to (88,0) and then curves to (100,12).
        path.quadTo(width, 0, width, roundAngle);
        path.lineTo(width, height - roundAngle);
        path.quadTo(width, height, width - roundAngle, height);
        path.lineTo(roundAngle, height);
        path.quadTo(0, height, 0, height - roundAngle);
        path.lineTo(0, roundAngle);
        path.quadTo(0, 0, roundAngle, 0);

        // Clipping before super.onDraw limits the image drawn by AppCompatImageView to the rounded
        // shape.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }
}
