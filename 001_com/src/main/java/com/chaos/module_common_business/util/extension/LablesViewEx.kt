/*
 * Configures LablesView rows. One helper adds a collapse/expand toggle whose arrow visibility is
 * cached per key in the caller's ArrayMap, so a key measured once is restored without waiting for
 * another overflow callback. The other styles each label through a text provider and then hands
 * the list to setLabels.
 */
package com.chaos.module_common_business.util.extension

import android.content.Context
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chaos.lib_common.widget.LablesView
import chaos.glidehelper.DensityUtil
import com.chaos.module_common_business.R

fun LablesView.setUpOverLine(
    mapKey: String,
    labelMultiMap: ArrayMap<String, Int>,
    clickView: View,
    otherView: ImageView? = null,
    maxLine: Int = 2,
) {
    this.maxLines = maxLine
    val icStoreCouponDown = R.mipmap.ic_store_coupon_down
    val icStoreCouponUp = R.mipmap.ic_store_coupon_up
    otherView?.setImageResource(icStoreCouponDown)
    // Without a cached entry, the arrow's visibility is decided once the view reports overflow;
    // with one, the stored value is applied directly, and a missing value means GONE.
    if (!labelMultiMap.containsKey(mapKey)) {
        this.setOverLineListener(object : LablesView.OverLineNListener {
            override fun onOverLine(isOver: Boolean, lineCount: Int) {
                otherView?.post {
                    // Checked again inside post because several callbacks may be queued, and only
                    // the first to run records the key. With no otherView nothing is posted, so
                    // nothing is cached.
                    if (!labelMultiMap.containsKey(mapKey)) {
                        otherView.visibility = if (isOver && lineCount > maxLine) View.VISIBLE else View.GONE
                        labelMultiMap[mapKey] = otherView.visibility
                    }
                }
            }
        })
    } else {
        otherView?.visibility = labelMultiMap[mapKey] ?: View.GONE

    }
    clickView.setOnClickListener {
        // Toggles between maxLine and 100 lines and swaps the arrow image to match. With maxLine
        // 2, a click at 2 lines expands and the next click collapses; a current limit of 1 also
        // expands.
        this.maxLines = if (this.maxLines == maxLine || this@setUpOverLine.maxLines == 1) {
            otherView?.setImageResource(icStoreCouponUp)
            100
        } else {
            otherView?.setImageResource(icStoreCouponDown)
            maxLine
        }
    }
}

fun LablesView.setCustomLabels(labelList: List<String>, context: Context) {
    // 自定义颜色和风格
    val itemBg = R.drawable.prom_label_item_bg_v1
    val textColor = R.color.color_FC2040
    val superTextColor = R.color.color_00B42A

    DensityUtil.dip2px(context, 1.5F)
    DensityUtil.dip2px(context, 2F)
    DensityUtil.dip2px(context, 3F)
    val lableLeft = DensityUtil.dip2px(context, 4F)
    var superLabel = false

    val provider: LablesView.LabelTextProvider<String> = object : LablesView.LabelTextProvider<String> {
        override fun getLabelText(label: TextView?, position: Int, data: String): CharSequence {
            var padding = 0
            // A label containing "~" is a super label with green styling, a start icon and 4 dp
            // end padding, and only the text after the first tilde is shown, so "~A" shows "A".
            if (data.contains("~")) {
                padding = lableLeft
                // This resources is the LablesView's own, not the context's.
                label?.setTextColor(resources.getColor(superTextColor))
                label?.setBackgroundResource(R.drawable.prom_label_item_bg_green_v1)
                label?.setPadding(0, 0, padding, 0)
                label?.gravity = Gravity.CENTER_VERTICAL
                var firstIndex = data.indexOf("~") + 1
                var superImage = R.mipmap.ic_wow_super
                // A second tilde switches to the up icon and shows only what follows it, so
                // "x~y~Z" shows "Z".
                val superLastIndex = data.indexOf("~", firstIndex)
                if (superLastIndex > 0) {
                    firstIndex = superLastIndex + 1
                    superImage = R.mipmap.ic_wow_super_up
                }
                label?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    superImage,
                    0,
                    0,
                    0
                )
                return data.substring(firstIndex, data.length)
            } else {
                if (data == context.resources.getString(R.string.speed_service)) {
                    label?.toSpeedStyle(context)
                } else if(data==context.getString(R.string.delivery_late_to_pay)){
                    label?.toSlowPayMarkStyle(context)
                }else {
                    label?.setTextColor(resources.getColor(textColor))
                    label?.setBackgroundResource(itemBg)
                }
                return data
            }
        }
    }
    // superLabel is true when any label contains a tilde, and it is passed to setLabels with the
    // provider.
    if (labelList.isNotEmpty()) {
        for (l in labelList) {
            if (l.contains("~")) {
                superLabel = true
                break
            }
        }
    }
    this.setLabels(labelList, provider,superLabel)
}
