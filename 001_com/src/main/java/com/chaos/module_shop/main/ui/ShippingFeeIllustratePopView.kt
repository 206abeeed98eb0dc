/*
 * Centered popup that lists freight templates in a vertical list and closes when its close image
 * is clicked. The template list is passed in by the caller, and the popup's height is capped
 * relative to the window.
 */
package com.chaos.module_shop.main.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getRecycleView
import com.chaos.module_shop.R
import com.chaos.module_shop.main.adapter.ShippingFeeAdapter
import com.chaos.module_shop.main.model.FreightTemplate
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ShippingFeeIllustratePopView(
    context: Context,
    var fList: List<FreightTemplate>?
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_shipping_fee_illustrate
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = getRecycleView(R.id.recyclerView_shippingFee)
        val imgView = getImageView(R.id.iv_close)

        val manager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager
        val adapter = ShippingFeeAdapter()
        adapter.bindToRecyclerView(recyclerView)

        // With a null or empty list, the adapter stays empty and nothing else changes.
        if (!fList.isNullOrEmpty()) {
            adapter.setNewData(fList)
        }

        // Throws if the layout lacks `iv_close`; otherwise each click on that image dismisses the
        // popup.
        imgView!!.clicks()
            .subscribe {
                dismiss()
            }

    }

    override fun getMaxHeight(): Int {
        // Caps the height at 65% of the window; for example, a 2000-pixel window gives 1300.
        return (XPopupUtils.getWindowHeight(context) * .65f).toInt()
    }
}
