/*
 * Renders small inflated layouts into bitmaps for use as inline text tags and map markers. Every
 * builder inflates a layout without a parent, may adjust a child, and passes the root to
 * convertViewToBitmap, which measures and lays it out at its natural size and reads back the
 * drawing cache. The tag builders then wrap that bitmap in a BitmapDrawable sized to a child view
 * and return it as a bottom-aligned ImageSpan. The marker builders return the bitmap itself.
 */
package com.chaos.module_shop.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaos.module_shop.R;

public class ImageUtils {


    /**
     * 转译自定义view为bitmap
     *
     * @param view 需要转bitmap的view
     * @return
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED in both directions lets the view report its wanted size, which matters
        // because the inflated views have no parent to bound them.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the origin gives every child in the tree its final width and height, which
        // the tag builders read afterwards for the drawable bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The result is whatever the view's drawing cache holds after buildDrawingCache; no new
        // bitmap is created in this method.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 获取全球tag的标签
     *
     * @param context
     * @param size
     * @return
     */
    public static ImageSpan getGlobalTag(Context context, float size) {
        // With a null parent the root's XML layout params are not applied, so its size comes only
        // from the unspecified measure in convertViewToBitmap.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_global, null);
        ImageView imageView = view.findViewById(R.id.iv_global_tag);
        Bitmap bitmap = convertViewToBitmap(view);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // The bounds use the tag image's laid-out size rather than the bitmap's, so the whole
        // rendered bitmap is drawn scaled into the image view's box.
        bitmapDrawable.setBounds(0, 0, imageView.getWidth(), imageView.getHeight());
        // ALIGN_BOTTOM lines the span's bottom up with the bottom of the text line rather than
        // with its baseline.
        ImageSpan imageSpan = new ImageSpan(bitmapDrawable, ImageSpan.ALIGN_BOTTOM);
        return imageSpan;
    }


    /**
     * 获取推荐标签标签
     *
     * @param context
     * @return
     */
    public static ImageSpan getRecommendTag(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tag_recommend, null);
        TextView stMap = view.findViewById(R.id.tv_recommend);
        Bitmap bitmap = convertViewToBitmap(view);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // The sizing matches the global tag but is taken from the text view, so the span follows
        // the width the rendered label text gave it.
        bitmapDrawable.setBounds(0, 0, stMap.getWidth(), stMap.getHeight());
        ImageSpan imageSpan = new ImageSpan(bitmapDrawable, ImageSpan.ALIGN_BOTTOM);
        return imageSpan;
    }

    /**
     * 获取自营标签
     *
     * @param context
     * @param size
     * @return
     */
    public static ImageSpan getSelfTag(Context context, float size) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_self_tag_shop, null);
        ImageView imageView = view.findViewById(R.id.tv_tag);
        Bitmap bitmap = convertViewToBitmap(view);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(0, 0, imageView.getWidth(), imageView.getHeight());
        ImageSpan imageSpan = new ImageSpan(bitmapDrawable, ImageSpan.ALIGN_BOTTOM);
        return imageSpan;
    }

    /**
     * 获取全球标签
     *
     * @param context
     * @param width
     * @param height
     * @return
     */
    public static ImageSpan getGlobalTag(Context context, int width, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_global_tag_img, null);
        ImageView imageView = view.findViewById(R.id.iv_global_tag);
        // Either value being nonzero overrides both, so (0, 20) sets width 0 and height 20, and
        // only (0, 0) keeps the XML size; this must happen before convertViewToBitmap measures the
        // view.
        if (width != 0 || height != 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
        }
        Bitmap bitmap = convertViewToBitmap(view);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(0, 0, imageView.getWidth(), imageView.getHeight());
        ImageSpan imageSpan = new ImageSpan(bitmapDrawable, ImageSpan.ALIGN_BOTTOM);
        return imageSpan;
    }

    /**
     * 官方标签
     *
     * @param context
     * @param width
     * @param height
     * @return
     */
    public static ImageSpan getOfficialTag(Context context, int width, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_official_tag_img, null);
        ImageView imageView = view.findViewById(R.id.iv_official_tag);
        // The same override rule as the global tag applies: any nonzero value replaces both
        // dimensions before the view is measured and rendered.
        if (width != 0 || height != 0) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            imageView.setLayoutParams(layoutParams);
        }
        Bitmap bitmap = convertViewToBitmap(view);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        bitmapDrawable.setBounds(0, 0, imageView.getWidth(), imageView.getHeight());
        ImageSpan imageSpan = new ImageSpan(bitmapDrawable, ImageSpan.ALIGN_BOTTOM);
        return imageSpan;
    }




    /**
     * 商户marker
     *
     * @param context
     * @param storeName
     * @return
     */
    public static Bitmap getMarkerForStoreName(Context context, String storeName) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_marker_view, null);
        TextView stMap = view.findViewById(R.id.tv_storeName);
        // The text is set before rendering, so the marker bitmap's width follows the measured
        // length of the store name.
        stMap.setText(storeName);
        Bitmap bitmap = convertViewToBitmap(view);
        return bitmap;
    }

    /**
     * 我的位置marker
     *
     * @param context
     * @return
     */
    public static Bitmap getMarkerForMyLocation(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_marker_mylocation, null);
        Bitmap bitmap = convertViewToBitmap(view);
        return bitmap;
    }

}
