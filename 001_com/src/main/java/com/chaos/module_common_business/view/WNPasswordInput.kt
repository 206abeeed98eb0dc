/*
 * Draws six boxes over a hidden numeric field, with a dot in each box that holds a typed digit.
 * The text itself is transparent, with no cursor, selection or long press, and a length filter
 * caps it at six characters. Each text change calls the registered listener with the text and its
 * length, then redraws.
 */
package com.chaos.module_common_business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Pay password field: six boxes in a row, a dot in each box that holds a digit. The text is typed
 * by the secure keyboard; the length listener hears every change (callers act at six).
 */
class WNPasswordInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    private val boxCount = 6
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.parseColor("#DDDDDD")
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#333333")
    }
    private val rect = RectF()
    private var textLenChangeListener: ((CharSequence, Int) -> Unit)? = null

    /** gap between two boxes, in px */
    var boxMarge: Float = 8 * density
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Any input beyond six characters is dropped, so the length never exceeds boxCount and no
        // dot lands outside a box.
        filters = arrayOf(InputFilter.LengthFilter(boxCount))
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        isCursorVisible = false
        isLongClickable = false
        setTextIsSelectable(false)
        background = null
        // Transparent text hides the digits; only the dots drawn in onDraw show them.
        setTextColor(Color.TRANSPARENT)
    }

    fun setTextLenChangeListener(listener: (CharSequence, Int) -> Unit) {
        textLenChangeListener = listener
    }

    fun setPassword(password: String) {
        setText(password)
        // The caret moves to the end so that the next digit is appended.
        setSelection(text?.length ?: 0)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The view calls this once from its own constructor, before the listener exists.
        val content = text ?: ""
        textLenChangeListener?.invoke(content, content.length)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The width is split into six equal boxes after five gaps: for a width of 300 px at
        // density 2 the gap is 16, so each box is (300 − 80) / 6 ≈ 36.7 px wide.
        val boxWidth = (w - boxMarge * (boxCount - 1)) / boxCount
        // Inset by half the stroke so the whole outline stays within the box's bounds.
        val half = boxPaint.strokeWidth / 2
        val length = text?.length ?: 0
        for (i in 0 until boxCount) {
            val left = i * (boxWidth + boxMarge)
            rect.set(left + half, half, left + boxWidth - half, h - half)
            canvas.drawRect(rect, boxPaint)
            // Boxes are filled from the left: with three digits, boxes 0 to 2 show dots.
            if (i < length) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), 5 * density, dotPaint)
            }
        }
    }
}
