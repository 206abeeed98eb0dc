/*
 * Hosts a full-size ImageView inside a FrameLayout that is clipped to a rounded rectangle through
 * the view outline. An optional fill colour is painted along the same rounded path before the
 * children draw. onSizeChanged rebuilds that path and refreshes the outline whenever the view gets
 * a non-zero size. loadIcon fetches an image into the child view, and animateIcon tilts and
 * enlarges it while showing or hiding a view the caller supplies.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.extension.dp
import com.noober.background.drawable.DrawableCreator

class ClippedIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by the outline and the fill path, but the path only picks it up in onSizeChanged.
     */
    private var cornerRadius = dp(8)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Transparent means no fill, and draw skips the path in that state.
        color = Color.TRANSPARENT
    }

    private val backgroundPath = Path()
    private val backgroundRect = RectF()
    /**
     * Readable by callers, but only this class assigns it.
     */
    var iconView: ImageView
        private set

    init {
        // Bật clipping
        clipToOutline = true
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Thiết lập outline provider
        setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
            }
        })

        // Tạo icon view
        iconView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })

        // Cho phép vẽ
        setWillNotDraw(false)
    }

    /**
     * Each call returns a new provider that leaves the outline unset while either dimension is
     * zero.
     */
    override fun getOutlineProvider(): ViewOutlineProvider {
        return object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (view.width > 0 && view.height > 0) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are ignored, so the path keeps its earlier shape until a real size arrives.
        if (w > 0 && h > 0) {
            // Cập nhật rectangle cho background
            backgroundRect.set(0f, 0f, w.toFloat(), h.toFloat())

            // Cập nhật path bo tròn
            backgroundPath.reset()
            backgroundPath.addRoundRect(backgroundRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)

            // Force update outline
            invalidateOutline()
        }
    }

    /**
     * The fill is drawn first, so the background drawable and the children are painted over it.
     */
    override fun draw(canvas: Canvas) {
        // Nếu có màu nền được set
        if (backgroundPaint.color != Color.TRANSPARENT) {
            canvas.drawPath(backgroundPath, backgroundPaint)
        }

        // Vẽ nội dung con
        super.draw(canvas)
    }

    /**
     * The colour goes to the paint rather than a background drawable, so it follows the rounded
     * path; invalidate schedules a redraw.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * A null background also clears the fill colour, while a non-null drawable leaves the paint
     * unchanged and draws over it.
     */
    override fun setBackground(background: Drawable?) {
        if (background == null) {
            backgroundPaint.color = Color.TRANSPARENT
        }
        super.setBackground(background)
    }

    /**
     * The url, error drawable, corner value 8 and non-circular mode are set on the helper before
     * loadImage starts the request.
     */
    fun loadIcon(url: String?) {
        GlideAdvancedHelper.getInstance(context, iconView).setUrl(url)
            .setError(R.drawable.shadow_holder_place120_120).setCorner(8).setCircle(false)
            .loadImage()
    }

    /**
     * When selected, viewBg is shown and the icon turns to -8 degrees at 1.1 scale over 300 ms.
     * Otherwise viewBg becomes INVISIBLE, so it keeps its space, the icon background is replaced,
     * and the icon returns to 0 degrees and scale 1.
     */
    fun animateIcon(selected: Boolean, viewBg: View) {
        if (selected) {
            viewBg.visibility = View.VISIBLE
            iconView.animate().rotation(-8f).scaleX(1.1f).scaleY(1.1f).setDuration(300).start()
        } else {
            viewBg.visibility = View.INVISIBLE
            iconView.background = DrawableCreator.Builder().build()
            iconView.animate().rotation(0f).scaleX(1f).scaleY(1f).setDuration(300).start()
        }
    }
}
