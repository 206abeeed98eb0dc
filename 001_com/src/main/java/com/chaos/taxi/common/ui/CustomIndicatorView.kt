/*
 * Draws a row of page markers. The selected marker is a wider rounded bar and the others are equal
 * rounded dots, all at fixed dp sizes and colours. setCount resizes the row and hides the view
 * when there are fewer than two pages. setPotion only changes the highlighted slot and redraws.
 * onMeasure and onDraw use the same widths and spacing, so the wrapped size matches the drawn row.
 */
package com.chaos.taxi.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.chaos.taxi.common.utils.visibilitySet

class CustomIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // XML / Attributes 可配置参数（模拟）
    private val selectedWidthDp = 20f
    private val normalSizeDp = 8f
    private val spacingDp = 8f
    private val cornerRadiusDp = 12f
    private val selectedColor = Color.WHITE
    private val unselectedColor = Color.parseColor("#4DFFFFFF")

    /**
     * Number of markers; values of zero or less measure to the padding alone.
     */
    private var mCount = 0
    private var mSelectedPosition = 0

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRectF = RectF()

    private var mSelectedWidth: Float = dp2px(selectedWidthDp)
    private var mNormalSize: Float = dp2px(normalSizeDp)
    private var mSpacing: Float = dp2px(spacingDp)
    private var mRadius: Float = dp2px(cornerRadiusDp)

    init {
        // 无 XML：不尝试读取自定义 attrs。只设置基本画笔
        mPaint.style = Paint.Style.FILL
    }

    private fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    fun setCount(count: Int) {
        mCount = count
        requestLayout()
        invalidate()
        visibilitySet(this, if (count <= 1) GONE else VISIBLE)
    }

    fun setPotion(position: Int) {
        mSelectedPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Float
        val height: Float

        if (mCount <= 0) {
            width = 0f
            height = 0f
        } else {
            // For example, 3 pages give 20 + 2×8 + 2×8 = 52 dp wide and 8 dp tall, before padding.
            width = mSelectedWidth + (mCount - 1) * mNormalSize + (mCount - 1) * mSpacing
            height = mNormalSize
        }

        val finalW = width + paddingLeft + paddingRight
        val finalH = height + paddingTop + paddingBottom

        // resolveSize lets an exact parent size override the content size, and an at-most size
        // caps it.
        setMeasuredDimension(resolveSize(finalW.toInt(), widthMeasureSpec),
                             resolveSize(finalH.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One page needs no indicator, matching setCount, which hides the view in that case.
        if (mCount <= 1) return

        var left = paddingLeft.toFloat()
        // Centres the markers vertically in whatever height is left after padding.
        val top = paddingTop + (height - paddingTop - paddingBottom - mNormalSize) / 2f
        val bottom = top + mNormalSize

        for (i in 0 until mCount) {
            // A position outside 0 until mCount selects no marker, so the row draws narrower than
            // it was measured.
            val isSelected = i == mSelectedPosition
            val itemWidth = if (isSelected) mSelectedWidth else mNormalSize
            mPaint.color = if (isSelected) selectedColor else unselectedColor

            mRectF.set(left, top, left + itemWidth, bottom)

            // 永远使用圆角：固定半径
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint)

            // Steps by the current marker's own width, so the wider selected marker pushes every
            // later one to the right.
            left += itemWidth + mSpacing
        }
    }
}
