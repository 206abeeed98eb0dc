/*
 * Applies two fixed badge looks to a TextView. One is a bold, vertically centred label with a
 * resource color, a drawable background and a leading icon. The other is a white label on a solid
 * rounded background.
 */
package com.chaos.module_common_business.util.extension

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chaos.module_common_business.R
import com.noober.background.drawable.DrawableCreator
import net.lucode.hackware.magicindicator.buildins.UIUtil

fun TextView.toSpeedStyle(context:Context){
    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    this.gravity = Gravity.CENTER_VERTICAL
    this.setTextColor(this.resources.getColor(R.color.color_FC821A_New))
    this.setBackgroundResource(R.drawable.shap_speed_bg)
    // Sets a 5dp gap between the left icon and the text.
    this.compoundDrawablePadding = UIUtil.dip2px(context, 5.0)
    this.setCompoundDrawablesWithIntrinsicBounds(this.resources.getDrawable(R.mipmap.speed_icon1), null, null, null)
}
fun TextView.toSlowPayMarkStyle(context:Context){
    this.background = DrawableCreator.Builder()
        .setSolidColor(ContextCompat.getColor(context, R.color.color_FC2040))
        .setCornersRadius(this.dp(3)).build()
    this.setTextColor(ContextCompat.getColor(context, R.color.white))
}
