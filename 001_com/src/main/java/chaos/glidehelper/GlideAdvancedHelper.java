/*
 * Loads one image into one ImageView through Glide, configured by chained setters for the source,
 * the placeholder and error drawables, the corner or circle shape, and the cache sizes. loadImage
 * builds fresh RequestOptions, reuses or lazily creates the RequestBuilder, and starts the request
 * with requestListener attached. On failure the listener calls downLoadImageJustCache, which
 * fetches the same url as a File on a worker thread. Its callbacks post either a reload from that
 * file or a load of the error drawable back onto the view. Cache sizes take effect only when
 * validateBuilder is called, and that call re-initialises Glide as a whole.
 */
package chaos.glidehelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chaos.lib_common.utils.GlideListener;
import com.chaos.lib_common.utils.ValidateUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Locale;

public class GlideAdvancedHelper {
    /**
     * RequestListener监听日志
     */
    private static Boolean DEBUG = false;
    /**
     * 需要加载的图片
     */
    String url;

    //设置上下左右圆角，需要在圆角属性生效后才起作用
    boolean leftTop = false;
    boolean rightTop = false;
    boolean leftBottom = false;
    boolean rightBottom = false;
    /**
     * 是否圆形显示
     */
    boolean circle = false;
    /**
     * 是否带边框
     */
    boolean circleWithStroke = false;

    /**
     * 是否有设置本地resourceId
     * 如果有，则加载本地的
     */
    int localResId = 0;
    /*
     * 设置占位区图片
     */
    int placeholder = 0;
    /*
     * 设置错误出现时的占位图片
     */
    int error = 0;
    /**
     * 圆角图片半径，不为0时剪切成圆角图片
     */
    int corner = 0;
    /**
     * 有边框的圆型图片，边框大小，不带边框就不用设置
     */
    int circleStroke = 0;

    /**
     * A color resource id that loadImage resolves with getColor; -1 turns off the stroked-circle
     * transform even when circleWithStroke is true.
     */
    int circleStrokeColor = -1;
    /**
     * 最大内存缓存 5M 默认
     */
    int memoryCacheSizeBytes = 1024 * 1024 * 5;
    /**
     * 最大内存对象池 5M 默认
     */
    int bitmapPoolSizeBytes = 1024 * 1024 * 5;
    /**
     * 最大磁盘缓存 5M 默认
     */
    int disCacheSizeBytes = 1024 * 1024 * 5;
    /**
     * 直接自定义的requestBuilder，比如为了自定义请求头，用默认的无法自定义
     */
    RequestBuilder<Drawable> requestBuilder;
    /**
     * 内部参数，读者不用关注
     */
    RequestOptions options;
    Context context;
    /**
     * A SoftReference that may be cleared, so each use checks get() for null.
     */
    SoftReference<ImageView> imageView;
    /**
     * Each helper has its own builder; only validateBuilder fills it in and hands it to Glide.
     */
    GlideBuilder builder = new GlideBuilder();
    /**
     * Passed to thumbnail(), so the thumbnail request uses the full size (multiplier 1.0).
     */
    private static final float THUMBNAIL = 1.0f;

    /**
     * Every call creates a new helper, so no settings carry over between views.
     */
    public static GlideAdvancedHelper getInstance(Context context, ImageView imageView) {
        return new GlideAdvancedHelper(context, imageView);
    }

    /**
     * 设置图片是否只需要左上角是圆角
     * 需要配合{@link #setCorner(int)}
     *
     * @return
     */
    public GlideAdvancedHelper setLeftTop(boolean leftTop) {
        this.leftTop = leftTop;
        return this;
    }

    /**
     * 设置图片是否只需要右上角是圆角
     * 需要配合{@link #setCorner(int)}
     *
     * @return
     */
    public GlideAdvancedHelper setRightTop(boolean rightTop) {
        this.rightTop = rightTop;
        return this;
    }

    /**
     * 设置图片是否只需要左下角是圆角
     * 需要配合{@link #setCorner(int)}
     *
     * @return
     */
    public GlideAdvancedHelper setLeftBottom(boolean leftBottom) {
        this.leftBottom = leftBottom;
        return this;
    }

    /**
     * 设置图片是否只需要右下角是圆角
     * 需要配合{@link #setCorner(int)}
     *
     * @return
     */
    public GlideAdvancedHelper setRightBottom(boolean rightBottom) {
        this.rightBottom = rightBottom;
        return this;
    }

