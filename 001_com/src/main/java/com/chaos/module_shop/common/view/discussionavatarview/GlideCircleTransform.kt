package com.chaos.module_shop.common.view.discussionavatarview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that crops the picture to the largest centred circle.
 */
open class GlideCircleTransform(context: Context?) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        circleCrop(pool, toTransform, 0f, 0)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKey().toByteArray(CHARSET))
    }

    protected open fun cacheKey(): String = "com.chaos.module_shop.GlideCircleTransform"

    override fun equals(other: Any?): Boolean = other is GlideCircleTransform && other.cacheKey() == cacheKey()

    override fun hashCode(): Int = cacheKey().hashCode()

    companion object {
        /** Draws the centred circle of [source], with a ring of [borderWidth] px in [borderColor]. */
        fun circleCrop(pool: BitmapPool, source: Bitmap, borderWidth: Float, borderColor: Int): Bitmap {
            val size = minOf(source.width, source.height)
            val x = (source.width - size) / 2
            val y = (source.height - size) / 2
            val squared = Bitmap.createBitmap(source, x, y, size, size)
            val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val r = size / 2f
            canvas.drawCircle(r, r, r, paint)
            if (borderWidth > 0f) {
                val border = Paint(Paint.ANTI_ALIAS_FLAG)
                border.style = Paint.Style.STROKE
                border.strokeWidth = borderWidth
                border.color = borderColor
                canvas.drawCircle(r, r, r - borderWidth / 2, border)
            }
            return result
        }
    }
}

/**
 * Circle crop with a ring of [borderWidth] dp in [borderColor] round it.
 */
class GlideCircleTransformWithBorder(context: Context?, borderWidth: Int, private val borderColor: Int) :
    GlideCircleTransform(context) {

    private val borderPx: Float =
        borderWidth * (context?.resources?.displayMetrics?.density ?: 1f)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        circleCrop(pool, toTransform, borderPx, borderColor)

    override fun cacheKey(): String = "com.chaos.module_shop.GlideCircleTransformWithBorder.$borderPx.$borderColor"
}
