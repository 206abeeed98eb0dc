/*
 * Serializable payment-method record for a linked bank or enterprise account, whose list item type
 * comes from payWay, which defaults to ONLINE.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.TaxiPayWay
import java.io.Serializable

data class AccountAuthInfoBean(
    val userBankAuthNo: String? = null,
    val payChannelNo: String? = null,
    val payChannelName: String? = null,
    val subName: String? = null,
    val iconUrl: String? = null,
    var cardNo: String? = null,
    val expirationTime: String? = null,
    val payToolNo: String? = null,
    val enterpriseName: String? = null,
    val enterpriseNo: String? = null,
    val vipayCode: String? = null,
    var isDefault: Boolean = false,
    override val payWay: TaxiPayWay = TaxiPayWay.ONLINE
) : Serializable, PaymentMethodBean {
    /**
     * The item type is payWay.value, so an instance built with the default reports
     * TaxiPayWay.ONLINE.value.
     */
    override fun getItemType(): Int = payWay.value
}
