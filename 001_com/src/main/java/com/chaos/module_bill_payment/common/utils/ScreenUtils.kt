/*
 * Converts sizes between sp, dp and pixels using the context's display metrics. It also measures
 * text width with a TextPaint whose size is scaled by scaledDensity. All helpers are stateless
 * companion functions that read the Context passed on each call.
 */
package com.chaos.module_bill_payment.common.utils

import android.content.Context
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.model.obj2Double
import com.youth.banner.util.BannerUtils
import java.util.Locale

/**
 * 屏幕适配工具
 */
class ScreenUtils {
    companion object {

        /**
         * sp转换为px
         */
        fun sp2px(context: Context, spValue: Float): Int {
            // toInt truncates rather than rounds. For example, 14sp at scaledDensity 3 gives 42.0,
            // which becomes 42.
            return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    spValue,
                    context.resources.displayMetrics
            ).toInt()
        }

        fun dp2px(context: Context, dpValue: Float): Int {
            // A zero input returns early without reading resources.
            if (dpValue == 0f) {
                return 0
            }
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncation rounds positive results to the nearest pixel. For
            // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun px2dp(context: Context, pxValue: Float): Int {
            if (pxValue == 0f) {
                return 0
            }
            val scale = context.resources.displayMetrics.density
            // This is the same rounding in reverse. For example, 100px at density 3 gives 33.33 +
            // 0.5, which becomes 33.
            return (pxValue / scale + 0.5f).toInt()
        }

        fun text(context: Context) {
            val paint = TextPaint()
            paint.setTextSize(18 * context.resources.displayMetrics.scaledDensity)
            val width = paint.measureText("123456789123456")//15个字
            BannerUtils.dp2px(36f)
            val width1 = AppUtils.getScreenWidth(context) / 2//屏幕的一半

            var balance = String.format(Locale.US, "%.2f", 9999.999999.obj2Double())

            val width2 = paint.measureText("$$balance")
        }

        fun getWidthForTextView(context: Context, text: String, textSize: Int): Float {
            val paint = TextPaint()
            // textSize is treated as sp and scaled to pixels, so the returned width is in pixels.
            paint.textSize = textSize * context.resources.displayMetrics.scaledDensity
            return paint.measureText(text)
        }

        fun getSWidth(context: Context): Int {
            val wm = context
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val outMetrics = DisplayMetrics()
            wm.getDefaultDisplay().getMetrics(outMetrics)

            // Returns the width in pixels of the default display, taken from its current metrics.
            return outMetrics.widthPixels
        }
    }
}
