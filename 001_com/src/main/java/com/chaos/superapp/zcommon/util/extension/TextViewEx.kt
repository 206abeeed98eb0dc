/*
 * Two TextView styling presets. toSpeedStyle makes bold, vertically centered orange text with a
 * background drawable and a leading icon. toSlowPayMarkStyle gives white text on a red solid
 * background with corners rounded by 3dp, built in code.
 */
package com.chaos.superapp.zcommon.util.extension

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chaos.superapp.R
import com.noober.background.drawable.DrawableCreator
import net.lucode.hackware.magicindicator.buildins.UIUtil

fun TextView.toSpeedStyle(context: Context) {
    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    gravity = Gravity.CENTER_VERTICAL
    setTextColor(resources.getColor(R.color.color_FC821A_New))
    setBackgroundResource(R.drawable.shap_speed_bg)
    // Leaves a 5dp gap between the leading icon and the text.
    compoundDrawablePadding = UIUtil.dip2px(context,5.0)
    setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.speed_icon1), null, null, null);
}

fun TextView.toSlowPayMarkStyle(context: Context) {
    background = DrawableCreator.Builder()
        .setSolidColor(ContextCompat.getColor(context, R.color.color_FC2040))
        .setCornersRadius(dp(3))
        .build()
    setTextColor(ContextCompat.getColor(context, R.color.white))
}
