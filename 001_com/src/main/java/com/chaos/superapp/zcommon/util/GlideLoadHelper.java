/*
 * Loads an image into an ImageView through Glide, configured by chained setters on an instance
 * from getInstance. loadImage builds RequestOptions from the placeholder, error and shape
 * settings. It loads the local resource if one is set and the url otherwise, then puts the result
 * on the view as its background. If Glide fails, requestListener downloads the url into Glide's
 * disk cache on a new thread through downLoadImageJustCache and reloads from that file, or shows
 * the error resource when the download also fails. validateBuilder and the static clear methods
 * act on Glide's global caches, not on a single load.
 */
package com.chaos.superapp.zcommon.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chaos.glidehelper.FileUtils;
import chaos.glidehelper.GlideCircleTransform;
import com.chaos.lib_common.utils.ValidateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chaos.lib_common.utils.GlideListener;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Locale;

public class GlideLoadHelper {

    /**
     * A thumbnail multiplier of 1 requests the thumbnail at the same size as the full image.
     */
    private static final float THUMBNAIL = 1.f;
    RequestBuilder<Drawable> requestBuilder;
    /**
     * Held softly so the helper does not keep the view alive; get() can return null later, so each
     * use reads it again and checks.
     */
    SoftReference<ImageView> imageView;
    Context context;
    RequestOptions options;
    String url;
    boolean circle = false;
    int circleValue = 0;
    boolean circleWithStroke = false;
    int localResId = 0;
    int placeholder = 0;
    int error = 0;
    int corner = 0;
    int circleStroke = 0;
    /**
     * -1 means no stroke; any other value is a color resource id, resolved with
     * getResources().getColor in loadImage.
     */
    int circleStrokeColor = -1;
    /**
     * Each cache default is 1024*1024*5 = 5,242,880 bytes; these sizes take effect only through
     * validateBuilder.
     */
    int memoryCacheSizeBytes = 1024 * 1024 * 5;
    int bitmapPoolSizeBytes = 1024 * 1024 * 5;
    int disCacheSizeBytes = 1024 * 1024 * 5;
    boolean leftTop = false;
    boolean rightTop = false;
    boolean leftBottom = false;
    boolean rightBottom = false;
    GlideBuilder builder = new GlideBuilder();
    /**
     * Both callbacks return false, so Glide still runs its own handling, such as showing the error
     * drawable from options.
     */
    private RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            GlideListener.Companion.getInstance().handleException(e, url);
            // fall back to downloading the file into the cache and loading it from disk
            downLoadImageJustCache(url, new IDownCacheLoadListener() {
                @Override
                public void onSuc(String url) {

                    try {
                        // onSuc runs on the download thread, so the reload is posted to the view's
                        // queue to run on the main thread; it reuses the options from the last
                        // loadImage call.
                        if (imageView.get() != null)
                            imageView.get().postDelayed(() -> {
                                if (null != imageView && null != context)
                                    try {
                                        Glide.with(context).load(new File(url)).apply(options).into(imageView.get());
                                    } catch (Exception e) {
                                    }
                            }, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {
                    // With no error resource set (0), a failed download leaves the view as Glide
                    // left it.
                    if (GlideLoadHelper.this.error != 0)
                        try {
                            if (imageView.get() != null)
                                imageView.get().postDelayed(() -> {
                                    if (null != imageView && null != context)
                                        try {
                                            Glide.with(context).load(GlideLoadHelper.this.error).apply(options).into(imageView.get());
                                        } catch (Exception e) {
                                        }
                                }, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                }
            });
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            try {
                if (imageView.get() != null)
                    imageView.get().postDelayed(() -> { ImageView v = imageView.get(); if (v != null) v.setBackground(resource); }, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };

    private RequestListener<File> requestListener2 = new LoggingListener<>();

    private GlideLoadHelper(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = new SoftReference<>(imageView);
    }


    /**
     * Each call builds a new helper with its own settings; instances share nothing but Glide
     * itself.
     */
    public static GlideLoadHelper getInstance(Context context, ImageView imageView) {
        return new GlideLoadHelper(context, imageView);
    }

    private GlideLoadHelper() {
    }

    public GlideLoadHelper setLeftTop(boolean leftTop) {
        this.leftTop = leftTop;
        return this;
    }

    public GlideLoadHelper setRightTop(boolean rightTop) {
        this.rightTop = rightTop;
        return this;
    }

    public GlideLoadHelper setLeftBottom(boolean leftBottom) {
        this.leftBottom = leftBottom;
        return this;
    }

    public GlideLoadHelper setRightBottom(boolean rightBottom) {
        this.rightBottom = rightBottom;
        return this;
    }


    /**
     * A builder set here is used as is by loadImage, which then ignores url and localResId.
     */
    public GlideLoadHelper setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
        return this;
    }

    /**
     * Builds the request lazily, and a non-zero localResId replaces the url request. The result is
     * cached in the field, so calling setUrl or setLocalResId after this no longer changes what
     * loadImage loads.
     */
    public RequestBuilder<Drawable> getRequestBuilder() {
        if (null == requestBuilder) {
            RequestManager requestManager = Glide.with(context);
            requestBuilder = requestManager.load(url);
            if (0 != localResId)
                requestBuilder = requestManager.load(localResId);
        }
        return requestBuilder;
    }

    public GlideLoadHelper setBitmapPoolSizeBytes(int bitmapPoolSizeBytes) {
        this.bitmapPoolSizeBytes = bitmapPoolSizeBytes;
        return this;
    }

    public GlideLoadHelper setDisCacheSizeBytes(int disCacheSizeBytes) {
        this.disCacheSizeBytes = disCacheSizeBytes;
        return this;
    }

    public GlideLoadHelper setMemoryCache(int memoryCacheSizeBytes) {
        this.memoryCacheSizeBytes = memoryCacheSizeBytes;
        return this;
    }

    /**
     * Passes the three cache sizes to the builder and initializes Glide's process-wide instance
     * with it, so the size setters must be called first.
     */
    public void validateBuilder() {
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSizeBytes));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, disCacheSizeBytes));
        Glide.init(context, builder);
    }

    public static void clearMemoryCache(@NonNull Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Glide requires disk cache clearing off the main thread, hence the new thread; the method
     * returns before clearing finishes.
     */
    public static void clearFileCache(@NonNull Context context) {
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    public GlideLoadHelper setContext(Context context) {
        this.context = context;
        return this;
    }

    public GlideLoadHelper setCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GlideLoadHelper setImageView(ImageView imageView) {
        this.imageView = new SoftReference<>(imageView);
        return this;
    }

    public GlideLoadHelper setCircle(boolean circle) {
        this.circle = circle;
        return this;
    }

    /**
     * Despite the name, this sets the radius in pixels for RoundedCorners, not a circle crop.
     */
    public GlideLoadHelper setCircle(int radius) {
        this.circleValue = radius;
        return this;
    }

    public GlideLoadHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public GlideLoadHelper setLocalResId(int localResId) {
        this.localResId = localResId;
        return this;
    }

    public GlideLoadHelper setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public GlideLoadHelper setError(int error) {
        this.error = error;
        return this;
    }

    public GlideLoadHelper setCircleWithStroke(boolean circleWithStroke) {
        this.circleWithStroke = circleWithStroke;
        return this;
    }

    public GlideLoadHelper setCircleStroke(int circleStroke) {
        this.circleStroke = circleStroke;
        return this;
    }

    public GlideLoadHelper setCircleStrokeColor(int circleStrokeColor) {
        this.circleStrokeColor = circleStrokeColor;
        return this;
    }

    public void loadImage() {
        if (!ValidateUtils.isValidate(imageView))
            return;
        // Options are rebuilt on each call and kept in the field, where the failure fallback in
        // requestListener reads them.
        options = new RequestOptions();
        options = options.skipMemoryCache(false);
        if (0 != placeholder)
            options = options.placeholder(placeholder);
        if (0 != error)
            options = options.error(error);
        // The shape transforms are applied in the order rounded corners, stroked circle, circle
        // crop; each later one sets the bitmap transformation again, so the last enabled one wins.
        if (0 != circleValue) {
            options.transform(new MultiTransformation<>(new RoundedCorners(circleValue)));
        }
        if (circleWithStroke && circleStrokeColor != -1) {
            options.transform(new GlideCircleTransform(context, circleStroke, context.getResources().getColor(circleStrokeColor)));
        }
        if (circle)
            options.circleCrop();
        RequestManager requestManager = Glide.with(context);
        if (null == requestBuilder) {
            requestBuilder = requestManager.load(url);
            if (0 != localResId)
                requestBuilder = requestManager.load(localResId);
        }
        try {
            if (imageView.get() != null)
                requestBuilder.thumbnail(THUMBNAIL).listener(requestListener).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ImageView v = imageView.get();
                        if (v != null) v.setBackground(resource);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks a new thread on submit().get() until Glide has the file in its disk cache, then
     * reports the cached path. Any exception, including a failed load, calls onFailed, and both
     * callbacks run on this background thread.
     */
    public void downLoadImageJustCache(String url, IDownCacheLoadListener loadListener) {
        new Thread() {
            public void run() {
                super.run();
                FutureTarget<File> submit = null;
                try {
                    Log.e("", "下载开始" + chaos.glidehelper.FileUtils.getFileName(url));
                    submit =
                            Glide
                                    .with(GlideLoadHelper.this.context)
                                    .asFile()
                                    .listener(GlideListener.Companion.requestListener(url, null))
                                    .skipMemoryCache(false).load(url).submit();
                    File url2File = submit.get();

                    Log.e("", "下载成功" + chaos.glidehelper.FileUtils.getFileName(url));
                    loadListener.onSuc(url2File.getPath());
                } catch (Exception e) {
                    loadListener.onFailed();
                    e.printStackTrace();
                } finally {
                    if (submit != null) {
                        // Clearing the FutureTarget in finally releases the request whether the
                        // download succeeded or failed.
                        Glide.with(GlideLoadHelper.this.context).clear(submit);
                    }
                }
            }
        }.start();
    }

    /**
     * 加载回调日志
     */
    public class LoggingListener<T> implements RequestListener<T> {
        /**
         * Logs only; returning false leaves failure handling to Glide and the target.
         */
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
            Log.d("GLIDE", String.format(Locale.ROOT, "onException(%s, %s, %s, %s)", e, model, target, isFirstResource), e);
            return false;
        }

        @Override
        public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
            Log.d("GLIDE", String.format(Locale.ROOT, "onResourceReady(%s, %s, %s, " +
                            " %s)", resource,
                    model, target,
                    isFirstResource));
            return false;
        }
    }

    public interface IDownCacheLoadListener {
        /**
         * Receives File.getPath() of the cached download.
         */
        void onSuc(String path);

        void onFailed();
    }
}
