/*
 * A payment method that always reports the EMPTY pay way and uses that pay way's value as its list
 * item type.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.TaxiPayWay
import java.io.Serializable

/**
 * 空的支付方式，payWay 为 EMPTY。
 * */
class CashPaymentEmptyBean : Serializable, PaymentMethodBean {
    override val payWay: TaxiPayWay
        get() = TaxiPayWay.EMPTY

    override fun getItemType(): Int = payWay.value
}
