/*
 * Draws a run of text over a solid, optionally rounded background box. The box is padded
 * horizontally inside the span's width and reaches past the line's top and bottom by the vertical
 * spacing. getSize widens the reserved width by twice the horizontal spacing, and draw reuses that
 * width for the box, then draws the text inset by the same spacing.
 */
package com.chaos.module_common_business.util.extension

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 文字样式
 */
class SpacingSpan(
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val textColor: Int,
    private val backgroundColor: Int,
    private val cornerRadius:Float = 0f
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Font metrics are left untouched, so the vertical spacing does not change line height and
        // the box is drawn outside the line's bounds.
        return (paint.measureText(text, start, end) + horizontalSpacing * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

        // 保存当前画笔的颜色和样式
        val originalColor = paint.color
        // The paint comes from the text layout and is reused for other text, so its color and
        // style are put back after drawing.
        val originalStyle = paint.style
        if(cornerRadius>0){
            val rectF = RectF(
                x,
                top.toFloat() - verticalSpacing,
                (x + getSize(paint, text, start, end, null)),
                (bottom + verticalSpacing),
            )
            // 设置背景颜色
            paint.color = backgroundColor
            paint.style = Paint.Style.FILL
            // 绘制自定义背景颜色
            canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,paint)
        }else{
            // 绘制自定义背景颜色
            val rect = Rect(
                x.toInt(),
                (top.toFloat() - verticalSpacing).toInt(),
                (x + getSize(paint, text, start, end, null)).toInt(),
                (bottom + verticalSpacing).toInt()
            )

            // 设置背景颜色
            paint.color = backgroundColor
            // This path keeps the paint's incoming style for the rectangle, and its edges are
            // truncated to whole pixels.
            canvas.drawRect(rect, paint)
        }


        // 设置文字颜色并恢复样式
        paint.color = textColor
        paint.style = originalStyle

        // 绘制文字
        canvas.drawText(text ?: "", start, end, x + horizontalSpacing, y.toFloat(), paint)

        // 恢复画笔的颜色和样式
        paint.color = originalColor
        paint.style = originalStyle
    }
}
