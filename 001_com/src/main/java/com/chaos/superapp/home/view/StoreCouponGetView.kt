/*
 * Shows the store coupon entry label, switching between a get prompt and a view prompt according
 * to the WMCouponsBean passed to setData.
 */
package com.chaos.superapp.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemStoreCouponGetViewBinding

class StoreCouponGetView : ConstraintLayout {

    private val binding =
        ItemStoreCouponGetViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    /**
     * A null bean is treated like one with hasCouponReceive false, so both show the view string.
     */
    fun setData(storeCoupons: WMCouponsBean?) {
        binding.tvStoreCouponName.text =
            if (storeCoupons != null && storeCoupons.hasCouponReceive) {
                context?.getString(R.string.delivery_coupon_get)
            } else {
                context?.getString(R.string.delivery_coupon_view)
            }
    }

}
