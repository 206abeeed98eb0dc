package com.chaos.lib_common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A skeleton placeholder block: a grey rounded block (its background) with a light band that
 * sweeps across it from left to right, over and over, while the real content loads.
 *
 * The sweep runs while the view is attached and visible, and stops when it is detached or hidden.
 * Children, if any, are drawn under the band.
 */
public class LightningView extends FrameLayout {

    /** Default block colour. */
    public static final int DEFAULT_COLOR = 0xFFF6F6F8;

    /** One sweep, in ms. */
    public static final long DEFAULT_DURATION = 1200L;

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix bandMatrix = new Matrix();
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private LinearGradient gradient;
    private ValueAnimator animator;
    private float progress;
    private float cornerRadius;
    private long duration = DEFAULT_DURATION;
    private int bandColor = 0x99FFFFFF;

    public LightningView(Context context) {
        this(context, null);
    }

    public LightningView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        cornerRadius = defaultCornerRadius(context);
        if (getBackground() == null) {
            setBackgroundColor(DEFAULT_COLOR);
        }
    }

    /** Corner radius used when nothing is set: 4dp here, none for {@link LightningNomalView}. */
    protected float defaultCornerRadius(Context context) {
        return 4f * context.getResources().getDisplayMetrics().density;
    }

    /** Rounds the band's clip (px); the block's own corners come from its background. */
    public void setCornerRadius(float radiusPx) {
        cornerRadius = Math.max(0f, radiusPx);
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setDuration(long durationMs) {
        duration = Math.max(100L, durationMs);
        if (animator != null) {
            stopLightning();
            startLightning();
        }
    }

    public void setBandColor(int color) {
        bandColor = color;
        gradient = null;
        invalidate();
    }

    /** Whether the band is sweeping. */
    public boolean isLightning() {
        return animator != null && animator.isRunning();
    }

    public void startLightning() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLightning() {
        if (animator == null) return;
        animator.cancel();
        animator = null;
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) startLightning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLightning();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!isAttachedToWindow()) return;
        if (visibility == VISIBLE && isShown()) {
            startLightning();
        } else {
            stopLightning();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || animator == null) return;
        float bandWidth = Math.max(w / 3f, 1f);
        if (gradient == null) {
            gradient = new LinearGradient(0, 0, bandWidth, 0,
                    new int[]{Color.TRANSPARENT, bandColor, Color.TRANSPARENT},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            bandPaint.setShader(gradient);
        }
        // The band starts fully left of the block and ends fully right of it.
        float x = -bandWidth + (w + bandWidth) * progress;
        bandMatrix.setTranslate(x, 0);
        gradient.setLocalMatrix(bandMatrix);
        int save = canvas.save();
        bounds.set(0, 0, w, h);
        if (cornerRadius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        canvas.drawRect(x, 0, x + bandWidth, h, bandPaint);
        canvas.restoreToCount(save);
    }
}
