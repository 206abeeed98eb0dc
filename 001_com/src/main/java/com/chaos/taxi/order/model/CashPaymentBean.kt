/*
 * Cash payment option whose list item type comes from its pay way.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.TaxiPayWay
import java.io.Serializable

//现金支付
class CashPaymentBean(
        override val payWay: TaxiPayWay = TaxiPayWay.OFFLINE
): Serializable, PaymentMethodBean {

    /**
     * Item type equals payWay.value, so it follows whatever pay way is passed in.
     */
    override fun getItemType(): Int = payWay.value
}
