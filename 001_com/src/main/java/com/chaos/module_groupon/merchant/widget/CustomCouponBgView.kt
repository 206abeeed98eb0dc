/*
 * Draws a ticket-shaped background behind the layout's children: a rounded rectangle with a
 * semicircular notch cut into the middle of each side. The constructors prepare a 0.5dp stroke
 * paint and a fill paint, coloured from the stroke_color and fill_color attributes or from default
 * colour resources. dispatchDraw rebuilds the outline on each pass, fills it, strokes it, then
 * lets the children draw on top.
 */
package com.chaos.module_groupon.merchant.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.module_groupon.R

import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil

/**
 * @des 带有描边与填充色的ConstraintLayout，绘制两侧带半圆缺口的票券状背景
 */
class CustomCouponBgView : ConstraintLayout {
    /**
     * The one-argument constructor never reads attributes, so both paints are given the default
     * colours directly.
     */
    constructor(context: Context) : super(context) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = UIUtil.dp2px(getContext(), 0.5f).toFloat()
        fillPaint.style = Paint.Style.FILL
        strokePaint.color = context.resources?.getColor(R.color.color_dbf2691a)!!
        fillPaint.color = context.resources?.getColor(R.color.color_f7ffecd7)!!
    }

    /**
     * Attribute colours fall back to the same defaults that the one-argument constructor uses.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = UIUtil.dp2px(getContext(), 0.5f).toFloat()
        fillPaint.style = Paint.Style.FILL
        if (ValidateUtils.isValidate(attrs)) {
            var ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCouponBgView)
            fillPaint.color = ta.getColor(
                R.styleable.CustomCouponBgView_fill_color,
                resources!!.getColor(R.color.color_f7ffecd7)
            )
            strokePaint.color = ta.getColor(
                R.styleable.CustomCouponBgView_stroke_color,
                resources!!.getColor(R.color.color_dbf2691a)
            )
            ta.recycle()
        } else {
            strokePaint.color = context.resources?.getColor(R.color.color_dbf2691a)!!
            fillPaint.color = context.resources?.getColor(R.color.color_f7ffecd7)!!
        }
    }

    /**
     * defStyleAttr reaches only the superclass; the colour lookup reads attrs alone.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = UIUtil.dp2px(getContext(), 0.5f).toFloat()
        fillPaint.style = Paint.Style.FILL
        if (ValidateUtils.isValidate(attrs)) {
            var ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCouponBgView)
            fillPaint.color = ta.getColor(
                R.styleable.CustomCouponBgView_fill_color,
                resources!!.getColor(R.color.color_f7ffecd7)
            )
            strokePaint.color = ta.getColor(
                R.styleable.CustomCouponBgView_stroke_color,
                resources!!.getColor(R.color.color_dbf2691a)
            )
            ta.recycle()
        } else {
            strokePaint.color = context.resources?.getColor(R.color.color_dbf2691a)!!
            fillPaint.color = context.resources?.getColor(R.color.color_f7ffecd7)!!
        }
    }

    /**
     * Both paints are created before any constructor body runs, as Kotlin runs property
     * initialisers right after the super call.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A ViewGroup runs dispatchDraw even when it skips onDraw, so the background is drawn here.
     */
    override fun dispatchDraw(canvas: Canvas) {
        //内容部分的长宽
        val w = width - paddingLeft - paddingRight - strokePaint?.strokeWidth!!
        // The path starts at the origin and uses w and h as its right and bottom edges; both
        // exclude the padding and one stroke width.
        val h = height - paddingTop - paddingBottom - strokePaint?.strokeWidth!!
        val rc = UIUtil.dp2px(context, 6f)
        // rc is the corner radius and r the notch radius; with r at 18 px and h at 98, the left
        // notch spans y 31 to 67.
        val r = UIUtil.dp2px(context, 6f)

        // The path is one contour, starting at the top of the left notch and traced down the left
        // side, along the bottom, up the right side and back along the top. Each arcTo with
        // forceMoveTo false first adds a straight line from the previous end point, and these
        // lines form the straight edges.
        val path = Path()
        //半圆切割
        path.addArc(
            -r + strokePaint!!.strokeWidth / 2,
            h / 2 - r,
            r - strokePaint!!.strokeWidth / 2,
            h / 2 + r,
            -90f,
            180f
        )

        //圆角切割
        path.arcTo(
            0f + strokePaint!!.strokeWidth / 2,
            h - 2 * rc,
            0 + 2 * rc - strokePaint!!.strokeWidth / 2,
            h,
            180f,
            -90f,
            false
        )
        path.arcTo(
            w - 2 * rc,
            h - 2 * rc + strokePaint!!.strokeWidth / 2,
            w,
            h - strokePaint!!.strokeWidth / 2,
            90f,
            -90f,
            false
        )
        //另一侧半圆切割
        path.arcTo(
            w - r,
            h / 2 - r,
            w + r,
            h / 2 + r,
            90f,
            180f,
            false
        )

        // The negative sweep turns this corner from its right point to its top point.
        path.arcTo(
            w - 2 * rc,
            0f + strokePaint!!.strokeWidth / 2,
            w,
            0 + 2 * rc - strokePaint!!.strokeWidth / 2,
            0f,
            -90f,
            false
        )
        //左上角圆角，回到起点
        path.arcTo(
            0f + strokePaint!!.strokeWidth / 2,
            0f + strokePaint!!.strokeWidth / 2,
            0 + 2 * rc - strokePaint!!.strokeWidth / 2,
            0 + 2 * rc - strokePaint!!.strokeWidth / 2,
            -90f,
            -90f,
            false
        )
        // Closing adds the left edge from the top-left corner down to the notch where the path
        // began.
        path.close()

        path.fillType = Path.FillType.EVEN_ODD
        // The fill is drawn first so the stroke sits over the fill's edge.
        canvas?.drawPath(
            path,
            fillPaint
        )

        canvas?.drawPath(
            path,
            strokePaint
        )

        // This runs last, so the children cover the background.
        super.dispatchDraw(canvas)
    }
}
