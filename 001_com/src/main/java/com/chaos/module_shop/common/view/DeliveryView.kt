/*
 * A bottom sheet that shows where a store delivers. It shows the region names when regionType is 1
 * and a generic all-regions string otherwise. Its height is capped at a fraction of the window.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.TextView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.StoreRegion
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 配送地区
 */
class DeliveryView(
    context: Context,
    var storeRegion: StoreRegion
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_goods_delivery_view

    override fun onCreate() {
        super.onCreate()
        val deliveryTextView: TextView = this.getTextView(R.id.tv_delivery_tips)
        val cancelTextView: TextView = this.getTextView(R.id.cancel_tv)

        // Only regionType 1 lists specific regions. Any other value, including unknown ones, falls
        // back to the all-regions text.
        val deliveryName = if (storeRegion.regionType == 1) storeRegion.regionNames.toString() else context.getString(R.string.all_region)
        deliveryTextView.text = deliveryName

        cancelTextView.setOnClickListener { dismiss() }
    }

    /**
     * Caps the sheet at 65% of the window height. For example, a 2000 px window gives at most 1300
     * px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getWindowHeight(context) * .65f).toInt()
    }
}
