package com.chaos.module_coolcash.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that scrolls sideways: every frame (setFPS frames a second) the text moves by
 * -speed pixels, so a negative speed runs it to the left and 0 holds it. Text that has run out on
 * one side comes back in from the other.
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var speed = 0
    private var fps = 60
    private var offset = 0
    private var running = false

    private val frame = object : Runnable {
        override fun run() {
            if (!running) return
            if (speed != 0) {
                offset -= speed
                val textWidth = paint.measureText(text?.toString() ?: "").toInt()
                if (offset > textWidth) {
                    offset = -width
                } else if (offset < -width) {
                    offset = textWidth
                }
                scrollTo(offset, 0)
            }
            postDelayed(this, (1000L / fps.coerceAtLeast(1)))
        }
    }

    init {
        setSingleLine(true)
        setHorizontallyScrolling(true)
    }

    fun setSpeed(speed: Int) {
        this.speed = speed
    }

    fun setFPS(fps: Int) {
        this.fps = fps
    }

    /** Starts (or keeps) the frame loop. */
    fun startScroll() {
        if (running) return
        running = true
        post(frame)
    }

    fun stopScroll() {
        running = false
        removeCallbacks(frame)
    }

    /** Stops and puts the text back at its start. */
    fun reSet() {
        stopScroll()
        offset = 0
        scrollTo(0, 0)
    }

    override fun onDetachedFromWindow() {
        stopScroll()
        super.onDetachedFromWindow()
    }
}
