/*
 * Shows a tutorial overlay for the activity. The setters are chained on the instance returned by
 * with(). show() adds a full-screen CoverView to the decor view and posts placeItems until after
 * layout. placeItems records a lit rectangle for each visible anchor, inflates its hint, and posts
 * placeHint once the hint has a size. onDraw paints the dim colour and clears the lit shapes out
 * of it. The cover field is the one shared state: it stops a second show and makes dismiss run
 * only once.
 */
package com.chaos.superapp.zcommon.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A guide cover over the whole activity: a dimmed layer with the [GuideItem]s' views lit up
 * and each item's hint next to it. The listener hears true when the cover is shown and false
 * when it is closed (by a tap outside, or by [Controller.dismiss]).
 */
class EasyGuideLayer private constructor(private val activity: Activity) {

    /**
     * Handed to each hint's attached listener, so a button inside the hint can close the whole
     * layer.
     */
    fun interface Controller {
        fun dismiss()
    }

    fun interface OnGuideShownListener {
        fun onGuideShown(isShown: Boolean)
    }

    private val items = ArrayList<GuideItem>()
    /**
     * ARGB black with alpha 0x99, a partly transparent dim.
     */
    private var backgroundColor = 0x99000000.toInt()
    private var shownListener: OnGuideShownListener? = null
    private var dismissOnClickOutside = true
    /**
     * When true and no anchor could be lit, the layer closes straight after showing, so the
     * listener hears true and then false.
     */
    private var dismissIfNoItems = true
    private var cover: CoverView? = null

    fun setBackgroundColor(color: Int): EasyGuideLayer = apply { backgroundColor = color }

    fun addItem(item: GuideItem): EasyGuideLayer = apply { items.add(item) }

    fun setOnGuideShownListener(listener: OnGuideShownListener): EasyGuideLayer =
        apply { shownListener = listener }

    fun setDismissOnClickOutside(dismiss: Boolean): EasyGuideLayer =
        apply { dismissOnClickOutside = dismiss }

    fun setDismissIfNoItems(dismiss: Boolean): EasyGuideLayer = apply { dismissIfNoItems = dismiss }

    fun show() {
        // A second show while the cover is up, or a show on a finishing activity, does nothing.
        if (cover != null || activity.isFinishing) return
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val view = CoverView(activity)
        cover = view
        decor.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        shownListener?.onGuideShown(true)
        // The anchors' places are known once the cover itself is laid out.
        view.post { view.placeItems(decor) }
    }

    fun dismiss() {
        val view = cover ?: return
        // Cleared before removal and before the listener runs, so a dismiss called again from the
        // listener returns early.
        cover = null
        (view.parent as? ViewGroup)?.removeView(view)
        shownListener?.onGuideShown(false)
    }

    @SuppressLint("ViewConstructor")
    private inner class CoverView(context: Context) : FrameLayout(context) {
        private val lit = ArrayList<Pair<RectF, Int>>()
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            setWillNotDraw(false)
            // A software layer gives the view its own buffer, so the CLEAR paint in onDraw cuts
            // holes in the dim colour only.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Clickable, so the cover takes every touch and the page underneath gets none.
            isClickable = true
        }

        fun placeItems(decor: ViewGroup) {
            val origin = IntArray(2)
            decor.getLocationInWindow(origin)
            val controller = Controller { dismiss() }
            for (item in items) {
                val anchor = item.anchor
                // Hidden or not yet laid-out anchors are skipped and get neither a light nor a
                // hint.
                if (!anchor.isShown || anchor.width == 0 || anchor.height == 0) continue
                val at = IntArray(2)
                anchor.getLocationInWindow(at)
                // Coordinates are made relative to the decor view that the cover fills. Example:
                // anchor at window (100,300), decor at (0,0) and padding 8 give left 92 and top
                // 292, and the rect is 16 px wider and taller than the anchor.
                val left = (at[0] - origin[0] - item.padding).toFloat()
                val top = (at[1] - origin[1] - item.padding).toFloat()
                val rect = RectF(
                    left, top,
                    left + anchor.width + 2 * item.padding, top + anchor.height + 2 * item.padding
                )
                lit.add(rect to item.shape)
                if (item.layoutId != 0) {
                    val hint = LayoutInflater.from(context).inflate(item.layoutId, this, false)
                    addView(hint)
                    // The hint's width and height are only known after its own layout, so its
                    // placement is posted.
                    hint.post { placeHint(item, hint, rect, controller) }
                }
            }
            if (lit.isEmpty() && dismissIfNoItems) {
                dismiss()
                return
            }
            invalidate()
        }

        private fun placeHint(item: GuideItem, hint: View, rect: RectF, controller: Controller) {
            // Vertical gravity wins. TOP puts the hint above the rect (a hint 80 tall over top 292
            // gets y 212) and BOTTOM puts it below. Otherwise LEFT puts it to the left and every
            // other value puts it to the right.
            val point = when (item.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.TOP -> PointF(rect.left, rect.top - hint.height)
                Gravity.BOTTOM -> PointF(rect.left, rect.bottom)
                else -> when (item.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.LEFT -> PointF(rect.left - hint.width, rect.top)
                    else -> PointF(rect.right, rect.top)
                }
            }
            hint.x = point.x
            hint.y = point.y
            // Runs after the default x/y are set, so the provider adjusts from that spot.
            item.offsetProvider?.onOffset(point, rect, hint)
            item.attachedListener?.onViewAttached(hint, controller)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(backgroundColor)
            for ((rect, shape) in lit) {
                if (shape == GuideItem.SHAPE_OVAL) {
                    canvas.drawOval(rect, clearPaint)
                } else {
                    canvas.drawRect(rect, clearPaint)
                }
            }
            super.onDraw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Always returns true, so touches never pass through, even when tapping outside does
            // not close the cover.
            if (event.action == MotionEvent.ACTION_UP && dismissOnClickOutside) {
                dismiss()
            }
            return true
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): EasyGuideLayer = EasyGuideLayer(activity)
    }
}
