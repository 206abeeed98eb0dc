package com.chaos.module_shop.common.view.expandabletextview

import android.content.Context
import android.util.TypedValue

class DensityUtil private constructor() {
    companion object {
        fun dp2px(context: Context, dpVal: Float): Int {
            // Truncates toward zero, e.g. 1.5 dp at density 2.75 gives 4.125, so 4 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.resources.displayMetrics).toInt()
        }

        fun sp2px(context: Context, spVal: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, context.resources.displayMetrics).toInt()
        }

        /**
         * Plain division, no rounding, so the result can be fractional.
         */
        fun px2dp(context: Context, pxVal: Float): Float {
            val scale: Float = context.resources.displayMetrics.density
            return pxVal / scale
        }

        fun px2sp(context: Context, pxVal: Float): Float {
            return pxVal / context.resources.displayMetrics.scaledDensity
        }
    }
}
