/*
 * Converts between dp and px through the display density, adding 0.5 before truncating so it
 * rounds: 10 dp at density 2.75 gives 28 px.
 */
package com.chaos.module_shop.common.view.discussionavatarview

import android.content.Context

/**
 * dp/px conversion with the screen density of [context].
 */
object DensityUtil {

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dip(context: Context, pxValue: Float): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}
