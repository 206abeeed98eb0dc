/*
 * Adapts Glide to PictureSelector's ImageEngine so the picker's images load through Glide, with
 * one shared instance reached through createGlideEngine. Every method first asks
 * ActivityCompatHelper.assertValidRequest whether the context can still take a request and returns
 * without loading when it cannot. Full images load at Glide's usual size or within the caller's
 * bounds, while grid cells and album covers are cut to fixed small squares.
 */
package com.chaos.lib_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image loading (the picker's grid, album covers and previews) done by Glide.
 * Requests for a context whose activity is finishing are dropped.
 */
public final class GlideEngine implements ImageEngine {

    /** Grid cells and album covers are decoded at this size (px). */
    private static final int THUMB_SIZE = 180;

    private GlideEngine() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, the first time createGlideEngine touches
     * Holder, with no extra locking.
     */
    private static final class Holder {
        static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Decodes no larger than the caller's bounds rather than at the view's own size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // sizeMultiplier scales the 180 px override, so a cover is decoded at 90 by 90 px; the
        // crop runs before the 8 px corner rounding so the corners sit on the visible square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(THUMB_SIZE, THUMB_SIZE)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context)
                .load(url)
                .override(THUMB_SIZE, THUMB_SIZE)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }
}
