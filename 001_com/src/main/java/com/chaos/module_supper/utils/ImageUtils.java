/*
 * Turns small tag layouts into ImageSpans so a tag can sit inline in text. Each tag method
 * inflates its layout with no parent and renders it to a bitmap through convertViewToBitmap. It
 * then wraps the bitmap in a drawable sized to the tag child view and returns a span aligned to
 * the line's bottom.
 */
package com.chaos.module_supper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaos.module_supper.R;

public class ImageUtils {
    public static ImageSpan getSelfTag(Context mContext, float textSize) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View selfTag = inflater.inflate(R.layout.layout_self_tag, null);
        ImageView tvTag = selfTag.findViewById(R.id.tv_tag);
        Bitmap bitmap = convertViewToBitmap(selfTag);
        Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        // The tag child has a width and height here only because convertViewToBitmap already
        // measured and laid out the whole inflated tree.
        drawable.setBounds(0, 0, tvTag.getWidth(), tvTag.getHeight());
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * UNSPECIFIED specs let the view take its own wrap size. It is laid out at that size before
     * the drawing cache is built, so the cache holds the laid-out pixels.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * 全球标签
     *
     * @param mContext
     * @param textSize
     * @return
     */
    public static ImageSpan getGlobalTag(Context mContext, float textSize) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View globalTag = inflater.inflate(R.layout.layout_global_tag, null);
        TextView tvTag = globalTag.findViewById(R.id.tv_tag);
        // The one-argument setTextSize reads textSize as sp.
        tvTag.setTextSize(textSize);
        Bitmap bitmap = convertViewToBitmap(globalTag);
        Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
        drawable.setBounds(0, 0, tvTag.getWidth(), tvTag.getHeight());
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
