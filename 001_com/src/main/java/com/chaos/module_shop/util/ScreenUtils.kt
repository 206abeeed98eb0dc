/*
 * Converts between sp, dp and pixel sizes and measures text widths from the Context's display
 * metrics; every helper is a stateless companion function, so callers pass only a Context and
 * values.
 */
package com.chaos.module_shop.util

import android.content.Context
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.model.obj2Double
import com.youth.banner.util.BannerUtils
import java.util.Locale

class ScreenUtils {

    companion object {
        /**
         * Unlike dp2px, applyDimension scales sp by the font scale as well, and the result is
         * truncated rather than rounded.
         */
        fun sp2px(context: Context, spValue: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spValue,
                context.resources.displayMetrics
            ).toInt()
        }

        fun dp2px(context: Context, dpValue: Float): Int {
            var px = 0
            if (dpValue != 0f) {
                // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5
                // + 0.5 = 28px, and a zero input skips the math and returns 0.
                px = (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
            }
            return px
        }

        fun px2dp(context: Context, pxValue: Float): Int {
            var dp = 0
            if (pxValue != 0f) {
                // Same rounding in reverse: 28px at density 2.75 gives 10.18 + 0.5, truncated to
                // 10dp.
                dp = (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
            }
            return dp
        }

        // Measures sample text and price widths; the results are not used
        fun text(context: Context) {
            val paint = TextPaint()
            val textSize = 18
            paint.textSize =
                context.resources.displayMetrics.scaledDensity * textSize

            val measureText = paint.measureText("123456789123456")
            val padding = BannerUtils.dp2px(18f * 2)
            val width =
                (AppUtils.getScreenWidth(context)) / 2
            val s: String = String.format(Locale.US, "%.2f", obj2Double(10000 - 0.000001))
            val measureText1 = paint.measureText("$$s")
        }

        fun getWidthForTextView(context: Context, text: String, textSize: Int): Float {
            val textPaint = TextPaint()
            // textSize is treated as sp, so multiplying by scaledDensity sets the pixel size that
            // an sp-sized TextView would draw at.
            textPaint.textSize =
                textSize * context.resources.displayMetrics.scaledDensity
            return textPaint.measureText(text)
        }

        /**
         * 获取屏幕宽度
         *
         * @param context
         * @return
         */
        fun getSWidth(context: Context): Int {
            val wm: WindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

    }


}
