/*
 * Draws a dashed horizontal line through the vertical middle of the view, 6 dp thick in #333333
 * and spanning the full width. The paint, path and dash effect are created on the first draw and
 * reused afterwards.
 */
package com.chaos.module_supper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.chaos.lib_common.utils.ScreenUtils;

public class LineView extends View {

    private static final boolean DEFAULT_LINE_STYLE = true; //默认虚线
    private Paint paint;
    private Path path;
    private float height, width;
    private PathEffect effects;
    private final float effectF = 2, effectF2 = 4;
    /**
     * Field initializers run after the View constructor, so getContext() is already set here. The
     * pattern is a 2 dp dash and a 4 dp gap, repeated, in pixels.
     */
    private final float[] effect = {ScreenUtils.dip2px(getContext(), effectF),
            ScreenUtils.dip2px(getContext(), effectF2),
            ScreenUtils.dip2px(getContext(), effectF),
            ScreenUtils.dip2px(getContext(), effectF2)};

    public LineView(Context context) {
        super(context);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            paint = new Paint();
        }
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#333333"));

        paint.setStrokeWidth(ScreenUtils.dip2px(getContext(), 6));
        if (path == null) {
            path = new Path();
        }
        // Height and width are read on every draw, so a later resize moves the line.
        height = this.getHeight();
        width = this.getWidth();
        // The path is reset, so each draw holds only the current segment.
        path.reset();
        path.moveTo(0, height / 2);
        path.lineTo(width, height / 2);
        // DEFAULT_LINE_STYLE is a constant true, so the dash effect is always applied.
        if (DEFAULT_LINE_STYLE) {
            if (effects == null) {
                // A phase of 1 shifts where the dash pattern starts by one pixel along the path.
                effects = new DashPathEffect(effect, 1);
            }
            paint.setPathEffect(effects);
        }
        canvas.drawPath(path, paint);
    }
}
