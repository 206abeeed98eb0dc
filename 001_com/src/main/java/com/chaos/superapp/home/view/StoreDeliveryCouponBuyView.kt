/*
 * Shows a clickable item that opens the delivery coupon package list as an H5 page. The binding
 * inflates into this view. A click subscription is set up at construction, and each accepted click
 * picks coordinates from GlobalVarUtils and passes the built URL to RouteUtil.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.superapp.databinding.ItemDeliveryCouponBuyBinding
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class StoreDeliveryCouponBuyView : ConstraintLayout {
    private val binding = ItemDeliveryCouponBuyBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The binding is already set here because Kotlin runs property initializers and init blocks in
     * order. throttleFirst lets through only the first click in each 500 ms window.
     */
    init {
        binding.root.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { gotoDeliveryCoupon() }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun gotoDeliveryCoupon() {
        // Prefer the selected address, fall back to the current location
        var lat = if (GlobalVarUtils.selecttedAddressLat.isEmpty())
            GlobalVarUtils.currentLat
        else GlobalVarUtils.selecttedAddressLat

        // Longitude falls back separately from latitude, so the two values can come from different
        // sources.
        var lon = if (GlobalVarUtils.selecttedAddressLont.isEmpty())
            GlobalVarUtils.currentLont
        else GlobalVarUtils.selecttedAddressLont
        // Both coordinates pass through obj2Double before going into the query string.
        var url = Constans.h5BaseUrl() + "marketing/coupon-package/coupon-list?lon=${obj2Double(lon)}&lat=${obj2Double(lat)}"
        RouteUtil.getValidRoute(url)
    }
}
