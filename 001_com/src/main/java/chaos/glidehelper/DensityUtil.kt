/*
 * Converts between dp or sp and pixels with the given context's display metrics, falling back to
 * the system's when the context is null.
 */
package chaos.glidehelper

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

class DensityUtil private constructor() {
    companion object {
        /** Without a context the system display metrics are used. */
        private fun metrics(context: Context?): DisplayMetrics =
            (context?.resources ?: Resources.getSystem()).displayMetrics

        @JvmStatic
        fun dip2px(context: Context?, dpVal: Float): Int {
            // applyDimension scales by density, and toInt truncates rather than rounds: 1.3dp at
            // density 1.5 gives 1.95, which becomes 1.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, metrics(context)).toInt()
        }

        @JvmStatic
        fun sp2px(context: Context?, spVal: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, metrics(context)).toInt()
        }

        @JvmStatic
        fun px2dip(context: Context?, pxVal: Float): Float {
            val scale: Float = metrics(context).density
            return pxVal / scale
        }

        @JvmStatic
        fun px2sp(context: Context?, pxVal: Float): Float {
            // Divides by scaledDensity, which includes the user's font scale, not by plain
            // density.
            return pxVal / metrics(context).scaledDensity
        }
    }
}
