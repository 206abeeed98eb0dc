/*
 * Draws the pull-to-refresh header as an arc, with the refresh layout driving it through the
 * RefreshHeader callbacks. While the user pulls, onMoving sets the arc's length and turn from the
 * pull percent. When the state becomes Refreshing, an endless spinner takes over the rotation and
 * holds the arc at 270°. Returning to None or PullDownToRefresh, finishing or detaching stops the
 * spinner. A non-null spinner is the shared flag for spinning, and both onDraw and onMoving check
 * it.
 */
package com.chaos.lib_common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The app's pull-to-refresh header: an arc that grows with the pull and spins while refreshing.
 */
public class TRefreshHeader extends View implements RefreshHeader {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private float percent;
    private float rotation;
    private ValueAnimator spinner;

    public TRefreshHeader(Context context) {
        this(context, null);
    }

    public TRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.5f * density);
        paint.setColor(Color.parseColor("#FC2040"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 60 dp tall unless the height spec imposes a size.
        int height = resolveSize((int) (60 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 10 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // While pulling the arc grows with the pull and stops at 300°: a percent of 0.5 gives
        // 150°, and 1.2 gives 300°.
        float sweep = spinner != null ? 270f : 300f * Math.min(1f, percent);
        // The -90° offset starts the arc at the top of the circle rather than at three o'clock.
        canvas.drawArc(oval, rotation - 90f, sweep, false, paint);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // While spinning, rotation belongs to the spinner, so later pull offsets must not
        // overwrite it.
        if (spinner != null) return;
        this.percent = percent;
        this.rotation = 360f * percent;
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            startSpin();
        } else if (newState == RefreshState.None || newState == RefreshState.PullDownToRefresh) {
            stopSpin();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        stopSpin();
        return 0;
    }

    private void startSpin() {
        if (spinner != null) return;
        // One full turn every 800 ms at constant speed.
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(800);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(a -> {
            rotation = (Float) a.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    private void stopSpin() {
        if (spinner == null) return;
        spinner.cancel();
        spinner = null;
        // Clearing percent starts the next pull from an empty arc; rotation is set again by the
        // next onMoving.
        percent = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless spinner when the header leaves the window.
        stopSpin();
        super.onDetachedFromWindow();
    }
}