    /**
     * 默认加载requestBuilder,就不用自己配置了
     * 如果自己配置了requestBuilder,那URL和localResId就不起作用
     *
     * @return
     */
    public GlideAdvancedHelper setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
        return this;
    }

    /**
     * Builds the url request first and replaces it with the resource request when localResId is
     * set. The result is cached in requestBuilder, which loadImage then reuses. context must
     * already be set.
     */
    public RequestBuilder<Drawable> getRequestBuilder() {
        if (requestBuilder == null) {
            RequestManager glide = Glide.with(context);
            requestBuilder = glide.load(url);
            if (localResId != 0) {
                requestBuilder = glide.load(localResId);
            }
        }
        return requestBuilder;
    }

    /**
     * 设置内存池大小
     *
     * @param size
     * @return
     */
    public GlideAdvancedHelper setBitmapPoolSizeBytes(int size) {
        this.bitmapPoolSizeBytes = size;
        return this;
    }

    /**
     * 设置缓存磁盘大小
     *
     * @param size
     * @return
     */
    public GlideAdvancedHelper setDisCacheSizeBytes(int size) {
        this.disCacheSizeBytes = size;
        return this;
    }

    /**
     * 设置内存缓存大小
     *
     * @param size
     * @return
     */
    public GlideAdvancedHelper setMemoryCache(int size) {
        this.memoryCacheSizeBytes = size;
        return this;
    }


    /**
     * 按缓存大小重新配置Glide
     */
    public void validateBuilder() {
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSizeBytes));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, disCacheSizeBytes));
        Glide.init(context, builder);
    }

    public static void clearMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread, unlike the disk clear below.
        Glide.get(context).clearMemory();
    }

    public static void clearFileCache(final Context context) {

        //清除磁盘缓存需要在子线程中执行
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }


    private GlideAdvancedHelper(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = new SoftReference<>(imageView);
    }

    /**
     * Leaves context and imageView null; only code inside the class can call it.
     */
    private GlideAdvancedHelper() {
    }

    public GlideAdvancedHelper setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Any value above 0 turns on GlideRoundTransform. If none of the four corner flags is set, all
     * four corners are rounded.
     */
    public GlideAdvancedHelper setCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GlideAdvancedHelper setImageView(ImageView imageView) {
        this.imageView = new SoftReference<>(imageView);
        return this;
    }

    public GlideAdvancedHelper setCircle(boolean circle) {
        this.circle = circle;
        return this;
    }

    public GlideAdvancedHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public GlideAdvancedHelper setLocalResId(int localResId) {
        this.localResId = localResId;
        return this;
    }

    public GlideAdvancedHelper setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public GlideAdvancedHelper setError(int error) {
        this.error = error;
        return this;
    }


    public GlideAdvancedHelper setCircleWithStroke(boolean circleWithStroke) {
        this.circleWithStroke = circleWithStroke;
        return this;
    }

    public GlideAdvancedHelper setCircleStroke(int circleStroke) {
        this.circleStroke = circleStroke;
        return this;
    }

    public GlideAdvancedHelper setCircleStrokeColor(int circleStrokeColor) {
        this.circleStrokeColor = circleStrokeColor;
        return this;
    }

    /**
     * Does nothing if ValidateUtils rejects the view reference. Otherwise the options are
     * assembled and the request is started in one pass.
     */
    public void loadImage() {
        if (!ValidateUtils.isValidate(imageView)) {
            return;
        }
        //此处创造了一个RequestOption，字面意思是请求配置，赋值给options是为了多次调用loadImage（）方法
        //应为option是可以自定义的对象
        options = new RequestOptions();
        //如果设置为true，则不使用内存缓存
        options = options.skipMemoryCache(false);
        //设置占位图和错误图
        if (placeholder != 0) {
            options = options.placeholder(placeholder);//请求数据（资源加载中）时显示
        }
        if (error != 0) {

            options = options.error(error);//加载失败时显示，只能是drawable
        }
        //圆角图片
        if (corner > 0 && imageView.get() != null) {
            options.transform(new GlideRoundTransform(imageView.get(), corner, leftTop, rightTop, leftBottom, rightBottom));
        }
        //带边框的圆形图片，边框大小为circleStroke
        if (circleWithStroke && circleStrokeColor != -1) {
            options.transform(new GlideCircleTransform(context, circleStroke, context.getResources().getColor(circleStrokeColor)));
        }
        //圆形图片
        if (circle) {
            options.circleCrop();
        }
        //通过option获得一个RequestBuilder
        RequestManager glide = Glide.with(context);
        // Same lazy construction as getRequestBuilder, so a builder created by either method is
        // shared.
        if (requestBuilder == null) {
            requestBuilder = glide.load(url);
            if (localResId != 0) {
                requestBuilder = glide.load(localResId);
            }
        }
        try {
            if (imageView.get() != null) {
                //此处是对RequestBuilder设置一些属性，比如緩存策略，动画，listener回调等等
                //最后into 是加载到该imageView中（最终会开始请求数据）
                //这个设置主要用于监听是否成功与失败，返回true则时间被拦截，false会执行下一层监听、返回flase会执行本方法结束后面的执行
                requestBuilder.thumbnail(THUMBNAIL).listener(requestListener).apply(this.options).into(imageView.get());
            }
        } catch (Exception e) {
            // Glide.with throws for a destroyed Activity, for example; such failures are printed
            // rather than rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Shared by every request this helper starts; it reads the helper's current url, options and
     * error at callback time.
     */
    private RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            GlideListener.Companion.getInstance().handleException(e, url);
            //加载失败后尝试只从本地加载
            downLoadImageJustCache(url, new IDownCacheLoadListener() {
                @Override
                public void onSuc(String url) {
                    try {
                        if (imageView.get() != null) {
                            //怕某些刷新原因导致刷新顺序出现问题，延时到主线程的消息队列尾部执行
                            imageView.get().postDelayed(() -> {
                                if (imageView != null && context != null) {
                                    try {
                                        // onSuc runs on the download worker thread, so this reload
                                        // is posted to the view's UI thread. It loads the local
                                        // file with the same options.
                                        Glide.with(context).load(new File(url)).apply(options).into(imageView.get());
                                    } catch (Exception e1) {
                                        //大部分这种情况都是activity已经销毁
                                    }
                                }
                            }, 0);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                }

                @Override
                public void onFailed() {
                    // With no error drawable set, nothing is reloaded and Glide's own failure
                    // handling stands.
                    if (error != 0) {
                        try {
                            if (imageView.get() != null) {
                                imageView.get().postDelayed(() -> {
                                    if (imageView != null && context != null) {
                                        try {
                                            // The error resource is reloaded through Glide with
                                            // the options so the shape transforms also apply to
                                            // it.
                                            Glide.with(context).load(error).apply(options).into(imageView.get());
                                        } catch (Exception e12) {
                                        }
                                    }
                                }, 0);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            });
            // Returning false lets Glide carry on with its normal failure handling, such as
            // showing the error drawable, before the fallback runs.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide set the drawable on the target as usual.
            return false;
        }
    };

    /**
     * 如果网络加载图片失败，尝试用本地资源加载
     *
     * @param downloadUrl
     * @param listener
     */
    public void downLoadImageJustCache(final String downloadUrl, final IDownCacheLoadListener listener) {
        new Thread() {
            public void run() {
                super.run();
                File file = null;
                FutureTarget<File> submit = null;
                try {
                    if (DEBUG) {
                        Log.e("", "下载开始" + FileUtils.getFileName(downloadUrl));
                    }
                    // asFile() makes Glide resolve the url to a File on disk; requestListener2
                    // only logs the result.
                    submit = Glide.with(context).asFile().listener(requestListener2).skipMemoryCache(false).load(downloadUrl).submit();
                    file = submit.get();
                    if (DEBUG) {
                        Log.e("", "下载成功" + FileUtils.getFileName(downloadUrl));
                    }
                    listener.onSuc(file.getPath());
                } catch (Exception e2) {
                    // Any failure, including an interrupted or failed get(), reports onFailed with
                    // no detail.
                    listener.onFailed();
                    e2.printStackTrace();
                } finally {
                    if (submit != null) {
                        // Clearing the FutureTarget releases the request whether it succeeded or
                        // failed.
                        Glide.with(context).clear(submit);
                    }
                }
            }
        }.start();
    }

    private RequestListener<File> requestListener2 = new LoggingListener<>();

    /**
     * onSuc receives a local file path. Both methods are called from the download thread.
     */
    public interface IDownCacheLoadListener {
        void onSuc(String path);

        void onFailed();
    }

    /**
     * An inner class, so it reads the outer static DEBUG. Both callbacks return false, so Glide's
     * default handling is never blocked.
     */
    public class LoggingListener<T> implements RequestListener<T> {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
            if (DEBUG)
                Log.d("GLIDE", String.format(Locale.ROOT,
                        "onException(%s, %s, %s, %s)", e, model, target, isFirstResource), e);
            return false;
        }

        @Override
        public boolean onResourceReady(T resource, Object model, Target<T> target,
                                       DataSource dataSource, boolean isFirstResource) {
            if (DEBUG)
                Log.d("GLIDE", String.format(Locale.ROOT,
                        "onResourceReady(%s, %s, %s,  %s)", resource, model, target, isFirstResource));
            return false;
        }
    }
}
