/*
 * A Glide BitmapTransformation that first fits the bitmap to the output size according to the
 * ImageView's scale type. It then paints the fitted bitmap into a rounded rectangle through a
 * BitmapShader and squares off each corner whose flag is false. If no flag is set, all four
 * corners stay rounded. equals, hashCode and updateDiskCacheKey are all derived from the radius
 * and the corner bitmask, which lets Glide's caches tell instances apart.
 */
package chaos.glidehelper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * In pixels. The constructor converts dp with the system density, so 8 dp at density 2.75
     * gives 22.0.
     */
    private float radius = 0f;

    /**
     * 图片四边设置不同的圆角度，默认图片四边都为圆角，true为圆角，false为直角
     */
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;
    private boolean all;
    /**
     * Only read in transform, to choose the fitting mode from the view's scale type.
     */
    WeakReference<ImageView> imageView;
    private final String ID = "com. bumptech.glide.transformations.FillSpace";
    /**
     * The ID encoded in Glide's CHARSET; it is the first input to the disk cache key.
     */
    private final byte[] ID_ByTES = ID.getBytes(CHARSET);


    GlideRoundTransform(ImageView imageView, int dp, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        super();
        this.imageView = new WeakReference<ImageView>(imageView);
        // Uses the system display density, not the density of the view's own context.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = null;
        // FIT_CENTER and CENTER_INSIDE keep the whole image. Every other scale type, including
        // FIT_XY and MATRIX, falls to centerCrop and fills outWidth by outHeight.
        switch (imageView.get().getScaleType()) {
            case FIT_CENTER:
                bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
                break;
            case CENTER_INSIDE:
                bitmap = TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
                break;
            default:
                bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
                break;
        }
        // The rounding uses the fitted bitmap's own size, so with fitCenter the corners sit on the
        // scaled image rather than on the view bounds.
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With a CLAMP shader, every shape drawn with this paint shows the source pixels at the
        // same coordinates, so the corner squares redraw image content instead of filling with a
        // color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        if (leftTop || rightTop || leftBottom || rightBottom) {
            // Example: on a 200x100 bitmap with radius 24 and only leftTop set, the rounded rect
            // is drawn first. Squares then cover the other three corners, such as x 176 to 200 and
            // y 0 to 24 for rightTop.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            //不需要圆角的角用直角矩形盖住
            if (!leftTop) {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if (!rightTop) {
                canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
            }
            if (!leftBottom) {
                canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
            }
            if (!rightBottom) {
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
            }
        } else {
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }
        return result;
    }

    /**
     * The class name plus the radius rounded to the nearest int, so 22.4 gives a suffix of 22. The
     * corner flags are not part of it.
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash compare radius and the corner flags.
        if (!(o instanceof GlideRoundTransform)) return false;
        GlideRoundTransform other = (GlideRoundTransform) o;
        // The radius is compared as an exact float.
        return other.radius == radius && other.cornerFlags() == cornerFlags();
    }

    @Override
    public int hashCode() {
        // Chains the flag mask, the radius and a fixed seed through Glide's Util.hashCode,
        // matching the fields that equals compares.
        return Util.hashCode(-853012345, Util.hashCode(radius, Util.hashCode(cornerFlags())));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_ByTES);
        // The radius is truncated to an int and written as 4 big-endian bytes, so 22.9 and 22.0
        // both add 22.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) radius).array());
        messageDigest.update((byte) cornerFlags());
    }

    private int cornerFlags() {
        // A bitmask from 0 to 15, small enough for the single byte used in the cache key; leftTop
        // plus rightBottom gives 1 | 8 = 9.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

}
