/*
 * Loads an image URL into an ImageView as a circular avatar, optionally with a coloured ring. Both
 * load paths show the default avatar while loading and on failure. Both keep only the transformed
 * resource in Glide's disk cache and attach a GlideListener built from the URL.
 */
package com.chaos.module_shop.common.view.discussionavatarview;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chaos.lib_common.utils.GlideListener;
import com.chaos.module_shop.R;

public class GlideUtil {

    /**
     * Nothing is loaded when the context is null or is an Activity that has already been
     * destroyed. For any other context, isNeedBorder picks the bordered or plain loader.
     */
    public static void loadCircleImageView(Context context, String url, ImageView imageView, boolean isNeedBorder, int borderColor) {
        if (context != null) {
            if (context instanceof Activity) {
                // Glide rejects a load started for a destroyed Activity, so such calls are dropped
                // here instead.
                if (!((Activity) context).isDestroyed()) {
                    if (isNeedBorder) {
                        loadCircleBorder(context, url, imageView, borderColor);
                    } else {
                        loadCircle(context, url, imageView);
                    }
                }
            } else {
                if (isNeedBorder) {
                    loadCircleBorder(context, url, imageView, borderColor);
                } else {
                    loadCircle(context, url, imageView);
                }
            }
        }
    }

    private static void loadCircle(Context context, String url, ImageView imageView) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar);
        ((RequestBuilder) Glide.with(context)
                .load(url)
                .apply(options)
                .transform(new GlideCircleTransform(context))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .listener(GlideListener.Companion.requestListener(url, null))
                .into(imageView);
    }

    /**
     * Passes a fixed border width of 2 and the caller's colour to the bordered circle transform.
     * Only this width and colour differ from loadCircle.
     */
    private static void loadCircleBorder(Context context, String url, ImageView imageView, int borderColor) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar);
        ((RequestBuilder) Glide.with(context)
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideCircleTransformWithBorder(context, 2, borderColor)))
                .listener(GlideListener.Companion.requestListener(url, null))
                .into(imageView);
    }


}
