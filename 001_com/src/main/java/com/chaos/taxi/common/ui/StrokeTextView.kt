/*
 * Draws text with an outline by rendering it twice: first with the paint set to stroke style, the
 * stroke width and the stroke colour, then again with the saved style, width and text colours
 * restored. Width and colour come from XML attributes, defaulting to 2 and white, and each later
 * change triggers a redraw.
 */
package com.chaos.taxi.common.ui

import android.content.Context
import android.util.AttributeSet
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import com.chaos.taxi.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeWidth: Float
    private var strokeColor: Int

    init {
        // 解析属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        strokeWidth = ta.getDimension(R.styleable.StrokeTextView_strokeWidth, 2f)
        strokeColor = ta.getColor(R.styleable.StrokeTextView_strokeColor, Color.WHITE)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {

        // 保存原始颜色和画笔状态
        val originalColors = textColors
        val originalStyle = paint.style
        val originalStrokeWidth = paint.strokeWidth

        // 配置画笔：画描边
        paint.style = Paint.Style.STROKE // 样式：只画轮廓
        paint.strokeWidth = strokeWidth  // 线宽
        setTextColor(strokeColor)        // 颜色：描边色

        super.onDraw(canvas) // 先画描边

        // 恢复画笔原始状态
        paint.style = originalStyle
        paint.strokeWidth = originalStrokeWidth
        setTextColor(originalColors)

        super.onDraw(canvas) // 再画中间文字
    }

    /**
     * 动态更新描边宽度
     */
    fun setStrokeWidth(width: Float) {
        this.strokeWidth = width
        invalidate()
    }

    /**
     * 动态更新描边颜色
     */
    fun setStrokeColor(color: Int) {
        this.strokeColor = color
        invalidate()
    }
}
