/*
 * A centered dialog that breaks the delivery fee into a base part and an additional part, plus the
 * total. Each part's row is shown only when its amount is above zero. All three amounts are
 * formatted with formatPrice and prefixed with "+ ", and the confirm button only closes the
 * dialog.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.formatPrice
import com.chaos.module_shop.common.utils.getPriceDouble
import com.chaos.module_shop.home.model.CalculateBean
import com.chaos.module_shop.store.model.Price
import com.lxj.xpopup.core.CenterPopupView

/**
 * 配送费用说明弹窗
 */
class DeliveryAmountPopView(
    context: Context,
    val calculate: CalculateBean,
    val additionalFreight: Price?
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delivery_amount
    }

    override fun onCreate() {
        val tvYes = findViewById<TextView>(R.id.tv_yes)
        val tvBaseAmount = findViewById<TextView>(R.id.tv_base_amount)
        val tvOtherAmount = findViewById<TextView>(R.id.tv_other_amount)
        val layoutBaseDelivery = findViewById<View>(R.id.layout_base_delivery)
        val layoutOtherDelivery = findViewById<View>(R.id.layout_other_delivery)
        val tvTotalAmount = findViewById<TextView>(R.id.tv_total_amount)

        tvYes?.setOnClickListener {
            dismiss()
        }

        // A row is hidden unless its amount is strictly positive, so a zero fee leaves no empty
        // row behind.
        layoutBaseDelivery.visibility = if (calculate.basicFreight.getPriceDouble() > 0) View.VISIBLE else View.GONE
        layoutOtherDelivery.visibility = if (additionalFreight.getPriceDouble() > 0) View.VISIBLE else View.GONE

        // The texts are set even when their rows are hidden, so toggling visibility alone is
        // enough to reveal them.
        tvBaseAmount.text = "+ ${calculate.basicFreight?.formatPrice()}"
        tvOtherAmount.text = "+ ${additionalFreight?.formatPrice()}"
        // The total comes from calculate.freight, not from summing the two parts shown above.
        tvTotalAmount.text = "+ ${calculate.freight?.formatPrice()}"
    }
}
