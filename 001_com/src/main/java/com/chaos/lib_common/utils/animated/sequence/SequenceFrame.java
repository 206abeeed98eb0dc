/*
 * Holds one frame of a frame-sequence animation as a fixed value: index, width, height, duration,
 * bitmap and rect are set once in the constructor and returned by the getters. Rendering and
 * disposal do nothing, so the bitmap is never released here and stays owned by the code that
 * created the frame.
 */
package com.chaos.lib_common.utils.animated.sequence;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.chaos.lib_common.utils.animated.AnimatedFrame;

public class SequenceFrame implements AnimatedFrame {
    private final int mIndex;
    private final int mWidth;
    private final int mHeight;
    private final int mDuration;
    private final Bitmap mBitmap;
    /**
     * May be null; SequenceImage builds every frame with a null rect.
     */
    private final Rect mRect;

    public SequenceFrame(int index, int width, int height, int duration, Bitmap bitmap, Rect rect) {
        mIndex = index;
        mWidth = width;
        mHeight = height;
        mDuration = duration;
        mBitmap = bitmap;
        mRect = rect;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public Rect getRect() {
        return mRect;
    }

    @Override
    public void renderFrame(int i, int i1, Bitmap bitmap) {

    }

    @Override
    public void dispose() {

    }
}
