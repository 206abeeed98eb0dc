/*
 * Glide transformation that cuts the bitmap to per-corner radii and then, when the border width is
 * above 0, strokes a border over the same outline on the result. The cache key, equals and
 * hashCode all use the class ID and the same five values. Two transforms with equal settings
 * therefore share Glide's cached results, and any change in radius or border gives a new entry.
 */
package com.chaos.superapp.zcommon.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds each corner of the image by its own radius in px (left-top, right-top, left-bottom,
 * right-bottom; 0 keeps the corner square) and, for a border width above 0, draws a white border
 * along the rounded outline.
 */
class GlideRoundTransform(
    private val leftTop: Float,
    private val rightTop: Float,
    private val leftBottom: Float,
    private val rightBottom: Float,
    private val borderWidth: Float
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Glide's roundedCorners takes its radii as top-left, top-right, bottom-right,
        // bottom-left, so rightBottom is passed before leftBottom.
        val rounded = TransformationUtils.roundedCorners(pool, toTransform, leftTop, rightTop, rightBottom, leftBottom)
        if (borderWidth <= 0f) return rounded
        val canvas = Canvas(rounded)
        // A stroke is centred on its path, so the outline is inset by half the width to keep the
        // whole border inside the bitmap; with width 4 the rect starts at 2,2 and the stroke
        // covers 0 to 4.
        val half = borderWidth / 2
        val rect = RectF(half, half, rounded.width - half, rounded.height - half)
        val path = Path().apply {
            // The radii array holds x/y pairs clockwise from the top-left corner, in the same
            // corner order as the roundedCorners call.
            addRoundRect(rect, floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom), Path.Direction.CW)
        }
        canvas.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = Color.WHITE
        })
        return rounded
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Any change to the fields that transform() reads must also be added here and in equals
        // and hashCode, or old cached bitmaps would be reused.
        messageDigest.update("$ID$leftTop,$rightTop,$leftBottom,$rightBottom,$borderWidth".toByteArray(com.bumptech.glide.load.Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.leftTop == leftTop &&
            other.rightTop == rightTop && other.leftBottom == leftBottom && other.rightBottom == rightBottom &&
            other.borderWidth == borderWidth

    override fun hashCode(): Int = ID.hashCode() + 31 * listOf(leftTop, rightTop, leftBottom, rightBottom, borderWidth).hashCode()

    private companion object {
        const val ID = "com.chaos.superapp.zcommon.util.GlideRoundTransform"
    }
}
