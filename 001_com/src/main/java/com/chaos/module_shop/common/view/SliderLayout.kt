/*
 * Lays the first child across the row and the other children after it, past the visible width,
 * then reveals them by scrolling its own content. A sideways drag beyond the touch slop is taken
 * from the children and moves scrollX between zero and the menu width. On release it calls open or
 * close, and computeScroll applies that Scroller animation frame by frame.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.Scroller
import kotlin.math.abs

/**
 * Row that slides sideways to show the menu views placed after its first child (for example a
 * delete button). The first child fills the row; a leftward drag reveals the menu, [open] and
 * [close] do it by hand.
 */
class SliderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val scroller = Scroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    init {
        orientation = HORIZONTAL
    }

    /**
     * Sums the children after the first that are not GONE: buttons of 80 and 60 px give 140, the
     * largest scrollX allowed.
     */
    private fun menuWidth(): Int {
        var w = 0
        for (i in 1 until childCount) {
            val c = getChildAt(i)
            if (c.visibility != View.GONE) w += c.measuredWidth
        }
        return w
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount > 0) {
            val first = getChildAt(0)
            // Re-measured at exactly the row's size so it fills the visible area and pushes the
            // menu children off the right edge.
            first.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            if (c.visibility == View.GONE) continue
            c.layout(left, 0, left + c.measuredWidth, c.measuredHeight)
            left += c.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                // Only horizontal travel counts; once the drag is taken, the parent is asked not
                // to intercept for the rest of the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // A leftward move gives a positive dx: scrollX 50 plus a 30 px move is 80, clamped
                // to 0..140 for a 140 px menu.
                val dx = (lastX - ev.x).toInt()
                lastX = ev.x
                scrollTo((scrollX + dx).coerceIn(0, menuWidth()), 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // Halfway decides: with a 140 px menu, scrollX 71 opens and 70 closes.
                if (scrollX > menuWidth() / 2) open() else close()
            }
        }
        // Consumes every event, including a DOWN that no child took, so the rest of the gesture
        // keeps coming here.
        return true
    }

    fun open() {
        scroller.startScroll(scrollX, 0, menuWidth() - scrollX, 0)
        invalidate()
    }

    fun close() {
        scroller.startScroll(scrollX, 0, -scrollX, 0)
        invalidate()
    }

    val isOpen: Boolean
        get() = scrollX > 0

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            // Keeps requesting frames until computeScrollOffset reports the animation over.
            postInvalidate()
        }
    }
}
