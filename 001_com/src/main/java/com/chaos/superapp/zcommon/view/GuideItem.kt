package com.chaos.superapp.zcommon.view

import android.graphics.PointF
import android.graphics.RectF
import android.view.Gravity
import android.view.View

/**
 * One highlighted spot of an [EasyGuideLayer]: the view it lights up (with [padding] pixels
 * around it), the shape of the light ([SHAPE_RECT] or [SHAPE_OVAL]) and the hint layout shown next
 * to it on the [gravity] side, which an [OffsetProvider] may move further.
 */
class GuideItem private constructor(val anchor: View, val padding: Int) {

    fun interface OffsetProvider {
        /**
         * [point] is where the hint was put (its top-left corner), [rectF] the lit area and [view]
         * the hint view; move the view by changing its x / y.
         */
        fun onOffset(point: PointF, rectF: RectF, view: View)
    }

    fun interface OnViewAttachedListener {
        /** Called once the hint [view] is on screen; [controller] closes the guide. */
        fun onViewAttached(view: View, controller: EasyGuideLayer.Controller)
    }

    internal var layoutId = 0
    internal var gravity = Gravity.BOTTOM
    internal var shape = SHAPE_RECT
    internal var offsetProvider: OffsetProvider? = null
    internal var attachedListener: OnViewAttachedListener? = null

    fun setLayout(layoutId: Int): GuideItem = apply { this.layoutId = layoutId }

    /** The side of the lit area the hint goes to: [Gravity.TOP], BOTTOM, LEFT or RIGHT. */
    fun setGravity(gravity: Int): GuideItem = apply { this.gravity = gravity }

    fun setHighLightShape(shape: Int): GuideItem = apply { this.shape = shape }

    fun setOffsetProvider(provider: OffsetProvider): GuideItem = apply { offsetProvider = provider }

    fun setOnViewAttachedListener(listener: OnViewAttachedListener): GuideItem =
        apply { attachedListener = listener }

    companion object {
        const val SHAPE_RECT = 0
        const val SHAPE_OVAL = 1

        @JvmStatic
        fun newInstance(anchor: View, padding: Int = 0): GuideItem = GuideItem(anchor, padding)
    }
}
