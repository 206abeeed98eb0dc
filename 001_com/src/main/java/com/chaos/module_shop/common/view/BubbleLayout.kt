/*
 * Draws its own background in onDraw: a rounded rectangle from arrowHeight down to the bottom,
 * joined with a triangle pointing up from its top edge. The shape is filled first and then
 * stroked. At construction the top padding is raised by arrowHeight, so the children start under
 * the arrow. Each setter changes the paint or the geometry and then invalidates.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame drawn as a rounded bubble with a small arrow on its top edge, [arrowOffset] pixels from
 * the left. The children sit below the arrow.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val path = Path()
    private var arrowRadius = 0f
    private var cornerRadius = 4 * density
    private val arrowHeight = 6 * density
    private val arrowWidth = 12 * density

    var arrowOffset: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        // A FrameLayout skips onDraw by default, and without this call the bubble would not be
        // painted.
        setWillNotDraw(false)
        fillPaint.color = Color.WHITE
        // The border stays invisible until setBubbleBorderColor is called.
        borderPaint.color = Color.TRANSPARENT
        setPadding(paddingLeft, paddingTop + arrowHeight.toInt(), paddingRight, paddingBottom)
    }

    fun setArrowRadius(radius: Int) {
        arrowRadius = radius * density
        invalidate()
    }

    fun setBubbleColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setBubbleBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Keeps the arrow clear of the rounded corners. At density 2 and width 200, the corner
        // radius is 8 and the arrow width is 24, so the offset is clamped to 8..168. maxOf
        // prevents an invalid range on a very narrow view.
        val left = arrowOffset.toFloat().coerceIn(cornerRadius, maxOf(cornerRadius, w - cornerRadius - arrowWidth))
        path.reset()
        path.addRoundRect(RectF(0f, arrowHeight, w, h), cornerRadius, cornerRadius, Path.Direction.CW)
        path.moveTo(left, arrowHeight)
        // The tip sits at arrowRadius/4 rather than at 0. For example, radius 8 at density 2
        // becomes 16 px, which puts the tip 4 px down.
        path.lineTo(left + arrowWidth / 2, maxOf(0f, arrowRadius / 4))
        path.lineTo(left + arrowWidth, arrowHeight)
        path.close()
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, borderPaint)
        super.onDraw(canvas)
    }
}
