/*
 * Adds label helpers to LablesView. setUpOverLine collapses labels to a few lines and remembers,
 * per key in a caller-owned map, whether the expand arrow is shown. A click then toggles between
 * that limit and 100 lines. setCustomLabels styles each label by its text and returns the text to
 * display.
 */
package com.chaos.superapp.zcommon.util.extension

import android.content.Context
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chaos.lib_common.widget.LablesView
import chaos.glidehelper.DensityUtil
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FirebaseUtil

fun LablesView.setUpOverLine(
    mapKey: String,
    labelMultiMap: ArrayMap<String, Int>,
    clickView: View,
    otherView: ImageView? = null,
    maxLine: Int = 2
) {
    maxLines = maxLine
    val imgDownId =
        if (FirebaseUtil.newHomePage()) R.mipmap.ic_store_label_down else R.mipmap.ic_store_coupon_down
    val imgUpId =
        if (FirebaseUtil.newHomePage()) R.mipmap.ic_store_label_up else R.mipmap.ic_store_coupon_up
    otherView?.setImageResource(imgDownId)
    // Only the first setup for a key measures the labels; later setups with the same key reuse the
    // stored visibility and register no listener.
    if (!labelMultiMap.containsKey(mapKey)) {
        setOverLineListener(object : LablesView.OverLineNListener {
            override fun onOverLine(isOver: Boolean, newMaxLine: Int) {
                // Work is posted on the arrow view, so with no arrow nothing runs and nothing is
                // cached for the key.
                otherView?.post {
                    if (!labelMultiMap.containsKey(mapKey)) {
                        // The key is checked again because the listener may fire more than once
                        // and only the first result is kept.
                        otherView?.visibility = if (isOver && newMaxLine > maxLine) View.VISIBLE
                        else View.GONE
                        labelMultiMap[mapKey] = otherView?.visibility ?: View.GONE
                    }
                }
            }
        })
    } else
        otherView?.visibility = labelMultiMap[mapKey] ?: View.GONE
    clickView.setOnClickListener {
        // Toggles between states, e.g. with maxLine 2: 2 lines expand to 100 with the up icon, and
        // 100 lines collapse back to 2 with the down icon.
        val newMaxLine = if (maxLines == 1 || maxLines == maxLine) {
            otherView?.setImageResource(imgUpId)
            100
        } else {
            otherView?.setImageResource(imgDownId)
            maxLine
        }
        maxLines = newMaxLine
    }
}

fun LablesView.setCustomLabels(labelList: List<String>, context: Context) {
    val labelBgRes =
        if (FirebaseUtil.newHomePage()) R.drawable.wm_prom_label_item_bg else R.drawable.prom_label_item_bg_v1
    val labelTextColor =
        if (FirebaseUtil.newHomePage()) R.color.color_F8647A else R.color.color_FC2040
    val labelSuperTextColor = R.color.color_00B42A

    val padding1 = DensityUtil.dip2px(context, 1.5f)
    val padding2 = DensityUtil.dip2px(context, 2f)
    val padding3 = DensityUtil.dip2px(context, 3f)
    val padding4 = DensityUtil.dip2px(context, 4f)

    // A single "~" label switches the whole view to marquee mode.
    val isMarquee = labelList.any { it.contains("~") }

    setLabels(labelList, provider = object : LablesView.LabelTextProvider<String> {
        override fun getLabelText(view: TextView?, position: Int, data: String): CharSequence {
            if (data.contains("~")) {
                view?.setTextColor(resources.getColor(labelSuperTextColor))
                view?.setBackgroundResource(R.drawable.prom_label_item_bg_green_v1)
                view?.setPadding(0, 0, padding4, 0)
                view?.gravity = Gravity.CENTER_VERTICAL
                // Text after the last "~" is shown; a second "~" switches to the "up" icon
                var positionStart = data.indexOf("~") + 1
                var drawableResId = R.mipmap.ic_wow_super
                // For "~A~B", positionStart starts at 1, index2 is 2, and the result is "B" with
                // the up icon; "~A" gives "A" with the default icon.
                val index2 = data.indexOf("~", positionStart, false)
                if (index2 > 0) {
                    positionStart = index2 + 1
                    drawableResId = R.mipmap.ic_wow_super_up
                }
                view?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawableResId,
                    0,
                    0,
                    0
                )
                return data.substring(positionStart, data.length)
            } else if (data == context.resources.getString(R.string.speed_service)) {
                view?.toSpeedStyle(context)
            } else if (data == context.getString(R.string.delivery_late_to_pay)) {
                view?.toSlowPayMarkStyle(context)
            } else {
                    view?.setTextColor(resources.getColor(labelTextColor))
                    view?.setBackgroundResource(labelBgRes)
                }
            return data
        }
    }, isMarquee = isMarquee)
}
