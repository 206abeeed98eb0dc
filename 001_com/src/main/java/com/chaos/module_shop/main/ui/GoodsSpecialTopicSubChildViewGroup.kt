package com.chaos.module_shop.main.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean

/**
 * Column of the second-level category names shown under a first-level row of the special topic.
 * It is tagged with the row's adapter position so the row can find and remove it again.
 */
class GoodsSpecialTopicSubChildViewGroup(
    context: Context,
    children: List<ClassifyBean>?,
    position: Int
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        tag = position
        val padding = (8 * resources.displayMetrics.density).toInt()
        children?.forEach { child ->
            val tv = TextView(context)
            tv.text = child.name
            tv.gravity = Gravity.CENTER
            tv.setPadding(padding, padding, padding, padding)
            tv.setTextColor(resources.getColor(R.color.color_323233))
            addView(tv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
