/*
 * Company payment option with an optional company name and code, defaulting to the COMPANY pay
 * way.
 */
package com.chaos.taxi.order.model

import com.chaos.taxi.common.model.TaxiPayWay
import java.io.Serializable

class CompanyPaymentBean(
         val companyName: String? = null,
         val companyCode: String? = null,
         override val payWay: TaxiPayWay = TaxiPayWay.COMPANY
): Serializable, PaymentMethodBean {

    /**
     * Item type mirrors payWay.value, as in the other payment beans.
     */
    override fun getItemType(): Int = payWay.value
}
