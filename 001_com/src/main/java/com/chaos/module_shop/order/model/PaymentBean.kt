/*
 * Pairs a payment name with a mutable list of dictionary entries.
 */
package com.chaos.module_shop.order.model

import com.chaos.module_shop.main.model.DictBean

data class PaymentBean(
    var name: String = "",
    var dataDictList: ArrayList<DictBean>
)
