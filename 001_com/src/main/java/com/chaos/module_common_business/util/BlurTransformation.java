/*
 * Blurs images loaded through Glide at a fixed strength. transform blurs a copy of each bitmap
 * with the RenderScript blur intrinsic. updateDiskCacheKey gives every instance the same key,
 * which matches the single fixed radius.
 */
package com.chaos.module_common_business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private final Context context;

    /**
     * Keeps the application context, so a cached transformation does not hold on to the Activity
     * that created it.
     */
    public BlurTransformation(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Blurs a mutable ARGB_8888 copy and leaves the source untouched; the result keeps the
        // source size, not outWidth by outHeight.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        // 使用RenderScript进行高斯模糊
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(
                rs,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        // output matches input in type and size, so copyTo can write the blurred pixels back into
        // blurredBitmap.
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.setRadius(25f); // 设置模糊程度，最大25
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(blurredBitmap);
        // Each call builds and tears down its own RenderScript context, freeing the allocations
        // and script before it.
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();
        rs.destroy();


        return blurredBitmap;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update("blur transformation".getBytes());
    }
}
