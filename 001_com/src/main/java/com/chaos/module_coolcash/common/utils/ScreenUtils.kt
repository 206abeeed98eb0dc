/*
 * Converts sizes between sp, dp and pixels using the context's display metrics, measures the width
 * of rendered text, and reads the display size in pixels.
 */
package com.chaos.module_coolcash.common.utils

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
         * applyDimension scales sp by the font scale, and toInt then truncates: 14sp at a scaled
         * density of 2.75 gives 38.5, which returns 38.
         */
        fun sp2px(context: Context, spValue: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spValue,
                context.resources.displayMetrics
            ).toInt()
        }

        fun dp2px(context: Context, dpValue: Float): Int {
            if (dpValue == 0f) {
                return 0
            }
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive results: 10dp at density 2.75 is 27.5,
            // and adding 0.5 gives 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun px2dp(context: Context, pxValue: Float): Int {
            if (pxValue == 0f) {
                return 0
            }
            val scale = context.resources.displayMetrics.density
            // The same rounding in reverse: 100px at density 2.75 is about 36.36, and adding 0.5
            // then truncating gives 36.
            return (pxValue / scale + 0.5f).toInt()
        }



        fun text(context: Context){

            val paint = TextPaint().apply {
                textSize = 18f * context.resources.displayMetrics.scaledDensity
            }
            val height = "123456789123456"
            val heightF = paint.measureText(height)

            BannerUtils.dp2px(36f)

            val smallDataF = AppUtils.getScreenWidth(context) / 2

            val showPrice = String.format(Locale.US, "%.2f", 9999.999999.obj2Double())

            val desF = paint.measureText("$$showPrice")


        }

        fun getWidthForTextView(context: Context, text : String,  textSize: Int) : Float{
            val paint = TextPaint().apply {
                // textSize is taken as sp and scaled to pixels, so the returned width is in pixels
                // for that size in the paint's default typeface.
                this.textSize = textSize * context.resources.displayMetrics.scaledDensity
            }
            return paint.measureText(text)
        }

        fun getSWidth(context: Context): Int {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // A fresh DisplayMetrics is filled on every call, so the value reflects the display at
            // call time.
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

        fun getSHeight(context: Context): Int {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.heightPixels
        }


    }
}
