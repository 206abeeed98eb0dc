/*
 * Groups the refund amount with the commodity, delivery, VAT and packaging amounts, each a
 * nullable AmountBean.
 */
package com.chaos.superapp.report.model

import com.chaos.superapp.user.model.AmountBean

data class RefundableAmountBean(
    val refund: AmountBean? = null,//返还金额
    val commodityAmount: AmountBean? = null,//商品金额
    val deliveryFee: AmountBean? = null,//运费
    val vat: AmountBean? = null,//VAT
    val packageFee: AmountBean? = null //包装费
)
