/*
 * Draws a grey diagonal band across the top-left corner and writes the expired label along it.
 * Each constructor loads the label and sets the paints. onDraw builds the band from the current
 * size, then draws the text along the band's upper edge, shortening it first when it is too long.
 */
package com.chaos.module_groupon.merchant.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.chaos.module_groupon.R

/**
 *
 * @des 左上角视图
 */
class CustomFlagView : View {

    constructor(context: Context) : super(context) {
        mTxt = getContext().getString(R.string.group_on_expired)
        txtPaint.color = context.resources?.getColor(R.color.white)!!
        // Paint text size is in pixels, so this stays 12 px at any density.
        txtPaint.textSize = 12f
        bgPaint.color = context.resources?.getColor(R.color.color_888888)!!
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mTxt = getContext().getString(R.string.group_on_expired)
        txtPaint.color = context.resources?.getColor(R.color.white)!!
        txtPaint.textSize = 12f
        bgPaint.color = context.resources?.getColor(R.color.color_888888)!!
        setWillNotDraw(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mTxt = getContext().getString(R.string.group_on_expired)
        txtPaint.color = context.resources?.getColor(R.color.white)!!
        txtPaint.textSize = 12f
        bgPaint.color = context.resources?.getColor(R.color.color_888888)!!
        setWillNotDraw(false)
    }


    /**
     * onDraw shortens this in place, so later draws reuse the shortened text.
     */
    private lateinit var mTxt: String
    private val txtPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var w = width - paddingLeft - paddingRight
        var h = height - paddingTop - paddingBottom
        //画路径
        var path = Path()
        // The band lies between the parallel lines (0, h/4)–(w/4, 0) and (w/2, 0)–(0, h/2), and
        // the text follows the first of them.
        path.moveTo(0F, h / 4F)
        path.lineTo(w / 4F, 0F)
        path.lineTo(w / 2F, 0F)
        path.lineTo(0F, h / 2F)
        path.close()

        //画背景色
        canvas?.drawPath(path, bgPaint)

        //画字（计算字方向与角度。<相对于画布>）
        txtPaint.textAlign = Paint.Align.LEFT
        // This is half the upper edge's length less 20 px; in a 100 by 100 view with no padding
        // the edge is about 35.4, giving about -2.3.
        var hOffset =
            (Math.sqrt(Math.pow(h / 4.toDouble(), 2.0) + Math.pow(w / 4.toDouble(), 2.0)) / 2f).toFloat() - 20f
        // This is two thirds of the band's width wh/(4√(w²+h²)), which pushes the baseline into
        // the band: about 11.8 of 17.7 px at 100 by 100.
        var vOffset =
            (h.toDouble() * w * Math.sqrt(Math.pow(h.toDouble(), 2.0) + Math.pow(w.toDouble(), 2.0)) / (Math.pow(
                h.toDouble(),
                2.0
            ) + Math.pow(w.toDouble(), 2.0)) / 6f).toFloat()
        vOffset += 0f
        // 文字超出斜边可用长度时截断并补省略号
        if (txtPaint.measureText(mTxt) > w / 4.0 * 1.414) {
            var measuredWidth = txtPaint.breakText(mTxt, true, (w / 4.0 * 1.414).toFloat(), null)
            mTxt = mTxt.substring(0, (measuredWidth - 3).coerceAtLeast(0)) + "..."
        }
        canvas?.drawTextOnPath(mTxt, path, hOffset, vOffset, txtPaint)

    }


}
