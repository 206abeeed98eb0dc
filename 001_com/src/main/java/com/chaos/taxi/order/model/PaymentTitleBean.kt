/*
 * Title entry in the payment list that stands for no real payment way.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.TaxiPayWay
import java.io.Serializable

class PaymentTitleBean : Serializable, PaymentMethodBean {
    /**
     * Item type is EMPTY's value, matching the payWay below.
     */
    override fun getItemType(): Int = TaxiPayWay.EMPTY.value
    override val payWay: TaxiPayWay
        get() = TaxiPayWay.EMPTY
}
