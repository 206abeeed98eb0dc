/*
 * Turns one sprite-sheet image into an AnimatedImage whose frames are equal-sized cells read left
 * to right, then top to bottom. Each constructor obtains either a BitmapRegionDecoder from its
 * source or takes an already decoded Bitmap, then calls init, which clamps the frame size, builds
 * one cell rectangle per duration and totals the durations. getFrame then either decodes that cell
 * through the region decoder, reusing the previously decoded bitmap when it is large enough, or
 * hands back the whole sheet bitmap together with the cell rectangle. dispose releases only the
 * decoder.
 */
package com.chaos.lib_common.utils.animated.spritesheet;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

import com.chaos.lib_common.utils.animated.AnimatedFrame;
import com.chaos.lib_common.utils.animated.AnimatedImage;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpriteSheetImage implements AnimatedImage {

    private static final String TAG = "AnimatedDrawable";
    private static final boolean DEBUG = false;

    /**
     * Set only by the Bitmap constructor; the other constructors set the decoder instead and leave
     * this null.
     */
    private Bitmap mSpriteSheetBitmap;
    private BitmapRegionDecoder mBitmapRegionDecoder;

    /**
     * Options passed to every decodeRegion call; addInBitmapOptions rewrites inBitmap, inMutable
     * and inSampleSize on them before each decode.
     */
    private BitmapFactory.Options mOptions;

    private String mSourceDescription;

    private int mWidth;
    private int mHeight;
    private int mFrameCount;
    /**
     * Sum of the durations of the frames actually kept after init's frame-count correction.
     */
    private int mDuration;

    private int[] mDurations;
    /**
     * Cell rectangle for each frame index, in sheet pixel coordinates.
     */
    private Rect[] mRegions;

    /**
     * Last bitmap returned by the decoder, offered as the decode target for the next frame.
     */
    private Bitmap mCurrentFrame;

    /**
     * The raw resource stream is closed once the decoder is built, and the description is set only
     * after init has run.
     */
    public SpriteSheetImage(Resources res, int id, int frameWidth, int frameHeight, int[] durations, BitmapFactory.Options opts) {
        BitmapRegionDecoder decoder = null;
        try (InputStream is = res.openRawResource(id)) {
            decoder = BitmapRegionDecoder.newInstance(is, false);
        } catch (IOException e) {
            if (DEBUG) e.printStackTrace();
            // The IOException becomes an unchecked IllegalArgumentException, so a failed source
            // aborts construction instead of leaving an object without a decoder.
            throw new IllegalArgumentException("SpriteSheetImage cannot decode res " + id, e);
        }
        init(decoder, null, frameWidth, frameHeight, durations, opts);
        mSourceDescription = "SpriteSheetImage#res/" + res.getResourceTypeName(id) + "@" + id;
    }

    public SpriteSheetImage(byte[] data, int frameWidth, int frameHeight, int[] durations, BitmapFactory.Options opts) {
        BitmapRegionDecoder decoder = null;
        try {
            // A decode failure is rethrown with its cause.
            decoder = BitmapRegionDecoder.newInstance(data, 0, data.length, false);
        } catch (IOException e) {
            if (DEBUG) e.printStackTrace();
            throw new IllegalArgumentException("SpriteSheetImage cannot decode byte[]", e);
        }
        init(decoder, null, frameWidth, frameHeight, durations, opts);
        mSourceDescription = "SpriteSheetImage#byte[]";
    }

    /**
     * The caller's stream is not closed here; only the resource, File and asset constructors close
     * the stream they open.
     */
    public SpriteSheetImage(InputStream is, int frameWidth, int frameHeight, int[] durations, BitmapFactory.Options opts) {
        BitmapRegionDecoder decoder = null;
        try {
            decoder = BitmapRegionDecoder.newInstance(is, false);
        } catch (IOException e) {
            if (DEBUG) e.printStackTrace();
            throw new IllegalArgumentException("SpriteSheetImage cannot decode InputStream", e);
        }
        init(decoder, null, frameWidth, frameHeight, durations, opts);
        mSourceDescription = "SpriteSheetImage#InputStream@" + Integer.toHexString(is.hashCode());
    }

    public SpriteSheetImage(File file, int frameWidth, int frameHeight, int[] durations, BitmapFactory.Options opts) {
        BitmapRegionDecoder decoder = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            decoder = BitmapRegionDecoder.newInstance(fis, false);
        } catch (IOException e) {
            if (DEBUG) e.printStackTrace();
            throw new IllegalArgumentException("SpriteSheetImage cannot decode " + file.getAbsolutePath(), e);
        }
        init(decoder, null, frameWidth, frameHeight, durations, opts);
        mSourceDescription = "SpriteSheetImage#File@" + file.getAbsolutePath();
    }

    public SpriteSheetImage(AssetManager assets, String assetName, int frameWidth, int frameHeight, int[] durations, BitmapFactory.Options opts) {
        InputStream is = null;
        BitmapRegionDecoder decoder = null;
        try {
            is = assets.open(assetName);
            decoder = BitmapRegionDecoder.newInstance(is, false);
        } catch (IOException e) {
            if (DEBUG) e.printStackTrace();
            throw new IllegalArgumentException("SpriteSheetImage cannot decode asset " + assetName, e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    if (DEBUG) e.printStackTrace();
                }
            }
        }
        init(decoder, null, frameWidth, frameHeight, durations, opts);
        mSourceDescription = "SpriteSheetImage#Asset@" + assetName;
    }

    public SpriteSheetImage(FileDescriptor fd, int frameWidth, int frameHeight, int[] durations, BitmapFactory.Options opts) {
        BitmapRegionDecoder decoder = null;
        try {
            decoder = BitmapRegionDecoder.newInstance(fd, false);
        } catch (IOException e) {
            if (DEBUG) e.printStackTrace();
            throw new IllegalArgumentException("SpriteSheetImage cannot decode FileDescriptor", e);
        }
        init(decoder, null, frameWidth, frameHeight, durations, opts);
        mSourceDescription = "SpriteSheetImage#FileDescriptor@" + Integer.toHexString(fd.hashCode());
    }

    /**
     * No decoder is built, so opts are not needed and every frame shares this bitmap with its own
     * rectangle.
     */
    public SpriteSheetImage(Bitmap bitmap, int frameWidth, int frameHeight, int[] durations) {
        init(null, bitmap, frameWidth, frameHeight, durations, null);
        mSourceDescription = "SpriteSheetImage#Bitmap@" + Integer.toHexString(bitmap.hashCode());
    }

    @Override
    public String getSourceDescription() {
        return mSourceDescription;
    }

    /**
     * Must run once per object: the else branch below adds onto mDuration, relying on it still
     * holding its initial 0.
     */
    private void init(BitmapRegionDecoder decoder, Bitmap bitmap, int frameWidth, int frameHeight, int[] durations, BitmapFactory.Options opts) {
        mBitmapRegionDecoder = decoder;
        mSpriteSheetBitmap = bitmap;

        int totalWidth = decoder != null ? decoder.getWidth() : bitmap.getWidth();
        int totalHeight = decoder != null ? decoder.getHeight() : bitmap.getHeight();

        // A width of 0 or less, or one wider than the sheet, falls back to the full sheet width,
        // giving a single column.
        if (frameWidth <= 0 || frameWidth > totalWidth) {
            Log.e(TAG, "SpriteSheetImage frameWidth invalid: " + frameWidth);
            frameWidth = totalWidth;
        }
        if (frameHeight <= 0 || frameHeight > totalHeight) {
            Log.e(TAG, "SpriteSheetImage frameHeight invalid: " + frameHeight);
            frameHeight = totalHeight;
        }
        // Without durations the image becomes one frame lasting 1, covering the top-left cell.
        if (durations == null) {
            Log.e(TAG, "SpriteSheetImage durations invalid: null");
            durations = new int[]{1};
        }
        if (durations.length == 0) {
            Log.e(TAG, "SpriteSheetImage durations invalid: empty");
            durations = new int[]{1};
        }

        mWidth = frameWidth;
        mHeight = frameHeight;

        mFrameCount = durations.length;

        // Integer division drops partial cells at the right and bottom edges; e.g. a
        // 250-pixel-wide sheet with 100-pixel frames gives 2 columns.
        int rows = totalHeight / mHeight;
        int columns = totalWidth / mWidth;

        int frameIndex = 0;

        mRegions = new Rect[mFrameCount];

        // Cells are assigned row by row; e.g. sheet 400x300, frames 100x100 gives 3 rows x 4
        // columns, and frame 5 lands at row 1, column 1 as (100,100)-(200,200). The labelled break
        // leaves both loops as soon as every duration has a cell.
        __loop__:
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                if (frameIndex < mFrameCount) {
                    Rect rect = new Rect();
                    rect.left = mWidth * column;
                    rect.top = mHeight * row;
                    rect.right = rect.left + mWidth;
                    rect.bottom = rect.top + mHeight;
                    mRegions[frameIndex] = rect;
                    frameIndex++;
                } else {
                    break __loop__;
                }
            }
        }

        // More durations than cells: with the 12-cell example above and 14 durations, the count
        // drops to 12 and only the first 12 durations are kept and summed.
        if (frameIndex < mFrameCount) {
            // 帧数修正
            Log.e(TAG, "SpriteSheetImage frame count: " + mFrameCount + " -> " + frameIndex);
            mFrameCount = frameIndex;
            mDurations = new int[mFrameCount];
            mDuration = 0;
            for (int newIndex = 0; newIndex < mFrameCount; newIndex++) {
                int duration = durations[newIndex];
                mDurations[newIndex] = duration;
                mDuration += duration;
            }
        } else {
            // Cloned so later changes to the caller's array cannot alter the stored timings.
            mDurations = durations.clone();
            for (int newIndex = 0; newIndex < mFrameCount; newIndex++) {
                mDuration += mDurations[newIndex];
            }
        }

        // Caller-supplied options are kept by reference, so the per-frame edits in
        // addInBitmapOptions also show up in the caller's object.
        mOptions = opts;

        // Defaults are made only for the decoder path: frames decode as ALPHA_8 with a 16 KiB
        // scratch buffer.
        if (mBitmapRegionDecoder != null && opts == null) {
            mOptions = new BitmapFactory.Options();
            mOptions.inPreferredConfig = Bitmap.Config.ALPHA_8;
            if (mOptions.inTempStorage == null) {
                mOptions.inTempStorage = new byte[16 * 1024];
            }
        }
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
    public int getLoopCount() {
        return 0;
    }

    @Override
    public int getFrameCount() {
        return mFrameCount;
    }

    @Override
    public int getDuration() {
        return mDuration;
    }

    @Override
    public int[] getFrameDurations() {
        // A copy, so callers cannot change the stored durations.
        return mDurations.clone();
    }

    @Override
    public int getEncodedDataByteCount() {
        return 0;
    }

    @Override
    public AnimatedFrame getFrame(int index) {
        // Only indices past the end are clamped to the last frame; a negative index reaches the
        // array access unchanged.
        if (index >= mFrameCount) {
            Log.e(TAG, "SpriteSheetImage getFrame out of bounds: " + index + ", max: " + mFrameCount);
            index = mFrameCount - 1;
        }
        Bitmap targetBitmap;
        Rect targetRegion;
        if (mBitmapRegionDecoder != null) {
            // Because the previous frame's bitmap may become the decode target, a frame returned
            // earlier can have its pixels replaced by this call; each frame should be used before
            // the next is requested.
            addInBitmapOptions(mCurrentFrame, mOptions);
            targetBitmap = mBitmapRegionDecoder.decodeRegion(mRegions[index], mOptions);
            mCurrentFrame = targetBitmap;
            // The decoded bitmap is exactly one cell, so no rectangle is needed.
            targetRegion = null;
        } else {
            // No copy is made: every frame in this mode points at the same sheet bitmap.
            targetBitmap = mSpriteSheetBitmap;
            targetRegion = mRegions[index];
        }
        return new SpriteSheetFrame(index, mWidth, mHeight, mDurations[index], targetBitmap, targetRegion);
    }

    @Override
    public void dispose() {
        // Only the decoder is released; the sheet bitmap and the last decoded frame are left to
        // their other holders.
        if (mBitmapRegionDecoder != null) {
            if (!mBitmapRegionDecoder.isRecycled()) {
                mBitmapRegionDecoder.recycle();
            }
        }
    }

    private boolean checkPngSupport(int bitDepth, int colorType, boolean does9Patch) {
        final int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT <= 23) {
            boolean incomplete_im_png = colorType == 0 || colorType == 4;
            boolean very_incomplete_PNG = !does9Patch && incomplete_im_png;
            if (SDK_INT != 21 && SDK_INT != 22) {
                if (colorType == 3) {
                    return false;
                }
                if (very_incomplete_PNG) {
                    return false;
                }
            } else if (bitDepth < 8) {
                return false;
            } else {
                if (very_incomplete_PNG) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean checkBitmapRegionDecoder(byte[] data, boolean does9Patch) {
        if (((data[0] & 0xFF) == 0x89)
                && ((data[1] & 0xFF) == 0x50)
                && ((data[2] & 0xFF) == 0x4E)
                && ((data[3] & 0xFF) == 0x47)) {
            return checkPngSupport(data[24], data[25], does9Patch);
        }
        return true;
    }

    private void addInBitmapOptions(Bitmap bitmap, BitmapFactory.Options options) {
        if (options == null) {
            return;
        }
        // Reuse is cleared first so a bitmap that no longer fits is never handed to the decoder;
        // inMutable makes this decode's result reusable next time, and inSampleSize is forced to
        // at least 1 so the division below never divides by zero.
        options.inBitmap = null;
        options.inMutable = true;
        if (options.inSampleSize <= 0) {
            options.inSampleSize = 1;
        }
        if (bitmap == null) {
            return;
        }
        if (!bitmap.isMutable()) {
            return;
        }
        // While the options have not recorded a positive output size, as on a fresh Options
        // object, no reuse is attempted.
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth <= 0 || outHeight <= 0) {
            return;
        }
        // Reuse is judged on the sampled size; e.g. a 100x100 cell at inSampleSize 2 needs 50x50
        // pixels.
        outWidth /= options.inSampleSize;
        outHeight /= options.inSampleSize;
        int bytesSize;
        // Bytes per pixel are taken from the previous bitmap's config, so the 50x50 ALPHA_8
        // example needs 2500 bytes and an ARGB_8888 one needs 10000.
        Bitmap.Config config = bitmap.getConfig();
        if (config == Bitmap.Config.ARGB_8888) {
            bytesSize = 4;
        } else if (config == Bitmap.Config.RGB_565
                || config == Bitmap.Config.ARGB_4444) {
            bytesSize = 2;
        } else {
            // ALPHA_8 and any other config count as one byte per pixel
            bytesSize = 1;
        }
        // A previous bitmap whose allocation is smaller than the needed bytes is not reused, and
        // the decoder allocates a new one.
        if (outWidth * outHeight * bytesSize > bitmap.getAllocationByteCount()) {
            return;
        }
        options.inBitmap = bitmap;
    }

}
