/*
 * Lays out children like a ConstraintLayout while drawing behind them a filled rounded rectangle
 * with a drop shadow and an optional outline. Style attributes are read once in init, which also
 * builds the paints and pads the view by the shadow size so the children sit inside the card.
 * onSizeChanged stores the size and computes the card rectangle. Each onDraw then rebuilds the
 * path from that rectangle and the per-corner flags. When pressState is set, the pressed state
 * swaps the fill color and asks for a redraw.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.DensityUtil

import com.chaos.module_coolcash.R

class GeneralContainerShadow(private val mContext: Context, attrs: AttributeSet?) :
    ConstraintLayout(mContext, attrs) {

    private var mWidth // view的宽
            = 0
    private var mHeight // view的高
            = 0

    /**
     * The blur radius and offsets feed both setShadowLayer and the padding. Those are applied only
     * in init and onFinishInflate, so setting these fields later changes the card rectangle on the
     * next size change but not the shadow or the padding.
     */
    var shadowRadius = 0f
    var shadowDx = 0f
    var shadowDy = 0f
    var shadowColor = 0

    var rectRadius = 0f

    /**
     * Only whether this is zero is checked when the card rectangle is computed.
     */
    var verticalOffSet = 0f

    private lateinit var mImageRect: RectF
    private lateinit var mPath: Path
    private lateinit var mImagePaint: Paint
    private lateinit var mRoundPaint: Paint
    private lateinit var mShadowPaint: Paint
    private var mPaintColor = Color.WHITE
    private lateinit var mStrokePaint: Paint

    private var mRoundTopLeft = false
    private var mRoundTopRight = false
    private var mRoundBottomLeft = false
    private var mRoundBottomRight = false
    private var pressState = false
    /**
     * Eight radii as x/y pairs, clockwise from top-left, in the order Path.addRoundRect reads
     * them.
     */
    private val mRoundCorners = FloatArray(8)

    var boundrayColor = 0

    var bitmap: Bitmap? = null

    var strokeColor = 0

    private var strokeSwitch = false

    var mStokeWidth = 0f

    init {
        if (attrs != null) {
            val typedAttrs =
                mContext.obtainStyledAttributes(attrs, R.styleable.GeneralContainerShadow)
            // The blur radius and the corner radius both default to 5dp converted to pixels, and
            // the stroke width defaults to 0.5dp.
            shadowRadius = typedAttrs.getDimension(
                R.styleable.GeneralContainerShadow_container_shadow_effect,
                DensityUtil.dip2px(
                    mContext,
                    5f
                ).toFloat()
            )
            shadowDx =
                typedAttrs.getDimension(R.styleable.GeneralContainerShadow_container_dx, 0f)
            shadowDy =
                typedAttrs.getDimension(R.styleable.GeneralContainerShadow_container_dy, 0f)
            shadowColor = typedAttrs.getColor(
                R.styleable.GeneralContainerShadow_container_shadow_color,
                mContext.getColor(R.color.color_73E4E5EA)
            )
            rectRadius = typedAttrs.getDimension(
                R.styleable.GeneralContainerShadow_container_rect_radius,
                DensityUtil.dip2px(
                    mContext,
                    5f
                ).toFloat()
            )
            mPaintColor = typedAttrs.getColor(
                R.styleable.GeneralContainerShadow_container_background_color,
                Color.WHITE
            )

            verticalOffSet =
                typedAttrs.getDimension(R.styleable.GeneralContainerShadow_container_vertical_offset, 0f)

            mRoundTopLeft =
                typedAttrs.getBoolean(R.styleable.GeneralContainerShadow_container_roundTopLeft, true)
            mRoundTopRight =
                typedAttrs.getBoolean(R.styleable.GeneralContainerShadow_container_roundTopRight, true)
            mRoundBottomLeft =
                typedAttrs.getBoolean(R.styleable.GeneralContainerShadow_container_roundBottomLeft, true)
            mRoundBottomRight =
                typedAttrs.getBoolean(R.styleable.GeneralContainerShadow_container_roundBottomRight, true)
            mRoundBottomRight =
                typedAttrs.getBoolean(R.styleable.GeneralContainerShadow_container_roundBottomRight, true)

            pressState =
                typedAttrs.getBoolean(R.styleable.GeneralContainerShadow_container_press_state, false)

            strokeColor = typedAttrs.getColor(
                R.styleable.GeneralContainerShadow_container_stroke_color,
                mContext.getColor(R.color.color_FFE4E5EA)
            )

            strokeSwitch =
                typedAttrs.getBoolean(R.styleable.GeneralContainerShadow_container_stroke_switch, false)

            mStokeWidth = typedAttrs.getDimension(
                R.styleable.GeneralContainerShadow_container_stroke_width,
                DensityUtil.dip2px(mContext, 0.5f).toFloat()
            )
            typedAttrs.recycle()
        }
        initView()
    }

    private fun initView() {
        setWillNotDraw(false)
        // A software layer is used so the shadow layer set on the fill paint is rendered around
        // the path.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        mRoundPaint = Paint().apply {
            color = mPaintColor
            isAntiAlias = true
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        mImagePaint = Paint().apply { xfermode = null }

        // Fill paint for the card; it carries the shadow layer, and its color is what changeColor
        // swaps.
        mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mPaintColor
        }
        updateShadowLayer()
        mImageRect = RectF()
        mPath = Path()

        setContainerPadding()

        mStrokePaint = Paint().apply {
            isAntiAlias = true
            color = strokeColor
            strokeWidth = mStokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Applies the shadow padding again once the children have been inflated.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setContainerPadding()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        updateImageRect()
    }

    private fun setContainerPadding() {
        // Left and top get the blur radius, while right and bottom also get the x and y offsets:
        // radius 10px with dy 4px pads 10, 10, 10, 14.
        setPadding(
            shadowRadius.toInt(),
            shadowRadius.toInt(),
            shadowRadius.toInt() + shadowDx.toInt(),
            shadowRadius.toInt() + shadowDy.toInt()
        )
    }

    private fun updateShadowLayer() {
        mShadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
    }

    private fun updateImageRect() {
        // With no vertical offset the card is inset by the blur radius plus the offsets, matching
        // the padding: a 300x100 view with radius 10 and dy 4 gives left 10, top 10, right 290,
        // bottom 86.
        if (verticalOffSet == 0f) {
            mImageRect[shadowRadius, shadowRadius, mWidth - shadowRadius - shadowDx] =
                mHeight - shadowRadius.toInt() - shadowDy
        } else {
            // Otherwise the top and bottom edges each move 2.5dp outward, and dy is not subtracted
            // from the bottom.
            mImageRect[shadowRadius, shadowRadius - DensityUtil.dip2px(
                mContext,
                2.5f
            ), mWidth - shadowRadius - shadowDx] =
                mHeight - shadowRadius + DensityUtil.dip2px(
                    mContext,
                    2.5f
                )
        }

    }

    private fun changeColor(press: Boolean) {
        // Does nothing unless the press_state attribute enabled it. The shadow paint's color is
        // the card fill, so this recolors the whole card and not just its shadow.
        if (!pressState) {
            return
        }
        if (press) {
            mShadowPaint.color = mContext.getColor(R.color.extraBg)
        } else {
            mShadowPaint.color = mPaintColor
        }
        invalidate()
    }

    private fun setRoundCorners() {
        // 左上
        if (mRoundTopLeft) {
            mRoundCorners[0] = rectRadius
            mRoundCorners[1] = rectRadius
        } else {
            mRoundCorners[0] = 0f
            mRoundCorners[1] = 0f
        }
        // 右上
        if (mRoundTopRight) {
            mRoundCorners[2] = rectRadius
            mRoundCorners[3] = rectRadius
        } else {
            mRoundCorners[2] = 0f
            mRoundCorners[3] = 0f
        }
        // 右下
        if (mRoundBottomRight) {
            mRoundCorners[4] = rectRadius
            mRoundCorners[5] = rectRadius
        } else {
            mRoundCorners[4] = 0f
            mRoundCorners[5] = 0f
        }
        // 左下
        if (mRoundBottomLeft) {
            mRoundCorners[6] = rectRadius
            mRoundCorners[7] = rectRadius
        } else {
            mRoundCorners[6] = 0f
            mRoundCorners[7] = 0f
        }
    }

    /**
     * Called on every drawable state change, so both press and release pass through changeColor.
     */
    override fun drawableStateChanged() {
        changeColor(isPressed)
        super.drawableStateChanged()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        if (mImageRect != null) {
            // Each corner gets rectRadius or zero according to its per-corner flag.
            setRoundCorners()
            mPath.addRoundRect(mImageRect, mRoundCorners, Path.Direction.CW)
        }
        // The fill and its shadow are drawn from the same path, behind the children, which the
        // ConstraintLayout draws afterwards.
        canvas.drawPath(mPath, mShadowPaint)

        if (strokeSwitch) {
            // The outline is stroked centred on the same path edge, so half its width lies outside
            // the fill.
            canvas.drawPath(mPath, mStrokePaint)
        }
    }
}
