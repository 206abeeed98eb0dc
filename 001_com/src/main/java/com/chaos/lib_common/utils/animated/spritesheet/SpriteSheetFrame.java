/*
 * Holds one frame cut from a sprite sheet: its index, size, duration, a bitmap and an optional
 * rectangle inside that bitmap, all fixed at construction and returned through the AnimatedFrame
 * getters. Rendering and disposal do nothing, so drawing is left to whoever reads getBitmap and
 * getRect.
 */
package com.chaos.lib_common.utils.animated.spritesheet;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.chaos.lib_common.utils.animated.AnimatedFrame;

/**
 * SpriteSheet 解码后的当前帧
 */

public class SpriteSheetFrame implements AnimatedFrame {

    private final int mIndex;

    private final int mWidth;
    private final int mHeight;
    private final int mDuration;

    private final Bitmap mBitmap;
    /**
     * Null when the bitmap is already exactly this frame; otherwise the bitmap is the whole sheet
     * and this rectangle marks the frame's cell inside it.
     */
    private final Rect mRect;

    public SpriteSheetFrame(int index, int width, int height, int duration, Bitmap bitmap, Rect rect) {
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
    public void renderFrame(int width, int height, Bitmap renderTarget) {
        // Do nothing
    }

    /**
     * The bitmap is not recycled here, since it may be the shared sheet or the buffer
     * SpriteSheetImage reuses for its next decode.
     */
    @Override
    public void dispose() {
        // Do nothing
    }
}
