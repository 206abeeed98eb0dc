package com.chaos.superapp.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The header picture of a topic page (fragment_topic_brand's igv_photo): an image whose bottom edge is an arc,
 * curving down to the middle by [arcHeight] pixels (a tenth of the view's height until set).
 */
class ArcImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var arcHeight: Float = -1f
        set(value) {
            field = value
            invalidate()
        }

    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val arc = if (arcHeight >= 0) arcHeight else h / 10
        clip.reset()
        clip.moveTo(0f, 0f)
        clip.lineTo(w, 0f)
        clip.lineTo(w, h - arc)
        clip.quadTo(w / 2, h + arc, 0f, h - arc)
        clip.close()
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
