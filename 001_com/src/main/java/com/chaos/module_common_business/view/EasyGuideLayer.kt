/*
 * Builds and shows a full-window guide overlay that dims the screen, cuts holes over the target
 * views and places hint layouts next to them. Callers chain the setters and addItem, then call
 * show(). show() adds a LayerView to the activity's decor view and posts placeItems. placeItems
 * measures each target, records its hole and inflates and positions its hint view. onDraw fills
 * the dim colour and erases the holes. The layerView field is the shared state: it is non-null
 * only while the overlay is attached, which blocks a second show() and tells dismiss() what to
 * remove.
 */
package com.chaos.module_common_business.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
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
 * A guide layer over the whole window: the background is dimmed, the target view of each GuideItem
 * is cut out (rectangle, or oval with shape 1) and the item's layout is placed above or below it.
 */
class EasyGuideLayer private constructor(private val activity: Activity) {

    interface Controller {
        fun dismiss()
    }

    fun interface OnGuideShownListener {
        fun onGuideShown(isShowing: Boolean)
    }

    private val items = mutableListOf<GuideItem>()
    /**
     * The literal is a Long because it exceeds Int.MAX_VALUE, and toInt keeps the same 32 bits as
     * an ARGB colour int.
     */
    private var backgroundColor = 0x99000000.toInt()
    private var shownListener: OnGuideShownListener? = null
    private var dismissOnClickOutside = true
    private var dismissIfNoItems = true
    private var layerView: LayerView? = null

    fun setBackgroundColor(color: Int): EasyGuideLayer {
        backgroundColor = color
        return this
    }

    fun addItem(item: GuideItem): EasyGuideLayer {
        items.add(item)
        return this
    }

    fun setOnGuideShownListener(listener: OnGuideShownListener): EasyGuideLayer {
        shownListener = listener
        return this
    }

    fun setDismissOnClickOutside(dismiss: Boolean): EasyGuideLayer {
        dismissOnClickOutside = dismiss
        return this
    }

    fun setDismissIfNoItems(dismiss: Boolean): EasyGuideLayer {
        dismissIfNoItems = dismiss
        return this
    }

    /**
     * Passed to each item's attached listener so a hint view can close the overlay without holding
     * the EasyGuideLayer itself.
     */
    private val controller = object : Controller {
        override fun dismiss() {
            this@EasyGuideLayer.dismiss()
        }
    }

    fun show() {
        // Returns without doing anything if the overlay is already showing, so a repeated call
        // never stacks layers.
        if (activity.isFinishing || layerView != null) return
        // With no items and the default setting, listeners get false and nothing is added; with
        // the setting off, the layer shows only the dim fill.
        if (items.isEmpty() && dismissIfNoItems) {
            shownListener?.onGuideShown(false)
            return
        }
        val decorView = activity.window.decorView as? ViewGroup ?: return
        val layer = LayerView(activity)
        layerView = layer
        decorView.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Placement is posted so it runs after layout, when window locations and sizes are known;
        // the listener gets true before the items are placed.
        layer.post { layer.placeItems() }
        shownListener?.onGuideShown(true)
    }

    fun dismiss() {
        val layer = layerView ?: return
        // Cleared before removal so a nested dismiss returns early and a later show() can attach a
        // new layer.
        layerView = null
        (layer.parent as? ViewGroup)?.removeView(layer)
        shownListener?.onGuideShown(false)
    }

    @SuppressLint("ViewConstructor")
    private inner class LayerView(context: Context) : FrameLayout(context) {
        /**
         * CLEAR turns the pixels under each drawn hole fully transparent.
         */
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        /**
         * Each hole's rectangle, in this layer's coordinates, paired with the item's shape value.
         */
        private val holes = mutableListOf<Pair<RectF, Int>>()

        init {
            // A FrameLayout skips onDraw by default; this enables the dim fill and the holes.
            setWillNotDraw(false)
            // Drawing into a software layer lets CLEAR erase only this view's own fill, so the
            // content beneath shows through the holes.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        fun placeItems() {
            val layerLocation = IntArray(2)
            getLocationInWindow(layerLocation)
            holes.clear()
            items.forEach { item ->
                val target = item.target
                val location = IntArray(2)
                target.getLocationInWindow(location)
                // Example: target at window x 100, layer at 0, padding 8, width 100 gives left 92
                // and right 208.
                val left = (location[0] - layerLocation[0] - item.padding).toFloat()
                val top = (location[1] - layerLocation[1] - item.padding).toFloat()
                val rect = RectF(left, top, left + target.width + item.padding * 2, top + target.height + item.padding * 2)
                holes.add(rect to item.shapeValue)
                if (item.layoutId != 0) {
                    val itemView = LayoutInflater.from(context).inflate(item.layoutId, this, false)
                    addView(itemView)
                    // Posted because the inflated view has no width or height until it has been
                    // laid out.
                    itemView.post {
                        // Centres the hint on the hole: left 92, hole width 116 and hint width 200
                        // give x = 92 + (116 − 200) / 2 = 50.
                        itemView.x = rect.left + (rect.width() - itemView.width) / 2
                        // Only Gravity.TOP puts the hint above the hole; every other value puts it
                        // under the hole.
                        itemView.y = if (item.gravityValue == Gravity.TOP) rect.top - itemView.height else rect.bottom
                        // The Point is a fresh copy of the computed position, so a provider moves
                        // the hint through the passed view.
                        item.offsetProvider?.onOffset(Point(itemView.x.toInt(), itemView.y.toInt()), rect, itemView)
                    }
                    // Runs at once, before the posted positioning step above.
                    item.attachedListener?.onViewAttached(itemView, controller)
                }
            }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(backgroundColor)
            holes.forEach { (rect, shape) ->
                if (shape == 1) canvas.drawOval(rect, clearPaint) else canvas.drawRect(rect, clearPaint)
            }
            super.onDraw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Only the finger lift counts, and only when outside taps are allowed to dismiss.
            if (event.action == MotionEvent.ACTION_UP && dismissOnClickOutside) {
                dismiss()
            }
            // Always consumes the touch, so the views under the overlay never receive it.
            return true
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): EasyGuideLayer = EasyGuideLayer(activity)
    }
}

/**
 * One highlighted view of a guide layer and the hint layout shown next to it.
 */
class GuideItem private constructor(val target: View, val padding: Int) {

    fun interface OffsetProvider {
        fun onOffset(point: Point, rectF: RectF, view: View)
    }

    fun interface OnViewAttachedListener {
        fun onViewAttached(view: View, controller: EasyGuideLayer.Controller)
    }

    /**
     * 0 means no hint view is inflated for this item; only the hole is cut.
     */
    var layoutId: Int = 0
        private set
    var gravityValue: Int = Gravity.BOTTOM
        private set
    var shapeValue: Int = 0
        private set
    var offsetProvider: OffsetProvider? = null
        private set
    var attachedListener: OnViewAttachedListener? = null
        private set

    fun setLayout(layoutId: Int): GuideItem {
        this.layoutId = layoutId
        return this
    }

    fun setGravity(gravity: Int): GuideItem {
        this.gravityValue = gravity
        return this
    }

    /**
     * 0 rectangle, 1 oval.
     */
    fun setHighLightShape(shape: Int): GuideItem {
        shapeValue = shape
        return this
    }

    fun setOffsetProvider(provider: OffsetProvider): GuideItem {
        offsetProvider = provider
        return this
    }

    fun setOnViewAttachedListener(listener: OnViewAttachedListener): GuideItem {
        attachedListener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(target: View, padding: Int = 0): GuideItem = GuideItem(target, padding)
    }
}
