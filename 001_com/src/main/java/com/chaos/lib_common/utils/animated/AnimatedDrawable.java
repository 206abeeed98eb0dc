/*
 * Playback is driven by the drawable's own scheduling. start() uses scheduleSelf to queue run()
 * after the current frame's duration. run() advances the frame index, calls invalidateSelf so the
 * host redraws, and queues the next tick. The chain ends on stop() or at the end of the last loop.
 * draw() only paints the current frame, scaled into the bounds. Visibility changes stop playback
 * or start it again. Ticks only arrive while a Callback, usually the hosting View, is attached.
 */
package com.chaos.lib_common.utils.animated;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws an AnimatedImage frame by frame. It starts when first drawn and runs the image's loop
 * count (0: without end); stop() holds it on the current frame.
 */
public class AnimatedDrawable extends Drawable implements Animatable, Runnable {
    private final AnimatedImage mImage;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mFrameIndex = 0;
    private int mLoop = 0;
    private boolean mRunning = false;
    private boolean mStarted = false;

    public AnimatedDrawable(AnimatedImage image) {
        mImage = image;
    }

    @Override
    public void draw(Canvas canvas) {
        // mStarted makes only the first draw start playback, so after stop() later draws keep
        // showing the held frame.
        if (!mStarted) {
            mStarted = true;
            start();
        }
        // An image without frames draws nothing and never asks for frame 0.
        if (mImage.getFrameCount() == 0) return;
        AnimatedFrame frame = mImage.getFrame(mFrameIndex);
        if (frame != null && frame.getBitmap() != null) {
            canvas.drawBitmap(frame.getBitmap(), frame.getRect(), getBounds(), mPaint);
        }
    }

    @Override
    public void start() {
        // A single frame has nothing to animate. mRunning keeps a second start from queuing a
        // parallel chain of ticks.
        if (mRunning || mImage.getFrameCount() <= 1) return;
        mRunning = true;
        scheduleNext();
    }

    @Override
    public void stop() {
        mRunning = false;
        // Removing the queued tick keeps run() from advancing the held frame.
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void run() {
        if (!mRunning) return;
        mFrameIndex++;
        // With 3 frames and a loop count of 2, the index goes 0,1,2,0,1,2. It then stays on 2 and
        // playback ends.
        if (mFrameIndex >= mImage.getFrameCount()) {
            mLoop++;
            if (mImage.getLoopCount() > 0 && mLoop >= mImage.getLoopCount()) {
                mFrameIndex = mImage.getFrameCount() - 1;
                mRunning = false;
                invalidateSelf();
                return;
            }
            mFrameIndex = 0;
        }
        invalidateSelf();
        scheduleNext();
    }

    private void scheduleNext() {
        int[] durations = mImage.getFrameDurations();
        // A missing or short durations array falls back to 100 ms per frame. Math.max schedules
        // the next tick at least 1 ms later, even for a zero duration.
        int duration = durations != null && mFrameIndex < durations.length ? durations[mFrameIndex] : 100;
        scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(duration, 1));
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            stop();
        } else if (restart || changed) {
            // restart rewinds to the first frame and clears the loop count. A plain visibility
            // change resumes from the current frame.
            if (restart) {
                mFrameIndex = 0;
                mLoop = 0;
            }
            start();
        }
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return mImage.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mImage.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
