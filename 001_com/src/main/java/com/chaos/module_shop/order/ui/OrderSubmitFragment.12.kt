package com.chaos.module_shop.order.ui

import android.view.View
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.getPriceDouble
import com.chaos.module_shop.databinding.ShopOrderFragmentSubmitBinding
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.module_shop.store.model.Price
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * The instrumentation annotation pairs with the enter and exit calls wrapped around the click
 * handler.
 */
@NBSInstrumented
class OrderSubmitFragment : BaseMvvmFragment<ShopOrderFragmentSubmitBinding, OrderFragmentViewModel>() {
    /**
     * Sets up the delivery section: when there is a freight with details to show, the
     * delivery icon is shown and tapping the layout opens the freight detail; otherwise
     * the icon is hidden and the layout disabled.
     */
    private fun initDeliveryPopView(calculate: CalculateBean, additionalFreight: Price?) {
        // The negated "<= 0.0" tests also pass when getPriceDouble returns NaN, since every
        // comparison with NaN is false. Freight must be positive, and at least one detail source
        // must exist: delivery times, a positive basic freight, or an additional freight.
        if (!(getPriceDouble(calculate.freight) <= 0.0) && (ValidateUtils.isValidate(calculate.deliveryTimeDTOList)
                        || !(getPriceDouble(calculate.basicFreight) <= 0.0)
                        || additionalFreight!=null)) {
            mBinding?.getRoot()?.getConstraintLayout(R.id.delivery_layout)?.setEnabled(true)
            mBinding?.getRoot()?.getImageView(R.id.iv_delivery)?.setVisibility(View.VISIBLE)
            mBinding?.getRoot()?.getConstraintLayout(R.id.delivery_layout)?.setOnClickListener(View.OnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                // The listener captures this calculate and additionalFreight, so a later call
                // replaces the listener instead of reading new values into it.
                showFreightDetail(calculate ,additionalFreight)
                NBSActionInstrumentation.onClickEventExit()
            })
        } else {
            // This branch only hides and disables, leaving any earlier click listener attached to
            // the layout.
            mBinding?.getRoot()?.getImageView(R.id.iv_delivery)?.setVisibility(View.GONE)
            mBinding?.getRoot()?.getConstraintLayout(R.id.delivery_layout)?.setEnabled(false)
        }
    }
}
