package com.chaos.module_shop.common.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls sideways. Each frame moves the text by [speed] pixels (negative
 * values move it to the left, 0 keeps it still); [fPS] frames are drawn per second. Text that has
 * left the view on one side comes back in from the other.
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var speed = 0
    private var offset = 0f
    private var running = false

    @set:JvmName("setFpsValue")
    var fPS: Int = 60
        set(value) {
            field = if (value > 0) value else 1
        }

    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            if (speed != 0) {
                val textWidth = paint.measureText(text?.toString() ?: "")
                offset += speed
                if (speed < 0 && offset < -textWidth) offset = width.toFloat()
                if (speed > 0 && offset > width) offset = -textWidth
                scrollTo((-offset).toInt(), 0)
            }
            postDelayed(this, (1000L / fPS))
        }
    }

    init {
        setSingleLine(true)
        paint.textAlign = Paint.Align.LEFT
    }

    fun setSpeed(speed: Int) {
        this.speed = speed
    }

    fun setFPS(fps: Int) {
        fPS = fps
    }

    fun startScroll() {
        stopScroll()
        running = true
        post(frame)
    }

    fun stopScroll() {
        running = false
        removeCallbacks(frame)
        if (speed == 0) {
            offset = 0f
            scrollTo(0, 0)
        }
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(frame)
        super.onDetachedFromWindow()
    }
}
