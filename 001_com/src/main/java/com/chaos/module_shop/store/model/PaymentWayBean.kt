/*
 * A payment way with its companies; icon has no default, so callers must pass it.
 */
package com.chaos.module_shop.store.model

data class PaymentWayBean(
    val paymentCompanyRespDTOList: List<PaymentCompanyRespDTO>,
    val paymentWay: String,
    var cashType : String? = "",
    var icon : Int? ,
    var isSelect : Boolean = false
)
