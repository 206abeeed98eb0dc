/*
 * Glide bitmap transformation that clips an image to a rectangle whose four corners each have
 * their own radius, given in dp and turned into pixels once at construction. transform paints the
 * source through a shader onto a same-sized bitmap along a rounded path. equals and hashCode
 * compare the pixel radii for Glide's memory cache, while updateDiskCacheKey writes an ID built
 * from the raw dp arguments.
 */
package com.chaos.lib_common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 *  @preject: 圆角
 *
 */
class RoundCorner constructor(context: Context, leftTop: Float = 0f, rightTop: Float = 0f, rightBottom: Float = 0f, leftBottom: Float = 0f) : BitmapTransformation() {
    /**
     * Built from the constructor's dp arguments, not the pixel fields, so the disk cache key
     * changes only when a dp value changes.
     */
    private val ID = "com.jadynai.kotlindiary.RoundCorner$leftTop$rightTop$leftBottom$rightBottom"
    private val leftTop = dip2px(context, leftTop).toFloat()
    private val rightTop = dip2px(context, rightTop).toFloat()
    private val leftBottom = dip2px(context, leftBottom).toFloat()
    private val rightBottom = dip2px(context, rightBottom).toFloat()
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)

    /**
     * Rounds to the nearest pixel for positive input: 8 dp at density 2.75 gives 22 + 0.5 = 22.5,
     * truncated to 22.
     */
    fun dip2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output matches the source's own size; outWidth and outHeight play no part.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is needed so the areas cut off at the corners can stay transparent instead of
        // being filled.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        // CLAMP tiling maps each canvas pixel to the same source pixel, so filling the path copies
        // the image inside the rounded outline.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Path.addRoundRect reads x and y radius pairs clockwise from top-left, so each corner
        // repeats its value to stay circular.
        val radius = floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom)
        val path = Path()
        path.addRoundRect(rect, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return result
    }

    /**
     * Uses the pixel radii, so two instances built from different dp values that round to the same
     * pixels count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RoundCorner) {
            leftTop == other.leftTop && rightTop == other.rightTop && leftBottom == other.leftBottom && rightBottom == other.rightBottom
        } else
            false
    }

    override fun hashCode(): Int {
        return ID.hashCode() + leftTop.hashCode() + rightTop.hashCode() + leftBottom.hashCode() + rightBottom.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

}
