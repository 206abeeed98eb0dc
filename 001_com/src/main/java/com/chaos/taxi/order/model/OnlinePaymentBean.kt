/*
 * Online payment option with a channel name, a subtitle and an icon URL, defaulting to the ONLINE2
 * pay way.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.TaxiPayWay
import java.io.Serializable

//在线支付
class OnlinePaymentBean(
        val payChannelName: String? = null,
        val subName: String? = null,
        val iconUrl: String? = null,
        override val payWay: TaxiPayWay = TaxiPayWay.ONLINE2
) : Serializable, PaymentMethodBean {

    /**
     * Item type is payWay.value, so passing another payWay changes the item type too.
     */
    override fun getItemType(): Int = payWay.value
}
